package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/getMyInvitationStatus.dx.
 */
public class InvitationStatusResponse extends BaseResponse {
}
