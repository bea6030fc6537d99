/*
 * Reads and writes single string values in persistent storage under a lock on this class, passing
 * each value through c_2 on the way in and out. Bad arguments or any Throwable give null on a read
 * and skip a write.
 */
package com.alipay.b.a.a.d;

import android.content.Context;

import com.alipay.b.a.a.a.a_2;
import com.alipay.b.a.a.a.a.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A facade of a persistent storage for security environment module.
 */
public class a {

    public static  String a(Context context, String key, String secureStoreName) {
        synchronized (a.class) {

            if (context == null || a_2.a(key) || a_2.a(secureStoreName)) {
                return null;
            }

            String retValue = null;

            try {
                // The stored text comes from e.a with key and secureStoreName. It goes through
                // c_2.b only when a_2.a does not flag it; otherwise null is returned.
                String encrypted = e.a(context, key,
                        secureStoreName, "");
                if (!a_2.a(encrypted)) {
                    retValue = c_2.b(c_2.a(),
                            encrypted);
                }
            } catch (Throwable e) {
            }

            return retValue;
        }
    }

    public static   void a(Context context, String key, String secureStoreName,
                              String value) {
        synchronized (a.class) {

            if (a_2.a(key) || a_2.a(secureStoreName) || context == null) {
                return;
            }

            try {
                String encrypted = c_2.a(c_2.a(),
                        value);

                // This builds a one-entry map in which secureStoreName names the entry and key is
                // e.a's second argument, matching the read above.
                Map<String, String> data = new HashMap<String, String>();
                data.put(secureStoreName, encrypted);
                e.a(context, key, data);
            } catch (Throwable e) {
            }
        }
    }

}
