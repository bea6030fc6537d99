/*
 * page and size are unchecked ints that start at 0; nothing here rejects a zero or negative size.
 */
package com.midenix.dongxin.model.request;

/**
 * Pages through the users who added me to their favourites.
 */
public class GetCollectMeRequest {

    private int page;
    private int size;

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
}
