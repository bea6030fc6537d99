/*
 * Server reply after a grab is spent, holding the new remaining count.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

public class OneReduceResponse extends BaseResponse {

    public int restTotal;
}
