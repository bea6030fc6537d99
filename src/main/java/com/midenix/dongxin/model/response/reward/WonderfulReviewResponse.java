package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/wonderfulReview.dx.
 */
public class WonderfulReviewResponse extends BaseResponse {
}
