/*
 * Adds one nickname string to BaseResponse, read and written unchanged through a plain getter and
 * setter.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetPairHeaderResponse extends BaseResponse {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
