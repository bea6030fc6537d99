/*
 * Thin wrappers over android.util.Log that write only when the DEBUG constant is true; with DEBUG
 * set to false, as here, every method returns without logging.
 */
package com.midenix.dongxin.util;

/**
 * 封装日志输出,DEBUG变量可以设置是否打开日志,方便调试和发布
 * 
 * 
 */
public class LogUtil {
	/**
	 * Callers still build their message strings before each call, because arguments are evaluated
	 * whether DEBUG is on or not.
	 */
	public static final boolean DEBUG = false;

	public static void v(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.i(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.e(tag, msg);
		}
	}

	public static void e(String msg) {
		if (DEBUG) {
			android.util.Log.e("exception", msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			android.util.Log.e(tag, msg, tr);
		}
	}

	public static void e(Throwable tr) {
		if (DEBUG) {
			android.util.Log.e("exception", "exception:" + android.util.Log.getStackTraceString(tr));
		}
	}
}
