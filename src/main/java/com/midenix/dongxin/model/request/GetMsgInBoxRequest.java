/*
 * Paging plus icon size, where the size fields are named wide and high rather than width and
 * height as in the other requests; all four are unchecked ints that start at 0.
 */
package com.midenix.dongxin.model.request;

/**
 * Pages through the message box; wide and high size the icons.
 */
public class GetMsgInBoxRequest {

    private int page;
    private int size;
    private int wide;
    private int high;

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

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }
}
