package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getAutoReply.dx.
 */
public class GetAutoReplyResponse extends BaseResponse {
}
