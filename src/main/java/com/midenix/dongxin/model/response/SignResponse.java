package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /sign/userSign.dx.
 */
public class SignResponse extends BaseResponse {
}
