package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/getMyConfidante.dx, /confidante/takeInvitationRecord.dx.
 */
public class GirlFriendsResponse extends BaseResponse {
}
