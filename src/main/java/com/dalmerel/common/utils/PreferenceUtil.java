/*
 * Static SharedPreferences access for the library. Each call fetches the named file through
 * UIUtils' application Context. Writes use apply, which updates the in-memory copy at once and
 * writes to disk in the background, so a read right after a save already sees the new value.
 */
package com.dalmerel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 静态的SharedPreferences读写。不带文件名的方法用库的默认文件，带name的方法用名为name的文件
 * （例如按用户id分开保存）。未保存过的键：字符串为null，数字为0，布尔为false（或给定的默认值）。
 */
public class PreferenceUtil {
    /**
     * All key-only overloads use this file; values saved here are visible through a name overload
     * only when this same name is passed.
     */
    private static final String DEFAULT_NAME = "library_preference";

    /**
     * getSharedPreferences returns the same cached instance per name within a process, so fetching
     * it on every call does not reopen the file.
     */
    private static SharedPreferences get(String name) {
        return UIUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 监听默认文件的变化；SharedPreferences只弱引用listener，调用方须自己持有它
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        get(DEFAULT_NAME).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void saveString(String key, String value) {
        get(DEFAULT_NAME).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return get(DEFAULT_NAME).getString(key, null);
    }

    public static void saveInt(String key, int value) {
        get(DEFAULT_NAME).edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(DEFAULT_NAME, key);
    }

    public static int getInt(String name, String key) {
        return get(name).getInt(key, 0);
    }

    public static void saveLong(String key, long value) {
        get(DEFAULT_NAME).edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return get(DEFAULT_NAME).getLong(key, 0L);
    }

    public static void saveBoolean(String key, boolean value) {
        saveBoolean(DEFAULT_NAME, key, value);
    }

    public static void saveBoolean(String name, String key, boolean value) {
        get(name).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(DEFAULT_NAME, key, false);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return get(name).getBoolean(key, defValue);
    }

    /**
     * 把整数键的值加上step，未保存过时从0开始
     */
    public static void increment(String key, int step) {
        increment(DEFAULT_NAME, key, step);
    }

    public static synchronized void increment(String name, String key, int step) {
        SharedPreferences sp = get(name);
        // The read and write both happen under the class lock, so concurrent increments through
        // this method all count. With 3 stored, a step of 2 gives 5, and an unsaved key with step
        // 1 gives 1. saveInt does not take this lock.
        sp.edit().putInt(key, sp.getInt(key, 0) + step).apply();
    }
}
