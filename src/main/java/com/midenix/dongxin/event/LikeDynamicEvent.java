/*
 * Carries one public int position, set by the constructor but still writable.
 */
package com.midenix.dongxin.event;

public class LikeDynamicEvent {
    public int mPosition;

    public LikeDynamicEvent(int position) {
        mPosition = position;
    }
}
