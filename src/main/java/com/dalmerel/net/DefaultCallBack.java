/*
 * No-op NetWorkCallBack that returns false from every callback, so a subclass overrides only the
 * events it cares about.
 */
package com.dalmerel.net;

public class DefaultCallBack implements NetWorkCallBack {
    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, Object result) {
        return false;
    }

    @Override
    public boolean onFailure(String tag, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String tag, long total, long current, boolean isUploading) {
        return false;
    }
}
