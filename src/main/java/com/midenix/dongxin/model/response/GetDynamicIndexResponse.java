package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/getDynamicIndex.dx.
 */
public class GetDynamicIndexResponse extends BaseResponse {
}
