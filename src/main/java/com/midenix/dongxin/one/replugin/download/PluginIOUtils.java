/*
 * A stateless static helper for the plugin download code, letting a finally block close a stream
 * that may never have been opened.
 */
package com.midenix.dongxin.one.replugin.download;

import java.io.Closeable;
import java.io.IOException;

/**
 * 插件下载用的IO工具
 */
public class PluginIOUtils {

    /**
     * 关闭流，忽略null和关闭时的异常
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
