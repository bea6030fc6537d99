package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/get.dx, /plugin/loveLetter/replyLetter.dx.
 */
public class GetLoverLetterResponse extends BaseResponse {
}
