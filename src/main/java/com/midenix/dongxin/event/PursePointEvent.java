/*
 * Carries an int tag; the constants name the values 0, 1 and 2, but the constructor and setter
 * accept any int.
 */
package com.midenix.dongxin.event;

public class PursePointEvent {
    public static final int NONE=0;
    public static final int EXCHANGE_HISTORY=1;
    public static final int EXCHANGE_MONEY=2;
    private int tag;

    public PursePointEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
