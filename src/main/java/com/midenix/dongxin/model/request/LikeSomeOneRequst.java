package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.likeSomeOne; no caller sets any field yet.
 */
public class LikeSomeOneRequst {
}
