package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/getEveryDayDynamic.dx.
 */
public class GetHotDynamicFeedResponse extends BaseResponse {
}
