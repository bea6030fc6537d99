/*
 * Each call builds a new client with its own thread-safe connection pool, so one client can serve
 * several threads, while clients from separate calls share nothing.
 */
package com.midenix.dongxin.util;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Builds the HTTP clients HttpHelper downloads with: HTTP/1.1, UTF-8, 30 s timeouts and up to
 * three retries through HttpRetry.
 */
public class HttpClientFactory {

    private static final int TIMEOUT_MILLIS = 30 * 1000;
    private static final int RETRY_COUNT = 3;

    /**
     * A client for plain http, and also for https when asked.
     */
    public static DefaultHttpClient create(boolean https) {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        // Both the connect timeout and the read timeout are 30 s, so a socket that receives no
        // data for 30 s fails.
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // Without https, a request to an https URL fails, because no scheme is registered for it.
        if (https) {
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        }
        // The thread-safe manager lets requests running at the same time on one client use
        // separate connections.
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        client.setHttpRequestRetryHandler(new HttpRetry(RETRY_COUNT));
        return client;
    }
}
