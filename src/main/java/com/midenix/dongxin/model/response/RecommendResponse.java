package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /recommend/recommend.dx.
 */
public class RecommendResponse extends BaseResponse {
}
