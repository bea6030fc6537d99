package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/friends.dx.
 */
public class FriendsResponse extends BaseResponse {
}
