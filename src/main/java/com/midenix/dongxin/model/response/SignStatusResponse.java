package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /sign/getUserSignStatus.dx.
 */
public class SignStatusResponse extends BaseResponse {
}
