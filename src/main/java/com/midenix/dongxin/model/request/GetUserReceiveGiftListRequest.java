/*
 * Holder for a received-gift lookup; the user is named seeUserId here, where other requests use
 * lookUserId.
 */
package com.midenix.dongxin.model.request;

/**
 * Gifts the user seen has received; width and height size the gift pictures.
 */
public class GetUserReceiveGiftListRequest {

    /**
     * Null until set, while width and height default to 0.
     */
    private String seeUserId;
    private int width;
    private int height;

    public String getSeeUserId() {
        return seeUserId;
    }

    public void setSeeUserId(String seeUserId) {
        this.seeUserId = seeUserId;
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
