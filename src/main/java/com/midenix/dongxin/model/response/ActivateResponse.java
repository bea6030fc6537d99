/*
 * Adds a single int status to BaseResponse; it stays 0 until setStatus is called.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /log/activate.dx.
 */
public class ActivateResponse extends BaseResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
