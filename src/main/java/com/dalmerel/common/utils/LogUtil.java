/*
 * Debug-gated wrappers around android.util.Log, plus a crash writer that ignores the flag: each
 * logging method checks the static DEBUG flag before calling Log, while write appends a
 * timestamped stack trace to a per-day file in the app's private directory. write holds the class
 * lock, so concurrent calls do not interleave in the same file.
 */
package com.dalmerel.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志输出，DEBUG为false时不输出（LibraryApplication在debug模式下打开）
 */
public class LogUtil {
    /**
     * Public and mutable; it starts false, so nothing reaches Logcat until setDEBUG(true) or a
     * direct assignment.
     */
    public static boolean DEBUG = false;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(Throwable tr) {
        if (DEBUG) {
            Log.e("exception", Log.getStackTraceString(tr));
        }
    }

    /**
     * 把带调用栈的日志追加写入应用目录下 log/yyyy-MM-dd.log，一天一个文件。
     * 不受DEBUG控制，写入失败时忽略。
     */
    public static synchronized void write(String tag, Throwable tr) {
        Date now = new Date();
        // Uses UIUtils.getContext, so the application instance must already exist; the mkdirs
        // result is ignored, and a missing directory shows up as the caught exception when the
        // file is opened.
        File dir = new File(FileUtil.getAppDir(UIUtils.getContext()), "log");
        dir.mkdirs();
        // Formatted with Locale.US so the name uses ASCII digits; every call on the same day
        // appends to the same file.
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file, true));
            writer.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag);
            tr.printStackTrace(writer);
        } catch (Exception e) {
            // This error log only appears when DEBUG is true, so a failed write is otherwise
            // silent.
            e(tag, "write log failed", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
