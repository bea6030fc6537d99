/*
 * Static crash-report entry points. Each method only evaluates ToolsUtil.isDebug() and does
 * nothing in either case.
 */
package com.midenix.dongxin.util;

import android.content.Context;

public class CrashReportProxy {

    public static void init(Context context) {
        if (ToolsUtil.isDebug()) {
        }

    }

    public static void postException(String name, String reason) {
        if (ToolsUtil.isDebug()) {
        }
    }
}
