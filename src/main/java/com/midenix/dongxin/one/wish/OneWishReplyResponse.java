/*
 * Server response to a wish reply, carrying the user's points.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

public class OneWishReplyResponse extends BaseResponse {
    public int point;//用户积分
}
