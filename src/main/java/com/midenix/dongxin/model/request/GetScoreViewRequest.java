package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getMyScore; no caller sets any field yet.
 */
public class GetScoreViewRequest {
}
