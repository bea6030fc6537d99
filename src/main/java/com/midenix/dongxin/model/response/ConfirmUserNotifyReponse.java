package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pair/updateUserNotify.dx.
 */
public class ConfirmUserNotifyReponse extends BaseResponse {
}
