package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/followerInners.dx.
 */
public class GetFollowerInnerResponse extends BaseResponse {
}
