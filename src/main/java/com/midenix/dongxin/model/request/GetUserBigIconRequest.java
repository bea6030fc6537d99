/*
 * Holder for one avatar lookup: which user, whether it is the caller, and the size wanted.
 */
package com.midenix.dongxin.model.request;

/**
 * A user's big avatar; isMe is 1 for the current user.
 */
public class GetUserBigIconRequest {

    /**
     * Unlike most requests here, the user id is a long, so it defaults to 0 rather than null.
     */
    private long userId;
    /**
     * An int flag rather than a boolean; any value other than 1 is stored unchanged.
     */
    private int isMe;
    private int width;
    private int height;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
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
