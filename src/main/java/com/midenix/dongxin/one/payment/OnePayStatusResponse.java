package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

/**
 * Payment status reply that adds a mobile number, a QQ contact and an amount to BaseResponse.
 */
public class OnePayStatusResponse extends BaseResponse {
    public String mobileNo;
    public String qq;
    public int amount;
}
