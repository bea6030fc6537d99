/*
 * Carries one blocked user's display data (an age, a province and city name, and the user's id,
 * name and icon) as a mutable bean with one getter and one setter per field, and no validation or
 * derived values.
 */
package com.midenix.dongxin.model.bean;

public class UserBlackListView {
    /**
     * The age is a primitive int, so an unset age reads as 0, while the five String fields read as
     * null until set.
     */
    private int blackUserAge;
    private String provinceName;
    private String cityName;
    private String blackUserId;
    private String blackUserName;
    private String blackUserIcon;

    public String getBlackUserIcon() {
        return blackUserIcon;
    }

    public void setBlackUserIcon(String blackUserIcon) {
        this.blackUserIcon = blackUserIcon;
    }

    public void setBlackUserAge(int blackUserAge) {
        this.blackUserAge = blackUserAge;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }

    public void setBlackUserName(String blackUserName) {
        this.blackUserName = blackUserName;
    }

    public int getBlackUserAge() {
        return blackUserAge;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getBlackUserId() {
        return blackUserId;
    }

    public String getBlackUserName() {
        return blackUserName;
    }

}
