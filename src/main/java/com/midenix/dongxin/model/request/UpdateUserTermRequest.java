package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.updateUserTerm; no caller sets any field yet.
 */
public class UpdateUserTermRequest {
}
