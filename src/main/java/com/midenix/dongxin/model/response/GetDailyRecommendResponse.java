package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getDailyRecommendB1.dx, /topic/getDailyRecommendB2.dx.
 */
public class GetDailyRecommendResponse extends BaseResponse {
}
