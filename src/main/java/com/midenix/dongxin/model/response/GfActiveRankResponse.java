package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/activeRanking.dx.
 */
public class GfActiveRankResponse extends BaseResponse {
}
