/*
 * Holds a single online flag as an int rather than a boolean; it reads 0 when never set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/isOnline.dx.
 */
public class IsOnlineResponse extends BaseResponse {
    private int isOnline;

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
