package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /love/recommendArea.dx.
 */
public class RecommendAreaUserResponse extends BaseResponse {
}
