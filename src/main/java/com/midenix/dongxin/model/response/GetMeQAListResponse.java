package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /qa/getMeQAList.dx.
 */
public class GetMeQAListResponse extends BaseResponse {
}
