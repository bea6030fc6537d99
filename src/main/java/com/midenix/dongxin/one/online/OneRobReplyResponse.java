package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

/**
 * Result of a red-packet reply; zero points means the grab failed.
 */
public class OneRobReplyResponse extends BaseResponse {
    public int point;
}
