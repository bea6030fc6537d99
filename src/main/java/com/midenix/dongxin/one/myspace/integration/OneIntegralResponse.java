package com.midenix.dongxin.one.myspace.integration;

import com.dalmerel.model.response.BaseResponse;

/**
 * Points balance response; money is checked against the withdrawal minimum, and display chooses
 * the withdrawal flow.
 */
public class OneIntegralResponse extends BaseResponse {
    public String display;
    public int integralAmount;
    public double money;
    public String weChat;
    public int status;     //0可以提现 1不可以提现
}
