/*
 * Application base that watches the saved user id. onCreate caches the current id and registers a
 * preference listener. On any preference change, the listener rereads the id and calls
 * onUserChange only when it differs from the cached value.
 */
package com.dalmerel.ui;

import android.content.SharedPreferences;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.ui.app.LibraryApplication;
import com.dalmerel.utils.UserPreference;

/**
 * 带当前用户的Application基类：保存的用户id变化（登录、换号、退出）时回调onUserChange。
 */
public abstract class ModelApplication extends LibraryApplication {
    /**
     * Last user id seen; null when no user is saved.
     */
    private String userId;

    // SharedPreferences只弱引用监听者，所以放在字段里
    private final SharedPreferences.OnSharedPreferenceChangeListener userWatcher =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
                    String current = UserPreference.getUserId();
                    // Null-aware comparison. A change from null to "42" or from "42" to "43"
                    // counts, while saving a token with the same id does not.
                    if (current == null ? userId != null : !current.equals(userId)) {
                        userId = current;
                        onUserChange();
                    }
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before the listener is registered, so the id present at start-up is not reported as
        // a change.
        userId = UserPreference.getUserId();
        PreferenceUtil.registerListener(userWatcher);
    }

    /**
     * 当前用户变化后在主线程调用
     */
    protected void onUserChange() {
    }
}
