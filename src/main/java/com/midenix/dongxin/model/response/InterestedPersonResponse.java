package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/sendInviteLetter.dx, /space/interestedPerson.dx.
 */
public class InterestedPersonResponse extends BaseResponse {
}
