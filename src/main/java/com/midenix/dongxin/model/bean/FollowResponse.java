package com.midenix.dongxin.model.bean;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/follow.dx and unfollow.dx; no caller reads more than BaseResponse.
 */
public class FollowResponse extends BaseResponse {
}
