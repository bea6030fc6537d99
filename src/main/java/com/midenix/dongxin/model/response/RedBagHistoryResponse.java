package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /pay/redPacketRecord.dx, /strategy/sendGiftToGirl.dx, /user/userInvite.dx.
 */
public class RedBagHistoryResponse extends BaseResponse {
}
