package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getMyAllFans.dx.
 */
public class GetMyAllFansReponse extends BaseResponse {
}
