package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.completeUserInfo; no caller sets any field yet.
 */
public class CompleteUserInfoRequest {
}
