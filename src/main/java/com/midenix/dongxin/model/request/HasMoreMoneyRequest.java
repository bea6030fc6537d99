package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.hasMoreMoney; no caller sets any field yet.
 */
public class HasMoreMoneyRequest {
}
