/*
 * Single string code, kept as text and never parsed here; it is null until setResCode is called.
 */
package com.midenix.dongxin.model.response;

/**
 * Result of an Alipay withholding, as reported by AlipayWithHoldResponse.
 */
public class AlipayWithHoldResult {
    private String resCode;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
