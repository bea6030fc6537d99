package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.idVerify; no caller sets any field yet.
 */
public class IDVerifyRequest {
}
