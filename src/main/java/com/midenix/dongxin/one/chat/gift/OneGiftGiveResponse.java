/*
 * Gift-send reply; bei is handed to the listener as the new balance.
 */
package com.midenix.dongxin.one.chat.gift;

import com.dalmerel.model.response.BaseResponse;

public class OneGiftGiveResponse extends BaseResponse {

    public int bei;
}
