package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /topic/getLastRecommendContents.dx.
 */
public class GetLastTopicContentFeedResponse extends BaseResponse {
}
