/*
 * Logs a one-off memory snapshot: the per-app heap class, the system's available memory and
 * low-memory threshold from ActivityManager, Java heap figures from Runtime, and native heap
 * figures from Debug. Nothing is returned or stored; all output goes through LogUtil.
 */
package com.midenix.dongxin.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.Locale;

public class MemoryInfoUtil {
	private static final String TAG = MemoryInfoUtil.class.getSimpleName();

	/**
	 * java heap 默认大小和系统总体内存信息
	 */
	@SuppressLint("NewApi")
	public static void monitorMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		// getMemoryClass already returns megabytes, so, unlike the byte values below, it is not
		// divided.
		int heapSize = activityManager.getMemoryClass();
		LogUtil.i(TAG, "the default heap size ::" + heapSize);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(outInfo);

		// 1048576 is 1024*1024. Integer division truncates, so 1,572,864 bytes logs as 1M.
		long availMemory = outInfo.availMem / 1048576;
		long thre = outInfo.threshold / 1048576;

		LogUtil.i(TAG, "total memory = 0M :: available memory = " + availMemory
				+ "M :: threshold = " + thre + "M");

		/**
		 * 运行常态下堆内存情况java heap
		 */
		Runtime runtime = Runtime.getRuntime();
		long currentHeapUsagemax = runtime.maxMemory() / 1048576;
		long currentHeapUsagetotal = runtime.totalMemory() / 1048576;
		long currentHeapUsagefree = runtime.freeMemory() / 1048576;
		LogUtil.i(TAG, "java heap -- current app >> maxmemory =" + currentHeapUsagemax + "M:: totalMemory = " + currentHeapUsagetotal + "M :: freeMemory = " + currentHeapUsagefree + "M");
		// Used Java heap is the allocated total minus the free space within it; for example, 24M
		// total and 9M free gives 15M.
		LogUtil.i(TAG, "the current app has used memory ::" + (currentHeapUsagetotal - currentHeapUsagefree) + "M");

		/**
		 * 运行常态下堆内存情况native heap
		 */
		String heapsize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapSize() / 1048576.0f) + "MB";
		// Native sizes are divided as floats and printed with two decimals in the default locale,
		// so the decimal separator can be a comma.
		String heapallocatedsize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapAllocatedSize() / 1048576.0f) + "MB";
		String heapfreesize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapFreeSize() / 1048576.0f) + "MB";
		LogUtil.i(TAG, "native heap -- current app >> heapsize = " + heapsize + ":: heapAllocatedsize = " + heapallocatedsize + ":: heapfreesize = " + heapfreesize);
	}
}
