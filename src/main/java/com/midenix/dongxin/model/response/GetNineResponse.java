package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getNineV2.dx.
 */
public class GetNineResponse extends BaseResponse {
}
