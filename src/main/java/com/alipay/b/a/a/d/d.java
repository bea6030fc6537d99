/*
 * Writes one string value to persistent storage after passing it through c_2. It skips the write
 * on bad arguments and swallows any Throwable.
 */
package com.alipay.b.a.a.d;

import android.content.Context;

import com.alipay.b.a.a.a.a_2;
import com.alipay.b.a.a.a.a.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A facade of a persistent storage for writing in security environment module.
 */
public final class d {

    /**
     * Being static synchronized, this locks d.class, not the lock used in class a. Argument roles
     * are swapped relative to a: here secureStoreName goes to e.a and key names the map entry.
     */
    public static synchronized void a(Context context, String secureStoreName,
                                          String key, String value) {

        if (a_2.a(secureStoreName) || a_2.a(key) || context == null) {
            return;
        }

        try {
            String encrypted = c_2.a(c_2.a(), value);


            Map<String, String> data = new HashMap<String, String>();
            data.put(key, encrypted);
            e.a(context, secureStoreName, data);
        } catch (Throwable e) {
        }
    }

}
