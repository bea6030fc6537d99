/*
 * Server response for grabbing a red packet, with one time value.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

public class OneWishRobRedResonse extends BaseResponse {

    public int time;

}
