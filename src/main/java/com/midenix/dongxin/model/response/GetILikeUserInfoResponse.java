package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getILikeUserInfo.dx.
 */
public class GetILikeUserInfoResponse extends BaseResponse {
}
