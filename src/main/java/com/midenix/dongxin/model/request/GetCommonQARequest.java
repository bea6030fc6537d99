/*
 * Adds a questionId to the lookUserId, width and height that GetCommonQAListRequest carries, so
 * one question is fetched instead of the list; all four are stored unchecked.
 */
package com.midenix.dongxin.model.request;

/**
 * One question both users answered; width and height size the icons.
 */
public class GetCommonQARequest {

    private String lookUserId;
    private String questionId;
    /**
     * width and height start at 0 and are set independently of each other.
     */
    private int width;
    private int height;

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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
