/*
 * Minimal string helpers: a null-or-zero-length check, and a pick of whichever of two ids differs
 * from self.
 */
package com.dalmerel.common.utils;

public class StringUtils {

    /**
     * null或空串时为空；只有空白字符的串不算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 返回a、b中与self不同的那个，用于从一条消息的发送方和接收方里取出对方的id。
     * a与self相同时返回b，否则返回a。
     */
    public static String compareDiff(String self, String a, String b) {
        // A null self matches nothing, so a is returned.
        return self != null && self.equals(a) ? b : a;
    }
}
