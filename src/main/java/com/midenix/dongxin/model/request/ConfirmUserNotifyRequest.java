package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.confirmUserNotify; no caller sets any field yet.
 */
public class ConfirmUserNotifyRequest {
}
