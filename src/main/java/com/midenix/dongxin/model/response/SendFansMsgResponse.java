package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/sendGroupMsg.dx.
 */
public class SendFansMsgResponse extends BaseResponse {
}
