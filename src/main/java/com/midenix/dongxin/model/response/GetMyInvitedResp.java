package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getMyInvited.dx.
 */
public class GetMyInvitedResp extends BaseResponse {
}
