/*
 * Holds longitude and latitude as doubles that start at 0.0, so a request sent before both setters
 * run reports the point 0,0; no range is checked.
 */
package com.midenix.dongxin.model.request;

/**
 * Background login: reports the current location.
 */
public class BgLoginRequest {

    private double longitude;
    private double latitude;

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
