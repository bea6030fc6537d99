/*
 * A BaseResponse that adds a single content string.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

public class FindOneWishCaseResponse extends BaseResponse {
    public String content;
}
