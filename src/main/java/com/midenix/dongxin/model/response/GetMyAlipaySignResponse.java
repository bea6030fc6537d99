package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getMyAlipaySign.dx.
 */
public class GetMyAlipaySignResponse extends BaseResponse {
}
