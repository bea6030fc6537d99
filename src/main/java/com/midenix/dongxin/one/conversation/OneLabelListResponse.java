/*
 * Server response holding a list of labels and an int coin amount.
 */
package com.midenix.dongxin.one.conversation;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneLabelListResponse extends BaseResponse {

	public int consumeCoin;
	public List<OneLabel> viewList;

}
