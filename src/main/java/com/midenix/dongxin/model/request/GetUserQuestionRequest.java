/*
 * One string field naming the user whose question is wanted; it is null until setLookUserId is
 * called.
 */
package com.midenix.dongxin.model.request;

/**
 * The question another user set.
 */
public class GetUserQuestionRequest {

    private String lookUserId;

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }
}
