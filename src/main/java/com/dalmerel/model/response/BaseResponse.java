package com.dalmerel.model.response;

import com.dalmerel.net.APIConstant;

/**
 * Fields every server reply carries: isSucceed (SERVERCODE_SUCCESS or SERVERCODE_FAILURE), the
 * errorCode with its errorMsg (0 when there is no error), and a status whose meaning depends on
 * the call.
 */
public class BaseResponse extends LibraryResponse {

    private int isSucceed;
    private int errorCode;
    private String errorMsg;
    private int status;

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

    @Override
    public boolean isSuccessful() {
        return isSucceed == APIConstant.SERVERCODE_SUCCESS;
    }
}
