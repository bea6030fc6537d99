/*
 * Names a gift and the user who is to receive it, both by string id, through plain accessors with
 * no validation.
 */
package com.midenix.dongxin.model.request;

public class SendGiftRequest {

    private String giftId;
    private String receiveUserId;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
