/*
 * Carries which question was answered, which answer was chosen, whether it was correct, and a
 * tagId, all stored unchecked through plain accessors.
 */
package com.midenix.dongxin.model.request;

/**
 * Answers a question on a user's space; isCorrect tells whether the chosen answer was the right one.
 */
public class AnswerRequest {

    private String questionId;
    private String answerId;
    /**
     * An int flag rather than a boolean, 0 until set, so a request whose flag was never set sends
     * 0.
     */
    private int isCorrect;
    private String tagId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
