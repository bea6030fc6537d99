/*
 * Adds one bigUrl string to BaseResponse, stored and returned unchanged through plain accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetUserBigIconResponse extends BaseResponse{
    private String bigUrl;

    public String getBigUrl() {
        return bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }
}
