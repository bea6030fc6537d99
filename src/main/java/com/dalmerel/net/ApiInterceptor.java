/*
 * Hooks around a request and its response, each defaulting to pass the value through unchanged, so
 * a subclass overrides only the steps it needs.
 */
package com.dalmerel.net;

import okhttp3.Request;
import okhttp3.Response;

public abstract class ApiInterceptor {

    protected static final String TAG = "ApiInterceptor";

    protected Request onRequest(Request request) {
        return request;
    }

    protected String onResponseFilter(String requestUrl, String content) {
        return content;
    }

    protected Response onResponseIntercept(Response response) {
        return response;
    }

    protected void onResponseAfter(Response response) {
    }


}
