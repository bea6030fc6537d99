/*
 * Adds one int, giveFlower, to the base reply fields of an upload reply; it is 0 until set and
 * nothing here interprets it.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/uploadIcon.dx, /female/space/putPhoto.dx, /user/uploadCard.dx.
 */
public class UpLoadIconResponse extends BaseResponse {
    private int giveFlower;

    public int getGiveFlower() {
        return giveFlower;
    }

    public void setGiveFlower(int giveFlower) {
        this.giveFlower = giveFlower;
    }
}
