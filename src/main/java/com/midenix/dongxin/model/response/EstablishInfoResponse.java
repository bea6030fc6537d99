package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/establishInfo.dx.
 */
public class EstablishInfoResponse extends BaseResponse {
}
