package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /love/getNotifyLike.dx.
 */
public class GetNotifyLikeResponse extends BaseResponse {
}
