package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/yuehui/isFirstPublicDate.dx.
 */
public class FirstPublishDateResponse extends BaseResponse {
}
