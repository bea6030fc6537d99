/*
 * Holds one sign string, set and read through plain accessors.
 */
package com.midenix.dongxin.model.request;

public class UpdateUserSignRequest {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
