/*
 * Event whose int field names what to refresh; the constructor stores any value without checking
 * it against the two constants.
 */
package com.midenix.dongxin.one.myspace.Event;

public class OneRefreshSpaceDataEvent {
    public static final int REFRESH_INFO = 1;
    public static final int REFRESH_ABLUM = 2;
    public int event;

    public OneRefreshSpaceDataEvent(int event) {
        this.event = event;
    }
}
