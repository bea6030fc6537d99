/*
 * Measures elapsed wall-clock milliseconds per string key. star records a start time in a
 * concurrent map, elapse reads the duration and leaves the entry, and elapseKickoff returns the
 * duration and removes the key.
 */
package com.dalmerel.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeStamper {
	private static Map<String, Long> timestamps = new ConcurrentHashMap<String, Long>();

    public static void star(String key) {
        timestamps.put(key, System.currentTimeMillis());
    }

    /**
     * 只查看变量，不销毁。
     */
    public static long elapse(String key) {
        Long timeStamp = timestamps.get(key);
        return timeStamp == null ? System.currentTimeMillis() : System.currentTimeMillis() - timeStamp;
    }

    /**
     * 计时器完成
     */
    public static long elapseKickoff(String key) {
        // Requires an earlier star for this key.
        long timeStamp = timestamps.remove(key);
        return System.currentTimeMillis() - timeStamp;
    }
}
