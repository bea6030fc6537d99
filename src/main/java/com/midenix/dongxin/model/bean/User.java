/*
 * Mutable holder of the account's values: identity, token and password, profile choices kept as
 * int ids, the avatar path with its review state, and paying, vip and registration values. No
 * setter checks its input, so every int and long starts at 0 and every String at null until a
 * setter runs.
 */
package com.midenix.dongxin.model.bean;

/**
 * The signed-in user as the local account table keeps it (see OnePeanutContract). portrait_path is
 * the avatar path and portrait_path_state its review state; loginTime is in seconds.
 */
public class User {

    /**
     * equals and hashCode are not overridden, so two User objects with the same userId still count
     * as different objects.
     */
    private String userId;
    private String token;
    private String mobileNo;
    private String password;
    private String nickname;
    /**
     * sex, provinceId, cityId, eductionId and purposeId are int codes; 0 is just the default of a
     * field that was never set.
     */
    private int sex;
    private int provinceId;
    private int cityId;
    /**
     * Kept as a String, so its date format is whatever the caller stored.
     */
    private String birthday;
    private int eductionId;
    private int purposeId;
    /**
     * loginTime and regTime are longs, while every other number here is an int.
     */
    private long loginTime;
    /**
     * The underscores carry into the accessor names, such as getPortrait_path and
     * setPortrait_path_state.
     */
    private String portrait_path;
    private int portrait_path_state;
    /**
     * isPayUser is an int flag, not a boolean, and vipLevel is an int level; both start at 0.
     */
    private int isPayUser;
    private int vipLevel;
    private int useStatus;
    private String regStep;
    private long regTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getEductionId() {
        return eductionId;
    }

    public void setEductionId(int eductionId) {
        this.eductionId = eductionId;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getPortrait_path() {
        return portrait_path;
    }

    public void setPortrait_path(String portrait_path) {
        this.portrait_path = portrait_path;
    }

    public int getPortrait_path_state() {
        return portrait_path_state;
    }

    public void setPortrait_path_state(int portrait_path_state) {
        this.portrait_path_state = portrait_path_state;
    }

    public int getIsPayUser() {
        return isPayUser;
    }

    public void setIsPayUser(int isPayUser) {
        this.isPayUser = isPayUser;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * useStatus, regStep and regTime have setters only, so outside code can store them but has no
     * accessor to read them back.
     */
    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public void setRegStep(String regStep) {
        this.regStep = regStep;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }
}
