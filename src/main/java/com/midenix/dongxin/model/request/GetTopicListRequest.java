package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getTopicList; no caller sets any field yet.
 */
public class GetTopicListRequest {
}
