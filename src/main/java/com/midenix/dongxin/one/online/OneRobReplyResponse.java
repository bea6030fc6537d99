package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

/**
 * Result of a red-packet reply; code 0 means the reply was taken, and zero points then means the
 * grab failed.
 */
public class OneRobReplyResponse extends BaseResponse {
    public int point;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
