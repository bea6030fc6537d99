/*
 * Common reply body that JsonCallBack's fastjson parsing fills through the setters. Success is
 * decided only by isSucceed, never by errorCode or status.
 */
package com.dalmerel.model.response;

import com.dalmerel.net.APIConstant;

/**
 * Fields every server reply carries: isSucceed (SERVERCODE_SUCCESS or SERVERCODE_FAILURE), the
 * errorCode with its errorMsg (0 when there is no error), and a status whose meaning depends on
 * the call.
 */
public class BaseResponse extends LibraryResponse {

    /**
     * An int flag rather than a boolean; a reply without it keeps the default 0, and that reply
     * succeeds only when SERVERCODE_SUCCESS equals 0.
     */
    private int isSucceed;
    private int errorCode;
    private String errorMsg;
    private int status;
    /** The sent message's text, time and content id, read from send replies by SpacePresenter. */
    private String message;
    /**
     * Primitive, so it reads 0 when the reply carries no sendTime.
     */
    private long sendTime;
    private String msgContentId;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgContentId() {
        return msgContentId;
    }

    public void setMsgContentId(String msgContentId) {
        this.msgContentId = msgContentId;
    }

    @Override
    public boolean isSuccessful() {
        // Overrides the LibraryResponse check, so any code that asks a LibraryResponse whether it
        // succeeded gets this isSucceed comparison for every BaseResponse subclass.
        return isSucceed == APIConstant.SERVERCODE_SUCCESS;
    }
}
