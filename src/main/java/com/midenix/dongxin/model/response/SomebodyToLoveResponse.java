package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/datingBar/hasFreeTime.dx.
 */
public class SomebodyToLoveResponse extends BaseResponse {
}
