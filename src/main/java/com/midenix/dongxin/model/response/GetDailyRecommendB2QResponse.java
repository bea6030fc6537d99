package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getDailyRecommendB2Q.dx.
 */
public class GetDailyRecommendB2QResponse extends BaseResponse {
}
