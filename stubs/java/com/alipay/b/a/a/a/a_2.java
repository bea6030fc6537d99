// Stand-in for the string helper of Alipay's security SDK (com.alipay.b.a.a.a, obfuscated, not
// served).
package com.alipay.b.a.a.a;

public class a_2 {

    /** Whether s is null, empty or only white space. */
    public static boolean a(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** s as it is sent, "" for null. */
    public static String f(String s) {
        return s == null ? "" : s;
    }
}
