/*
 * Carries the string id of a single user to be blacklisted.
 */
package com.midenix.dongxin.model.request;

public class SaveBlackListRequest {

    private String blackUserId;//被拉黑用户ID

    public String getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }
}
