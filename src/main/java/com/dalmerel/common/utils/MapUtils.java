/*
 * Null-safe emptiness checks; for any map, the two methods give opposite answers.
 */
package com.dalmerel.common.utils;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map map){
        return map == null || map.isEmpty();
    }

    public static boolean hasData(Map map){
        return map != null && map.size() > 0;
    }
}
