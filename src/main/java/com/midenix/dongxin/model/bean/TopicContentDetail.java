package com.midenix.dongxin.model.bean;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getTopicContentDetail.dx; no caller reads more than BaseResponse.
 */
public class TopicContentDetail extends BaseResponse {
}
