package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/sayInterestHail.dx.
 */
public class SayInterestHailResponse extends BaseResponse {
}
