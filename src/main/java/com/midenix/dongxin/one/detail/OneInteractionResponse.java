/*
 * Response body that adds a list of OneInteractView entries to BaseResponse.
 */
package com.midenix.dongxin.one.detail;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneInteractionResponse extends BaseResponse {

    public List<OneInteractView> interactViewList;
}
