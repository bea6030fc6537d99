// Stand-in for RePlugin's RePluginEventCallbacks (com.qihoo360.replugin, not served): the events
// the host overrides, and the install results RePlugin reports.
package com.qihoo360.replugin;

import android.content.Context;

public class RePluginEventCallbacks {

    public enum InstallResult {
        /**
         * RePlugin also defines SUCCESS and further failure results; only these two exist here.
         */
        READ_PKG_INFO_FAIL, COPY_APK_FAIL
    }

    protected final Context mContext;

    public RePluginEventCallbacks(Context context) {
        mContext = context;
    }

    public void onInstallPluginFailed(String path, InstallResult code) {
    }

    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
    }
}
