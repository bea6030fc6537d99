/*
 * Only getters exist, so nothing in this class ever sets a value; a plainly constructed instance
 * reports 0 for every age bound and id, and minAge is never checked against maxAge.
 */
package com.midenix.dongxin.model.request;

/**
 * The recommendation filter sent to updateUserTerm.
 */
public class UserTermRequest {

    private int minAge;
    private int maxAge;
    private int provinceId;
    private int cityId;
    private int purposeId;

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getPurposeId() {
        return purposeId;
    }
}
