/*
 * Action strings for this app's local payment broadcasts, plus the WeChat app id, which is set
 * while the app runs.
 */
package com.midenix.dongxin.one.payment;

public class OnePayConstant {
    public static final String WX_PAY_ACTION = "com.dongxin.WX_PAY_SUCCESS";
    public static final String WX_PAY_REFRESH_UI_ACTION = "com.dongxin.WX_PAY_UI_SUCCESS";

    public static final String WX_PAY_ACTION_COMPLETE = "com.dongxin.WX_PAY_COMPLETE";

    /**
     * Mutable: OneHeartCoinActivity assigns it from an order's appid when it creates its WeChat
     * API.
     */
    public static String APP_ID;

    public static final String WX_H5_PAY_ACTION_SUCCESS = "com.dongxin.WX_H5_PAY_SUCCESS";
    public static final String WX_H5_PAY_ACTION_FAIL = "com.dongxin.WX_H5_PAY_FAIL";
}
