package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getOrderID; no caller sets any field yet.
 */
public class GetOrderIDRequest {
}
