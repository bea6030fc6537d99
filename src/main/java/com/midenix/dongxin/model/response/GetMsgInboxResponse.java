package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/getMsgInbox.dx.
 */
public class GetMsgInboxResponse extends BaseResponse {
}
