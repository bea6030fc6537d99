/*
 * Reply to a WeChat order request. order holds the text passed to the view on success.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

public class OneWechatOrderResponse extends BaseResponse {
    public String order;

}
