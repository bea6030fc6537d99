package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/putDynamic.dx.
 */
public class PublishDynamicResponse extends BaseResponse {
}
