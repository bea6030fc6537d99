package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /qa/getCommonQA.dx.
 */
public class GetCommonQAResponse extends BaseResponse {
}
