/*
 * Holds the outcome of one send: an int status, a text msg, a string msgId, an int clientMsgId, a
 * RelationBean, an int redStatus and two long send times. All are plain fields with no checks, so
 * unset numbers read 0 and unset references read null.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.RelationBean;

/**
 * Reply of the message sends. Callers read the send time both as sendTime and as sentTime.
 */
public class SendMsgResponse extends BaseResponse {
    private int status;
    private String msg;
    private String msgId;
    /**
     * clientMsgId is an int while msgId is a string, so the two ids cannot be compared directly.
     */
    private int clientMsgId;
    /**
     * relation stays null when the reply carries none, so callers must check it before use.
     */
    private RelationBean relation;
    private long sendTime;
    /**
     * sentTime and sendTime are separate fields, and setting one leaves the other at 0. A reader
     * that wants the send time must therefore look at both, taking whichever is non-zero.
     */
    private long sentTime;
    private int redStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }
}
