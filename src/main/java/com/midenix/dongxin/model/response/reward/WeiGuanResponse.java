package com.midenix.dongxin.model.response.reward;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/hiGirl/getWeiGuanPage.dx.
 */
public class WeiGuanResponse extends BaseResponse {
}
