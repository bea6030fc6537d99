/*
 * Single-field holder; userId is a string here and null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Basic information of one user.
 */
public class GetSimpleUserInfoRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
