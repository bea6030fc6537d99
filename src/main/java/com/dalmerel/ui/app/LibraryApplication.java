/*
 * Base Application that keeps a static reference to itself for global access and turns LogUtil's
 * debug output on when a subclass's isDebug() returns true.
 */
package com.dalmerel.ui.app;

import android.app.Application;
import android.content.Context;

import com.dalmerel.common.utils.LogUtil;

/**
 * App的Application基类
 */
public abstract class LibraryApplication extends Application {
    private static LibraryApplication instance;
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        // Set here as well as in onCreate so getInstance already returns the app before onCreate
        // runs.
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        instance=this;
        super.onCreate();
        if (isDebug()) {
            LogUtil.setDEBUG(true);
        }
    }

    public static synchronized <T extends LibraryApplication> T getInstance() {
        // Unchecked cast: the caller's target type must match the real subclass, or a
        // ClassCastException follows where the result is used.
        return (T) instance;
    }

    /**
     * 是否是debug模式。
     * 为true时开启日志打印
     *
     * @return
     */
    protected boolean isDebug() {
        return false;
    }

}
