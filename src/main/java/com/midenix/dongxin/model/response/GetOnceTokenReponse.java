package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pair/getOnceToken.dx.
 */
public class GetOnceTokenReponse extends BaseResponse {
}
