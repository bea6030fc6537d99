/*
 * Carries a message to send to a receiver, with a type id, a body and a client message id. It also
 * holds fields for an answer type, a truth-question reply, a guid, an adventure id and a message
 * group. Every field is independent: setting one never fills or checks another.
 */
package com.midenix.dongxin.model.request;

//发送文字消息请求类
public class SendMsgRequestNew {
    private String receiveId;
    private String typeId;
    private String message;
    /**
     * Reads as 0 when the client does not supply one.
     */
    private int clientMsgId;
    private int answerType;
    /**
     * Separate from answerType, and setting either leaves the other unchanged, so callers that
     * need both must set both.
     */
    private String answerTypeStr;//answerType和answerTypeStr都写上吧
    /**
     * The truth-question fields mix types: the answer id is an int, the message id is a string and
     * the send id is a long.
     */
    private int truthAnswerId;
    private String truthQuestionMsgId;
    private long truthQuestionSendId;
    private long guid;
    private String bigAdventureId;
    /**
     * An int that reads as 0 when unset; its accessors use the same spelling as the field.
     */
    private int msgGrop;

    public void setMsgGrop(int msgGrop) {
        this.msgGrop = msgGrop;
    }

    public int getMsgGrop() {
        return msgGrop;
    }

    public String getBigAdventureId() {
        return bigAdventureId;
    }

    public void setBigAdventureId(String bigAdventureId) {
        this.bigAdventureId = bigAdventureId;
    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public int getTruthAnswerId() {
        return truthAnswerId;
    }

    public void setTruthAnswerId(int truthAnswerId) {
        this.truthAnswerId = truthAnswerId;
    }

    public String getTruthQuestionMsgId() {
        return truthQuestionMsgId;
    }

    public void setTruthQuestionMsgId(String truthQuestionMsgId) {
        this.truthQuestionMsgId = truthQuestionMsgId;
    }

    public long getTruthQuestionSendId() {
        return truthQuestionSendId;
    }

    public void setTruthQuestionSendId(long truthQuestionSendId) {
        this.truthQuestionSendId = truthQuestionSendId;
    }

    public String getAnswerTypeStr() {
        return answerTypeStr;
    }

    public void setAnswerTypeStr(String answerTypeStr) {
        this.answerTypeStr = answerTypeStr;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
