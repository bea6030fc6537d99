/*
 * Adds a single int total to BaseResponse; it stays 0 until setTotal is called.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/getCollectNum.dx.
 */
public class GetCollectNumResponse extends BaseResponse {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
