package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getGiftList.dx, /space/getHiGirlGiftList.dx.
 */
public class RewardGiftListResponse extends BaseResponse {
}
