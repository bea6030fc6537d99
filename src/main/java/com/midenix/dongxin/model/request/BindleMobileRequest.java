package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.bindleMoblie; no caller sets any field yet.
 */
public class BindleMobileRequest {
}
