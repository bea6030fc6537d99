/*
 * Lazily builds one OkHttp3ClientImpl that all callers share; the synchronized getter ensures only
 * one is created.
 */
package com.dalmerel.net;

public class HttpClientManager {
    static volatile HttpClient defaultClient;

    public synchronized static HttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttp3ClientImpl();
        }

        return defaultClient;
    }
}
