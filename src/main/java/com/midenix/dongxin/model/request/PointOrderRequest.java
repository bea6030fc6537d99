/*
 * Holds a page number and page size for a paged listing; both are plain ints that read as 0 when
 * unset and are not range-checked here.
 */
package com.midenix.dongxin.model.request;

public class PointOrderRequest {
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
