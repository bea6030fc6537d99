package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/getMyDynamics.dx, /dynamic/getOtherDynamics.dx, /dynamic/getDynamicListByTopic.dx.
 */
public class DynamicFeedResponse extends BaseResponse {
}
