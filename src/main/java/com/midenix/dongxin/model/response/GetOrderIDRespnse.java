package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/juepei.dx.
 */
public class GetOrderIDRespnse extends BaseResponse {
}
