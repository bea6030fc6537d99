/*
 * Carries an int success flag, an int error code and one Chat. The flag and the code are separate
 * fields that nothing here keeps consistent, so a reader should check both and null-check chat.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Chat;

/**
 * Reply of /msg/sayHi.dx.
 */
public class SayHiNewResponse extends BaseResponse {
    private int isSucceed;
    private int errCode;
    private Chat chat;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
