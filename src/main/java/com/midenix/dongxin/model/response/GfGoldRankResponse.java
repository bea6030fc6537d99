package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/goldRanking.dx.
 */
public class GfGoldRankResponse extends BaseResponse {
}
