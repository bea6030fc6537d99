package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getCollectMe.dx.
 */
public class GetCollectMeResponse extends BaseResponse {
}
