/*
 * Carries both the favourite entry's collectId and the collectUserId; the two are set
 * independently, and either stays null if its setter is never called.
 */
package com.midenix.dongxin.model.request;

/**
 * Removes a user from the favourites.
 */
public class CancelCollectRequest {

    private String collectId;
    private String collectUserId;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCollectUserId() {
        return collectUserId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }
}
