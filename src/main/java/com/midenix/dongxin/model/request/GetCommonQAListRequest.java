/*
 * Carries the other user's id plus an icon width and height; every value is stored as given, so
 * sizes that were never set go out as 0.
 */
package com.midenix.dongxin.model.request;

/**
 * Lists the questions both users answered; width and height size the icons.
 */
public class GetCommonQAListRequest {

    private String lookUserId;
    /**
     * width and height are independent, so setting one leaves the other at 0.
     */
    private int width;
    private int height;

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
