/*
 * Carries a show flag and an int type, both public and set together by the constructor.
 */
package com.midenix.dongxin.one.wish;

public class OneWishPublishAndTip {

    public boolean show;
    public int type;

    public OneWishPublishAndTip(boolean show, int type) {
        this.show = show;
        this.type = type;
    }

}
