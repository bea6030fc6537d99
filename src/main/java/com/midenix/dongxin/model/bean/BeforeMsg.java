package com.midenix.dongxin.model.bean;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getTopicMsgQuestions.dx; no caller reads more than BaseResponse.
 */
public class BeforeMsg extends BaseResponse {
}
