/*
 * Carries one int status alongside the BaseResponse data; it stays 0 until set, so 0 cannot be
 * told apart from a missing value.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/modifyBlackList.dx.
 */
public class ModifyBlackListResponse extends BaseResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
