/*
 * Carries a single id; the setter stores it as given.
 */
package com.midenix.dongxin.model.request;

/**
 * A random question other than the last one shown.
 */
public class GetRandomQuestionRequest {

    /**
     * Null until setLastQuestionId is called; no check here stops an empty or unknown id.
     */
    private String lastQuestionId;

    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public void setLastQuestionId(String lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }
}
