/*
 * Collects sign-up details: mobile number, password, nickname, province and city ids, sex,
 * birthday, tactic, third-party id and platform, purpose id and a did value. It extends
 * BaseResponse, so besides these fields it carries whatever that type declares.
 */
package com.midenix.dongxin.model.request;

import com.dalmerel.model.response.BaseResponse;

public class SimpleSiginRequest extends BaseResponse {
    private String mobileNo;// 手机号码
    private String password;// 密码
    private String nickName;
    /**
     * Location, sex, tactic and purpose are ints, so each reads as 0 until set, and the class
     * cannot tell an unset value from an explicit 0.
     */
    private int provinceId;
    private int cityId;
    private int sex;
    /**
     * Birthday is kept as an unparsed string.
     */
    private String birthday;
    private int tactics;
    private String thirdPartyId;
    private int purposeId;
    /**
     * Public and without accessors, unlike every other field here, so code reads and writes it
     * directly.
     */
    public String did;
    /**
     * Sits beside thirdPartyId, but neither value is checked against the other.
     */
    private String thirdPlatform;

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public void setThirdPlatform(String thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public int getTactics() {
        return tactics;
    }

    public void setTactics(int tactics) {
        this.tactics = tactics;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
