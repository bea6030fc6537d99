/*
 * Exception carrying a numeric failure code, which defaults to APIConstant.ERROR_REQUEST_ERROR
 * when only a message or a cause is given.
 */
package com.dalmerel.net;

/**
 * Failure handed to NetWorkCallBack.onFailure. code is the HTTP status when the server answered
 * with an error (404, 500, ...), otherwise one of the client error kinds in APIConstant.
 */
public class HttpException extends Exception {

    /**
     * Public and mutable; readers compare it with HTTP statuses or APIConstant codes.
     */
    public int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(String message) {
        this(APIConstant.ERROR_REQUEST_ERROR, message);
    }

    /**
     * The message is taken from the cause, so toString shows the cause's class and message.
     */
    public HttpException(Throwable cause) {
        super(cause);
        this.code = APIConstant.ERROR_REQUEST_ERROR;
    }

    @Override
    public String toString() {
        return "HttpException{code=" + code + ", message=" + getMessage() + "}";
    }
}
