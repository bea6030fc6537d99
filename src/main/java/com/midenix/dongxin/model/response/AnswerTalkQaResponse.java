package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /qa/answerTalkQA.dx.
 */
public class AnswerTalkQaResponse extends BaseResponse {
}
