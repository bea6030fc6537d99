/*
 * Carries one long cid, set at construction and replaceable through the setter.
 */
package com.midenix.dongxin.event;

public class LikeEvent {
    private long cid;

    public LikeEvent(long cid) {
        this.cid = cid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }
}
