/*
 * Reply whose qrCodeStr the presenter forwards to YdPay when it is not empty.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

public class OneYDResponse extends BaseResponse {
    public String qrCodeStr;
}
