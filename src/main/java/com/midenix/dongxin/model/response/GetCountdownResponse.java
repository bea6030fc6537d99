package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/beautifulDate/getCountdown.dx.
 */
public class GetCountdownResponse extends BaseResponse {
}
