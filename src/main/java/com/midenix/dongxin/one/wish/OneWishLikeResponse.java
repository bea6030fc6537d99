/*
 * A BaseResponse that adds one integer field, point.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

public class OneWishLikeResponse extends BaseResponse {
    public int point;
}
