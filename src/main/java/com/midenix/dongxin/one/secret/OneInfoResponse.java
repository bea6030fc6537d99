/*
 * Server response model that adds three integer fields, coin, coinVideo and pri_bei, to
 * BaseResponse.
 */
package com.midenix.dongxin.one.secret;

import com.dalmerel.model.response.BaseResponse;

public class OneInfoResponse extends BaseResponse {
    public int coin;
    public int coinVideo;
    public int pri_bei;
}
