package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/datingBar/getUserInfo.dx.
 */
public class SomebodyToLoveUserInfoResponse extends BaseResponse {
}
