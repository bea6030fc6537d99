package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/getMsg.dx, /msg/getSystemMsg.dx.
 */
public class GetMsgReponse extends BaseResponse {
}
