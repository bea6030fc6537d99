/*
 * Pairs an int topic id with an array of receiver user ids.
 */
package com.midenix.dongxin.model.request;

public class SayHaiToFourRequst {

    // 话题详情ID
    private int questionId;
    // 接收者用户ID数组
    private String[] receivers ;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String[] getReceivers() {
        return receivers;
    }

    /**
     * Stores the array itself without copying it, so later changes by the caller show through
     * getReceivers.
     */
    public void setReceivers(String[] receivers) {
        this.receivers = receivers;
    }
}
