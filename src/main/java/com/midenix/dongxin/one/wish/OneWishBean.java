/*
 * Pairs a numeric item type with untyped content, which is set after construction.
 */
package com.midenix.dongxin.one.wish;

public class OneWishBean {
    public Object content;
    public int type;

    public OneWishBean(int type) {
        this.type = type;
    }
}
