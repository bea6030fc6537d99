/*
 * Names, by a single string, the sender whose messages are to be marked read.
 */
package com.midenix.dongxin.model.request;

public class ReadMsgRequest {

    private String from;//消息发送者

    public String getFrom () {
        return from;
    }

    public void setFrom (String from) {
        this.from = from;
    }
}
