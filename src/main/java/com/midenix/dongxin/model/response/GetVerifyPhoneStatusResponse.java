/*
 * Adds one int mobileSwitch to BaseResponse; it is 0 until set and is read and written through
 * plain accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetVerifyPhoneStatusResponse extends BaseResponse {

    private int mobileSwitch;

    public int getMobileSwitch() {
        return mobileSwitch;
    }

    public void setMobileSwitch(int mobileSwitch) {
        this.mobileSwitch = mobileSwitch;
    }
}
