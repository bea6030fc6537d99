/*
 * Gathers registration input as strings with plain accessors and no checks: a third-party id, a
 * validation flag, a mobile number, its verification code and a password.
 */
package com.midenix.dongxin.model.request;

public class RegisterRequest {
    private String thirdPartyId;//第三方信息 微信的openid
    /**
     * Stored as a String, not an int, so an unset flag reads as null rather than as one of the
     * listed codes.
     */
    private String validate;// 0:授信用户  1：未授信用户
    private String mobileNo;// 手机号码
    private String verificatioCode;// 手机验证码
    /**
     * The class neither hashes nor checks this value; it holds whatever the caller sets.
     */
    private String password;// 密码  md5 小写

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getVerificatioCode() {
        return verificatioCode;
    }

    public void setVerificatioCode(String verificatioCode) {
        this.verificatioCode = verificatioCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
