package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /cost/getAdv.dx.
 */
public class AdverResponse extends BaseResponse {
}
