package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/point.dx.
 */
public class PointResponse extends BaseResponse {
}
