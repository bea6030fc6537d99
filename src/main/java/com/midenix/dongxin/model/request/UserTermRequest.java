/*
 * Holds five integer filter values as a plain bean with one getter and setter per field: an age
 * range, a province id, a city id and a purpose id. A field that is never set stays 0.
 */
package com.midenix.dongxin.model.request;

/**
 * The recommendation filter sent to updateUserTerm.
 */
public class UserTermRequest {

    /**
     * The bean accepts any pair of ages, so whoever fills it must keep minAge at or below maxAge.
     */
    private int minAge;
    private int maxAge;
    private int provinceId;
    private int cityId;
    private int purposeId;

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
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

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }
}
