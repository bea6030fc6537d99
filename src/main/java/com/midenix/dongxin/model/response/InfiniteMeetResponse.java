package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/beautifulDate/getSendCount.dx.
 */
public class InfiniteMeetResponse extends BaseResponse {
}
