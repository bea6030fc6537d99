package com.midenix.dongxin.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /lightTouch/canPlay.dx.
 */
public class GetCanPlayResponse extends BaseResponse {
}
