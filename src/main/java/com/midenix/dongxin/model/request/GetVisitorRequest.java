package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getVisitorList; no caller sets any field yet.
 */
public class GetVisitorRequest {
}
