/*
 * Stateless string helpers for emptiness and URL checks, today's date as text, comma joining and
 * turning null into text.
 */
package com.midenix.dongxin.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Plain string helpers.
 */
public class StringUtil {

    /**
     * True for null and "". Blank text is not empty: callers trim first where they need to.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for an http or https address; anything else is taken as a local path.
     */
    public static boolean isUrl(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String lower = str.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Today as yyyy-MM-dd, e.g. "2024-05-01".
     */
    public static String getCurrentDate() {
        // A new formatter is made on each call, in the default locale and time zone;
        // SimpleDateFormat is not thread-safe, and a fresh instance keeps calls on different
        // threads apart.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Joins the items with commas, e.g. [1, 2, 3] gives "1,2,3"; null or empty gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                // A comma is added only once the builder already holds text, so ["a", "b"] gives
                // "a,b". A null item is appended as "null".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * The value's text, or "" for null.
     */
    public static String defaultString(Object value) {
        return value == null ? "" : value.toString();
    }
}
