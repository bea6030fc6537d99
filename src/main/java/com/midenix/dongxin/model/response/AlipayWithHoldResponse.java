/*
 * Extends BaseResponse with a status code, the order id and a nested result whose resCode holds
 * the withholding outcome.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/alipayWithHold.dx.
 */
public class AlipayWithHoldResponse extends BaseResponse {
    private int status;
    private String orderId;
    /**
     * Null until set, so check it for null before reading resCode.
     */
    private AlipayWithHoldResult resultObject;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public AlipayWithHoldResult getResultObject() {
        return resultObject;
    }

    public void setResultObject(AlipayWithHoldResult resultObject) {
        this.resultObject = resultObject;
    }
}
