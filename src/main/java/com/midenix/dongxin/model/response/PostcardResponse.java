package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/getMyLetter.dx.
 */
public class PostcardResponse extends BaseResponse {
}
