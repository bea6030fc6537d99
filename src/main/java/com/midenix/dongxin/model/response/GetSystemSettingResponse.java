/*
 * Two public int switch fields on BaseResponse, read and written directly with no accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetSystemSettingResponse extends BaseResponse {

    public int alipaySign; // 支付宝的签约开关
    public int alipaySignFree; // 支付宝免密签约开关
}
