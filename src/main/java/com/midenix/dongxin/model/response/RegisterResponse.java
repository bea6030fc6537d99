package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/validate.dx, /user/register.dx.
 */
public class RegisterResponse extends BaseResponse {
}
