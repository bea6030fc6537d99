package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/hasFreeTimes.dx, /plugin/hiGirl/hasHiBoiChance.dx.
 */
public class FreeTimeResponse extends BaseResponse {
}
