/*
 * Holds the sign-in fields of both login routes plus the location, with no check that either
 * route's fields are filled.
 */
package com.midenix.dongxin.model.request;

/**
 * Sign-in by mobile number and password, or by a third-party id; also reports the location.
 * did, province and city are public and have no accessors.
 */
public class LoginRequest {

    /**
     * Both routes share one object, and setting one route's fields leaves the other's as they
     * were, so a reused instance can carry both.
     */
    private String mobileNo;
    private String password;
    private String thirdPartyId;
    /**
     * Doubles default to 0.0, so an unset location cannot be told apart from the point 0,0.
     */
    private double longitude;
    private double latitude;
    /**
     * These public fields are read and written directly and stay null unless assigned.
     */
    public String did;
    public String province;
    public String city;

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

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
