package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.indentifyVideo; no caller sets any field yet.
 */
public class VideoIdentifyRequest {
}
