package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/countRanking.dx.
 */
public class GfCountRankResponse extends BaseResponse {
}
