/*
 * Holds only blackUserId, the user to take off the list; it is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Takes a user off the black list.
 */
public class DelBlackListRequest {

    private String blackUserId;

    public String getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }
}
