package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /main/praise.dx.
 */
public class PraiseResponse extends BaseResponse {
}
