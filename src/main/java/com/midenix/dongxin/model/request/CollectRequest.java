/*
 * Holds only collectUserId, the user being added; it is null until set and is not checked.
 */
package com.midenix.dongxin.model.request;

/**
 * Adds a user to the favourites.
 */
public class CollectRequest {

    private String collectUserId;

    public String getCollectUserId() {
        return collectUserId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }
}
