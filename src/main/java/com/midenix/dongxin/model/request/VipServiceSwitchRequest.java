package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.vipServiceSwitch; no caller sets any field yet.
 */
public class VipServiceSwitchRequest {
}
