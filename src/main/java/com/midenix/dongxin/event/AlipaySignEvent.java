/*
 * Wraps a single mutable Gift reference that nothing checks, so it may be null.
 */
package com.midenix.dongxin.event;

import com.midenix.dongxin.model.bean.Gift;

public class AlipaySignEvent {
    private Gift gift;

    public AlipaySignEvent(Gift gift) {
        this.gift = gift;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }
}
