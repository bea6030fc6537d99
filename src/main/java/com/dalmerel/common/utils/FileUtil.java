/*
 * Resolves the app's storage directories from a Context and chooses between external and internal
 * cache locations.
 */
package com.dalmerel.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用的存储目录
 */
public class FileUtil {

    /**
     * 应用私有的持久目录（卸载时删除）
     */
    public static File getAppDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 缓存目录：外部缓存目录可用时用它，否则用内部缓存目录
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not mounted, and the internal
        // cache is then used.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 外部存储上的缓存目录，外部存储不可用时为null
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Always the internal cache, even when external storage is available, returned as a path
     * string.
     */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }
}
