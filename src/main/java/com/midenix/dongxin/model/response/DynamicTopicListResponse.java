package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/getTopicList.dx, /dynamic/getListByTopicId.dx.
 */
public class DynamicTopicListResponse extends BaseResponse {
}
