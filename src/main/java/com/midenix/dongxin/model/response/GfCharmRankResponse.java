package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/charmRanking.dx.
 */
public class GfCharmRankResponse extends BaseResponse {
}
