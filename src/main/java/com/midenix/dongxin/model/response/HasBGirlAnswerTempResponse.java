package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/yuehui/hasBGirlAnswerTemplate.dx, /plugin/yuehui/changeDateType.dx.
 */
public class HasBGirlAnswerTempResponse extends BaseResponse {
}
