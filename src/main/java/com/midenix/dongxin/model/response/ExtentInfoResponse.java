package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/extendUserInfo.dx.
 */
public class ExtentInfoResponse extends BaseResponse {
}
