/*
 * Carries an array of chosen topic ids and an int source code.
 */
package com.midenix.dongxin.model.request;

public class SetFavoriteTopicRequest {
    private int[] topicIds;
    private int source; //1-选择兴趣

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int[] getTopicIds() {
        return topicIds;
    }

    /**
     * Keeps the caller's array without copying it, and a null array stays null.
     */
    public void setTopicIds(int[] topicIds) {
        this.topicIds = topicIds;
    }
}
