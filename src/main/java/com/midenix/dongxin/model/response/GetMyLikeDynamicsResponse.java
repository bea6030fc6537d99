package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/getMyLikeDynamics.dx.
 */
public class GetMyLikeDynamicsResponse extends BaseResponse {
}
