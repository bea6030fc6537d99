package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/getCategory.dx.
 */
public class RewardThemeResponse extends BaseResponse {
}
