/*
 * Carries an int tag; the four constants name the values 0 to 3, yet the constructor and setter
 * accept any int without checking.
 */
package com.midenix.dongxin.event;

public class RefreshUserDataEvent {
    public static final int NONE = 0;
    public static final int WX_PAY_SUCCESS = 1;
    public static final int ALI_PAY_SUCCESS = 2;
    public static final int BIND_WX_SUCCESS = 3;
    private int tag;

    public RefreshUserDataEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


}
