/*
 * Carries a text message to send: a target id, a type, the message body, an optional note id and a
 * client-side message id.
 */
package com.midenix.dongxin.model.request;

//发送文字消息请求类
public class SendMsgRequest {
    private String targetId;
    private String type;
    private String message;
    // 生成(随笔)动弹时
    private String noteId;
    //随机生成的Id
    private int clientMsgId;

    public void setClientMsgId(int clientMsgId){
        this.clientMsgId = clientMsgId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public String getNotesId() {
        return noteId;
    }

    public void setNotesId(String notesId) {
        this.noteId = notesId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
