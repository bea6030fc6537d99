/*
 * Plain data holder for the second registration step, filled by FullInfoV2Presneter.registSCV2 and
 * handed to NetworkDataApi.registSCV2.
 */
package com.midenix.dongxin.registlogin.request;

public class RegisterSCV2Request {
    private String nickName;
    private String birthday;
    private int sex;
    private String thirdPartyId;
    private int isInfinite;//是否是无限用户(游客) 0 表示不是 1 表示无限用户
    /**
     * The short presenter overload sets this to 1 when no mobile number was given and 0 when one
     * was.
     */
    private int skip;   //是否跳过 验证手机
    private String mobileNo;
    private int provinceId;
    private int cityId;
    /**
     * Device id read from shared preferences under "did"; empty string when nothing is stored.
     */
    private String did;
    /**
     * These three are public fields with no accessors, assigned directly by the presenter;
     * province and city are copied from Constants, next to the numeric provinceId and cityId.
     */
    public int isLocationStrategy;
    public String province;
    public String city;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public int getIsInfinite() {
        return isInfinite;
    }

    public void setIsInfinite(int isInfinite) {
        this.isInfinite = isInfinite;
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
}
