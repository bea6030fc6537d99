/*
 * Holds only seeUserId, the user whose medals are listed; it is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Medals of the user seen.
 */
public class GetMedalListRequest {

    private String seeUserId;

    public String getSeeUserId() {
        return seeUserId;
    }

    public void setSeeUserId(String seeUserId) {
        this.seeUserId = seeUserId;
    }
}
