/*
 * Names only the invited user; toUserId is a string and is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Asks a user to upload a photo.
 */
public class InviteUploadPicRequest {

    private String toUserId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
