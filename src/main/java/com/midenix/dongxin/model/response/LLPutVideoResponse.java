package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/putVedio.dx.
 */
public class LLPutVideoResponse extends BaseResponse {
}
