/*
 * Holds a mobile number, a password and a verification code for resetting a password, each a plain
 * string read and written through one getter and one setter with no checks.
 */
package com.midenix.dongxin.model.request;

public class ResetPwdRequest {
    private String mobileNo;// 手机号码
    private String password;// 密码
    private String validate;// 验证码

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public String getValidate() {
        return validate;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
