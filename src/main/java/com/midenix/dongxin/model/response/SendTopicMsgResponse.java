package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/sendTopicMsg.dx.
 */
public class SendTopicMsgResponse extends BaseResponse {
}
