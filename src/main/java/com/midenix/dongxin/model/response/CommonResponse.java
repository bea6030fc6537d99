/*
 * One int status on top of BaseResponse; an unset status reads 0, which is not the done value 1.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of the many calls that only report a status; 1 means done.
 */
public class CommonResponse extends BaseResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
