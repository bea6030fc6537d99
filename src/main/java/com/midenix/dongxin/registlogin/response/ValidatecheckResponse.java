/*
 * Adds one string field, pass, to BaseResponse for the result of a verification-code check.
 */
package com.midenix.dongxin.registlogin.response;

import com.dalmerel.model.response.BaseResponse;

public class ValidatecheckResponse extends BaseResponse {
    private String pass;    //校验验证码：  0：通过   1：不通过

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
