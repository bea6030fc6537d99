/*
 * Holder for one page of another user's notes: which user, which page, how many per page, and the
 * picture size.
 */
package com.midenix.dongxin.model.request;

/**
 * Pages through another user's notes; width and height size the pictures.
 */
public class GetUserNotesListRequest {

    private String lookUserId;
    /**
     * Both page and size default to 0; this class does not say whether paging starts at 0 or 1,
     * and it does not bound size.
     */
    private int page;
    private int size;
    private int width;
    private int height;

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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
