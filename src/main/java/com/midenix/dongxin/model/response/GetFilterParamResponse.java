package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /person/getFilterParam.dx.
 */
public class GetFilterParamResponse extends BaseResponse {
}
