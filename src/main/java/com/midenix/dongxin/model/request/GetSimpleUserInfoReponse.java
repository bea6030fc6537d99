package com.midenix.dongxin.model.request;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/simpleInfo.dx; no caller reads more than BaseResponse.
 */
public class GetSimpleUserInfoReponse extends BaseResponse {
}
