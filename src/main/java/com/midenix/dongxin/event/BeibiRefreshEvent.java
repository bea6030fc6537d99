/*
 * Carries one int Beibi count, changeable through the setter, with no range check, so zero or
 * negative values pass through.
 */
package com.midenix.dongxin.event;

public class BeibiRefreshEvent {
    private int currentBeibi;

    public BeibiRefreshEvent(int currentBeibi) {
        this.currentBeibi = currentBeibi;
    }

    public int getCurrentBeibi() {
        return currentBeibi;
    }

    public void setCurrentBeibi(int currentBeibi) {
        this.currentBeibi = currentBeibi;
    }
}
