package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getCommendGirl.dx.
 */
public class GetCommendGirlResponse extends BaseResponse {
}
