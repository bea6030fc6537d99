package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/setPushServer.dx.
 */
public class SetPushServerResponse extends BaseResponse {
}
