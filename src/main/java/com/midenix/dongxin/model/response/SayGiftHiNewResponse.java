/*
 * Returns an int status, an int bei and two Chat objects, giftChat and msgChat. Either Chat is
 * null if the reply never set it, so callers must check before use.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Chat;

/**
 * Reply of /msg/sayGiftHi.dx.
 */
public class SayGiftHiNewResponse extends BaseResponse {
    private int status;
    private int bei;
    /**
     * giftChat and msgChat are separate objects; setting one never fills the other.
     */
    private Chat giftChat;
    private Chat msgChat;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    public Chat getGiftChat() {
        return giftChat;
    }

    public void setGiftChat(Chat giftChat) {
        this.giftChat = giftChat;
    }

    public Chat getMsgChat() {
        return msgChat;
    }

    public void setMsgChat(Chat msgChat) {
        this.msgChat = msgChat;
    }
}
