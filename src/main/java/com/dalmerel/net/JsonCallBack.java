/*
 * Adapter between the transport's worker threads and a NetWorkCallBack. OkHttp3ClientImpl calls
 * onStart, onResponse and onFailure. Each of these posts the matching NetWorkCallBack hook to one
 * shared main-thread Handler, so the app code sees every event on the UI thread.
 */
package com.dalmerel.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;

/**
 * Turns the reply text into an instance of entity with fastjson (the text itself when entity is
 * null) and hands it, or the failure, to the NetWorkCallBack on the main thread. A null callback
 * drops the result.
 */
public class JsonCallBack {

    /**
     * Shared by all instances; onStart is posted before the request is enqueued, so it runs before
     * that request's result.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final NetWorkCallBack back;
    /**
     * A raw Class; nothing ties it to the callback's type parameter, so onSuccess receives the
     * parsed object unchecked.
     */
    private final Class entity;

    public JsonCallBack(NetWorkCallBack back, Class entity) {
        this.back = back;
        this.entity = entity;
    }

    public void onStart(final String tag) {
        if (back == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                back.onStart(tag);
            }
        });
    }

    /**
     * Parses on the calling thread; an empty or unparsable reply becomes a failure.
     */
    public void onResponse(final String tag, String text) {
        if (back == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            // Both null and "" map to ERROR_RESPONSE_NULL; OkHttp3ClientImpl passes null or ""
            // here when the body was missing or empty.
            onFailure(tag, new HttpException(APIConstant.ERROR_RESPONSE_NULL, "返回数据为空"));
            return;
        }
        final Object result;
        try {
            // Parsing runs before the post, so large replies are decoded off the main thread; any
            // parse exception becomes a HttpException with code ERROR_REQUEST_ERROR and the
            // exception as its cause.
            result = entity == null ? text : JSON.parseObject(text, entity);
        } catch (Exception e) {
            LogUtil.e("JsonCallBack", "API:" + tag + " parse error", e);
            onFailure(tag, new HttpException(e));
            return;
        }
        // The return value of onSuccess is ignored, as with the other hooks.
        MAIN.post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                back.onSuccess(tag, result);
            }
        });
    }

    public void onFailure(final String tag, final HttpException e) {
        if (back == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                back.onFailure(tag, e);
            }
        });
    }
}
