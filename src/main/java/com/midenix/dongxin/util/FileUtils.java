/*
 * A single static lookup with no state. FileUtil.getDiskCacheDir picks the folder, and this adds
 * the trailing slash that callers append names to.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.UIUtils;

/**
 * Where photos taken with the camera and recorded voice files are put.
 */
public class FileUtils {

    /**
     * The app's "cache" folder (external while storage is mounted), created if needed. The path
     * ends with "/", so a file name can be appended directly.
     */
    public static String getCacheDir() {
        return FileUtil.getDiskCacheDir(UIUtils.getContext(), "cache").getPath() + "/";
    }
}
