/*
 * Exposes followerCount as a public field with no accessors; it defaults to 0.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/flushFollowerCount.dx.
 */
public class FollowCountsResponse extends BaseResponse {
    public int followerCount;
}
