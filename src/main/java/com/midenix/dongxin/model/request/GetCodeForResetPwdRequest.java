package com.midenix.dongxin.model.request;

/**
 * Body of NetworkDataApi.getCodeForResetPwd; no caller sets any field yet.
 */
public class GetCodeForResetPwdRequest {
}
