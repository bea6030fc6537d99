/*
 * Adds one sign string to the shared base response fields.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

/**
 * 支付宝订单信息
 */

public class OneAlipayOrderResponse extends BaseResponse {

    public String sign;

}
