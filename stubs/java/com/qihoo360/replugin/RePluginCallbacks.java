// Stand-in for RePlugin's RePluginCallbacks (com.qihoo360.replugin, not served): what the host
// overrides. By default a missing plugin isn't handled.
package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

public class RePluginCallbacks {

    protected final Context mContext;

    public RePluginCallbacks(Context context) {
        mContext = context;
    }

    public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int process) {
        return false;
    }
}
