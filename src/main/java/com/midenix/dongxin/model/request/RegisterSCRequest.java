/*
 * Carries registration details keyed by mobile number and third-party id, together with sex,
 * birthday, an avatar tactic, a did value and a skip flag.
 */
package com.midenix.dongxin.model.request;

public class RegisterSCRequest {
    private String mobileNo;//手机号（必填）
    private String thirdPartyId;// 第三方openid（必填）
    private int sex;// 性别
    /**
     * Birthday is free text; no format is parsed or checked here.
     */
    private String birthday;
    /**
     * An int left unset reads as 0, which is the value the comment marks as the default.
     */
    private int tactics;//0:默认值为0;1:注册时直接上传头像;2:使用微信头像
    private String did;
    /**
     * Unset, this reads as 0, which the comment maps to skipping, not to 1.
     */
    private int skip;//1：不跳过；0：跳过

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getTactics() {
        return tactics;
    }

    public void setTactics(int tactics) {
        this.tactics = tactics;
    }
}
