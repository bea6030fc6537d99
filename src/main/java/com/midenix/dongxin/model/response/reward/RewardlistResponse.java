package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/getHiGirling.dx, /plugin/hiGirl/start.dx.
 */
public class RewardlistResponse extends BaseResponse {
}
