/*
 * Carries a single int count, which reads as 0 when unset.
 */
package com.midenix.dongxin.model.request;

public class TriggerRedManRequest {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
