package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/yuehui/yingYueReceivedList.dx.
 */
public class DatingReceiveListResponse extends BaseResponse {
}
