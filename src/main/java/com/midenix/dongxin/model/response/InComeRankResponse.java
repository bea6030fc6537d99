package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /point/getIncomeRankingV1.dx.
 */
public class InComeRankResponse extends BaseResponse {
}
