package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/alipaySign.dx, /pay/pay.dx.
 */
public class AlipaySignResponse extends BaseResponse {
}
