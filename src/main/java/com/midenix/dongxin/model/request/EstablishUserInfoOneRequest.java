package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.establishUserInfo; no caller sets any field yet.
 */
public class EstablishUserInfoOneRequest {
}
