/*
 * Null-tolerant emptiness checks for collections, maps and arrays, so callers need no separate
 * null guard; hasData is the inverse of isEmpty and adds an array form.
 */
package com.dalmerel.common.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /**
     * A null collection counts as empty.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean hasData(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * A zero-length array gives false, the same as null.
     */
    public static boolean hasData(Object[] array) {
        return array != null && array.length > 0;
    }
}
