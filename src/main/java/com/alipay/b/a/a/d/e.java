/*
 * Reads and writes string values in a private SharedPreferences file chosen by storeName; the
 * writer puts every map entry into one editor and commits them together, so a whole batch lands in
 * one write.
 */
package com.alipay.b.a.a.d;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Persistent storage of the security environment module: one preferences file per store name.
 */
public final class e {

    public static String a(Context context, String storeName, String key, String defaultValue) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void a(Context context, String storeName, Map<String, String> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously on the calling thread, so the values are on disk when the
        // method returns.
        editor.commit();
    }
}
