package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/sendGouda.dx.
 */
public class SendGoudaResponse extends BaseResponse {
}
