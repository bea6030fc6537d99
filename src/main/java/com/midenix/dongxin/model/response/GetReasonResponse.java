package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Response carrying a single commendation reason string.
 */
public class GetReasonResponse extends BaseResponse{
    private String commendReason;

    public String getCommendReason() {
        return commendReason;
    }

    public void setCommendReason(String commendReason) {
        this.commendReason = commendReason;
    }
}
