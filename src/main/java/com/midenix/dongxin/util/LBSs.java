/*
 * Turns two latitude/longitude points into a coarse distance label, using the haversine formula on
 * a sphere of radius 6378.137 km.
 */
package com.midenix.dongxin.util;

public final class LBSs {

    private LBSs() {
    }

    /**
     * 计算两点之间的距离，返回带单位的文字
     */
    public static String getDistance(double lat1, double lon1, double lat2, double lon2) {
        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        lon1 = toRadians(lon1);
        lon2 = toRadians(lon2);

        double distanceLat = lat1 - lat2;
        double distanceLon = lon1 - lon2;

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(distanceLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin
                (distanceLon / 2), 2)));
        s = s * 6378.137;
        s = Math.round(s * 10000) / 10000.0;//s的单位为km，保留四位小数

        String result;
        int r = (int) s;//10米以内显示10米，其余按10取整
        // Worked cases: 5.7 km gives "5km", 123.4 km gives r 123 and "120km", and 500 km or more
        // gives "保密", as does a zero distance. Below 1 km, 0.4567 km gives 456 and "450m", and
        // anything under 11 m gives "10m". Exactly 1 km is not above 1, so it prints "1000m".
        if (s <= 0) {
            result = "保密";
        } else if (s > 1) {
            if (r <= 10) {
                result = r + "km";
            } else if (r < 500) {
                r = r / 10 * 10;
                result = r + "km";
            } else {
                result = "保密";
            }
        } else {
            int s1 = (int) (s * 1000);
            if (s1 <= 10) {
                result = "10m";
            } else {
                s1 = s1 / 10 * 10;
                result = s1 + "m";
            }
        }
        return result;
    }

    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

}
