package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/reward.dx.
 */
public class RewardGiftResponse extends BaseResponse {
}
