package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /client/upgrade.dx.
 */
public class UpgradeResponse extends BaseResponse {
}
