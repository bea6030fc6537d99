/*
 * Generic result listener keyed by request path. JsonCallBack invokes onStart, onSuccess and
 * onFailure; onLoading reports byte counts with an upload or download flag.
 */
package com.dalmerel.net;

/**
 * Result of a request, delivered on the main thread. tag is the request path. Each hook returns
 * whether it handled the event itself.
 */
public interface NetWorkCallBack<T> {

    boolean onStart(String tag);

    boolean onSuccess(String tag, T result);

    boolean onFailure(String tag, HttpException e);

    boolean onLoading(String tag, long total, long current, boolean isUploading);
}
