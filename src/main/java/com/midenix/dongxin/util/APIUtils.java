/*
 * Maps a server number from 71 to 76 to a fixed development host URL. The URL is saved under the
 * preference key host through PreferenceUtil.saveString and also passed to APIClient.setHost.
 */
package com.midenix.dongxin.util;

import com.dalmerel.net.APIClient;

/**
 * 应用 API 工具类
 */
public class APIUtils {

    /**
     * 选择服务器
     *
     * @param server 服务器
     */
    public static void selectService(int server) {
        String host = null;
        // Each case selects the host whose name carries the same number; for example, 73 picks the
        // app.73 host.
        switch (server) {
            case 71:
                host = "http://app.71.dev.example";
                break;
            case 72:
                host = "http://app.72.dev.example";
                break;
            case 73:
                host = "http://app.73.dev.example";
                break;
            case 74:
                host = "http://app.74.dev.example";
                break;
            case 75:
                host = "http://app.75.dev.example";
                break;
            case 76:
                host = "http://app.76.dev.example";
                break;
        }
        com.dalmerel.common.utils.PreferenceUtil.saveString("host", host);
        APIClient.setHost(host);
    }

}
