package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/putTopicContent.dx, /topic/putTopicVideo.dx.
 */
public class PutTopicContentResponse extends BaseResponse {
}
