/*
 * Mutable holder for one profile lookup with separate small and big picture sizes; setters store
 * values unchecked, and unset fields keep Java defaults.
 */
package com.midenix.dongxin.model.request;

/**
 * Another user's profile, with the picture sizes wanted, the page it is opened from and the
 * recommendation reason.
 */
public class GetUserInfoRequest {

    /**
     * Null until set.
     */
    private String lookUserId;
    /**
     * Each height and width pair gives one picture size; a size never set stays 0.
     */
    private int smallHeight;
    private int smallWidth;
    private int bigHeight;
    private int bigWidth;
    /**
     * An int code for the opening page; it is 0 when unset, and no values are defined in this
     * class.
     */
    private int fromPage;
    /**
     * Free text; null when no reason was set.
     */
    private String recReason;

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public int getSmallHeight() {
        return smallHeight;
    }

    public void setSmallHeight(int smallHeight) {
        this.smallHeight = smallHeight;
    }

    public int getSmallWidth() {
        return smallWidth;
    }

    public void setSmallWidth(int smallWidth) {
        this.smallWidth = smallWidth;
    }

    public int getBigHeight() {
        return bigHeight;
    }

    public void setBigHeight(int bigHeight) {
        this.bigHeight = bigHeight;
    }

    public int getBigWidth() {
        return bigWidth;
    }

    public void setBigWidth(int bigWidth) {
        this.bigWidth = bigWidth;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }
}
