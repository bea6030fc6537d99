package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/datingBar/getQA.dx.
 */
public class DatingBarGetQaResponse extends BaseResponse {
}
