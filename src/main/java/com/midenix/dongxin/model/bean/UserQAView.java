/*
 * Ties one question, by id and text, to the user's answer id, an answer time and a list of Answer
 * entries, as a mutable bean with one getter and one setter per field.
 */
package com.midenix.dongxin.model.bean;

import java.util.List;

public class UserQAView {
    private String questionId;
    private String questionContent;
    private String userAnswerId;
    private long answerTime;
    private List<Answer> answerList;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(String userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Returns the stored reference, which is null until setAnswerList is called; nothing here
     * substitutes an empty list.
     */
    public List<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }
}
