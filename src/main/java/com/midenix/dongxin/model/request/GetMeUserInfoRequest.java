/*
 * Asks for two picture sizes at once, a small one and a big one, each as its own height and width;
 * no rule here makes small smaller than big.
 */
package com.midenix.dongxin.model.request;

/**
 * My own profile, with the small and big picture sizes wanted.
 */
public class GetMeUserInfoRequest {

    /**
     * Heights are declared before widths, but each setter names its own field, so that order never
     * matters to callers.
     */
    private int smallHeight;
    private int smallWidth;
    private int bigHeight;
    private int bigWidth;

    public int getSmallHeight() {
        return smallHeight;
    }

    public void setSmallHeight(int smallHeight) {
        this.smallHeight = smallHeight;
    }

    public int getSmallWidth() {
        return smallWidth;
    }

    public void setSmallWidth(int smallWidth) {
        this.smallWidth = smallWidth;
    }

    public int getBigHeight() {
        return bigHeight;
    }

    public void setBigHeight(int bigHeight) {
        this.bigHeight = bigHeight;
    }

    public int getBigWidth() {
        return bigWidth;
    }

    public void setBigWidth(int bigWidth) {
        this.bigWidth = bigWidth;
    }
}
