/*
 * Same page and size pair as GetCollectMeRequest but for the other direction; both are unchecked
 * ints that start at 0.
 */
package com.midenix.dongxin.model.request;

/**
 * Pages through the users I added to my favourites.
 */
public class GetMeCollectRequest {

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
