package com.midenix.dongxin.one.util;

import com.dalmerel.model.response.BaseResponse;

/**
 * Answer of /v2/getVersion.dx. No caller reads its fields yet, so it carries only the
 * BaseResponse ones.
 */
public class VersionResponse extends BaseResponse {
}
