package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.ansQa; no caller sets any field yet.
 */
public class AnsRequst {
}
