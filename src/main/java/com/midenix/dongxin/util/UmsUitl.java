/*
 * Reports user actions to two places: click events go to UmsAgent with the application context,
 * and tagged entries go to the server through NetworkDataApi.pushLog. Both server calls use one
 * parameter map built by logParams. Advertisement calls add their id and link to that map.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.yy.analytics.UmsAgent;

import java.util.HashMap;

/**
 * Reports what the user does: clicks to the usage statistics, tagged steps to the server's
 * statistics log.
 */
public class UmsUitl {

    /**
     * Records a click on the module with this id.
     */
    public static void onClick(String itemId) {
        UmsAgent.onEvent(MyApplication.getInstance(), itemId);
    }

    /**
     * Sends the tag to the statistics log, with the user's sex (0 man, 1 woman).
     */
    public static void pullServer(String tag) {
        // The null second argument passes no callback, so nothing here sees the result of the
        // push.
        NetworkDataApi.getInstance().pushLog(logParams(tag), null);
    }

    /**
     * Sends a click on an advertisement link to the statistics log.
     */
    public static void pullAdvToServer(String tag, int advId, String url) {
        HashMap<String, Object> params = logParams(tag);
        params.put("advId", advId);
        params.put("url", url);
        NetworkDataApi.getInstance().pushLog(params, null);
    }

    private static HashMap<String, Object> logParams(String tag) {
        // A fresh map on each call, so the extra advertisement keys never leak into a later log
        // entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTag", tag);
        // The sex is read again from ToolsUtil.isMan on each call: 0 when true, else 1.
        params.put("sex", ToolsUtil.isMan() ? 0 : 1);
        return params;
    }
}
