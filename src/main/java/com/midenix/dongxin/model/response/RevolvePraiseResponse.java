package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /main/revolvePraise.dx.
 */
public class RevolvePraiseResponse extends BaseResponse {
}
