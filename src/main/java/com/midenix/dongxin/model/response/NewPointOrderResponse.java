package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/newPointsOrder.dx.
 */
public class NewPointOrderResponse extends BaseResponse {
}
