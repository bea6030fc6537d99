/*
 * Holds a single praise flag as an int rather than a boolean; it reads 0 when never set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/isPhotoPraise.dx.
 */
public class IsPhotoPraiseResponse extends BaseResponse {
    private int isPraise;

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
