package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/sayGroupHello.dx, /v1/sayGroupHello.dx.
 */
public class SayGroupHelloResponse extends BaseResponse {
}
