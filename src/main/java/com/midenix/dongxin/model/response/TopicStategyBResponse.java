package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getTopicMsgQusB.dx.
 */
public class TopicStategyBResponse extends BaseResponse {
}
