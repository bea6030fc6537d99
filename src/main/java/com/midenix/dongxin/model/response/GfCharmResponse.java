package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/getMyCharm.dx.
 */
public class GfCharmResponse extends BaseResponse {
}
