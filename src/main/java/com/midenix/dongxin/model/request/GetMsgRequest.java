package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getMsg; no caller sets any field yet.
 */
public class GetMsgRequest {
}
