package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/getHiGirlingV2.dx.
 */
public class RewardMainlistResponse extends BaseResponse {
}
