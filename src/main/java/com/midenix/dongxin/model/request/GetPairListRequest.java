/*
 * Plain holder of the two icon sizes a pair-list call sends; each setter stores its value as
 * given, with no checks.
 */
package com.midenix.dongxin.model.request;

/**
 * The pair list; with and height size the icons.
 */
public class GetPairListRequest {

    /**
     * Stays 0 until setWith is called; nothing here rejects zero or negative sizes for either
     * field.
     */
    private int with;
    private int height;

    public int getWith() {
        return with;
    }

    public void setWith(int with) {
        this.with = with;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
