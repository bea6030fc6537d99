package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/getActive.dx.
 */
public class GfActiveResponse extends BaseResponse {
}
