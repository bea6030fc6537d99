package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /popularity/getMyPopularity.dx.
 */
public class GetMyPopularityResponse extends BaseResponse {
}
