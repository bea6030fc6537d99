package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/uploadIcon.dx, /female/space/putPhoto.dx, /user/uploadCard.dx.
 */
public class UpLoadIconResponse extends BaseResponse {
    private int isSucceed;
    private int giveFlower;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public int getGiveFlower() {
        return giveFlower;
    }

    public void setGiveFlower(int giveFlower) {
        this.giveFlower = giveFlower;
    }
}
