package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/isCanSayHi.dx.
 */
public class IsCanSayHiResponse extends BaseResponse {
}
