package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/getHiGirled.dx, /plugin/hiGirl/getHiGirledV2.dx.
 */
public class GetMyRewardsResponse extends BaseResponse {
}
