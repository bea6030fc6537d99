package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/beautifulDate/getNewDateCount.dx.
 */
public class GetNewDateCountResponse extends BaseResponse {
}
