/*
 * Holds only msgInboxId, which names the conversation to delete; it is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Deletes one conversation from the message box.
 */
public class DeleteMsgInboxRequest {

    private String msgInboxId;

    public String getMsgInboxId() {
        return msgInboxId;
    }

    public void setMsgInboxId(String msgInboxId) {
        this.msgInboxId = msgInboxId;
    }
}
