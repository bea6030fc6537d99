/*
 * Server response to a coin deduction, with a free flag, a balance and a result code read through
 * getCode.
 */
package com.midenix.dongxin.one.conversation;

import com.dalmerel.model.response.BaseResponse;

public class OneReduceCoinResponse extends BaseResponse {
    /** 是否免费发送 */
    public int isFree;
    /** 用户动心币余额 */
    public int balance;
    /** 扣币结果，小于0表示扣币失败 */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
