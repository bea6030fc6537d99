/*
 * Holds an app id and secret in static fields, resolving them from the package name on first
 * request while they are empty.
 */
package com.midenix.dongxin.util;

public class WXUtil {
    static String appid;
    static String appSecret;

    public static String getAppid(String packageName) {
        if (StringUtil.isEmpty(appid)){
            resolveAppid(packageName);
        }
        return appid;
    }
    public static String getAppSecret(String packageName) {
        if (StringUtil.isEmpty(appSecret)){
            resolveAppid(packageName);
        }
        return appSecret;
    }

    private static String resolveAppid(String packageName) {

        // Only one package name assigns appid; any other leaves it as it was. A null packageName
        // throws NullPointerException in the string switch.
        switch (packageName){

            case "com.dongxin.dxsp":
                appid = "YOUR_WX_APP_ID";
                break;default:
                break;
        }
        return appid;
    }
}
