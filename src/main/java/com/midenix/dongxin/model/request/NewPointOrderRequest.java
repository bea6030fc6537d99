package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.newPointsOrder; no caller sets any field yet.
 */
public class NewPointOrderRequest {
}
