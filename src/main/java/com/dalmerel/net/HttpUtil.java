/*
 * Builds URL query strings and checks network connectivity.
 */
package com.dalmerel.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    /**
     * Appends params to url as an encoded query, after "?" or "&" depending on whether url
     * already has a query. Null values are skipped.
     */
    public static String concatUrl(String url, Map<String, Object> params, String charset)
            throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // Looks for "?" anywhere in the builder, so a url that already has one, or a pair
            // appended here, leads to "&": url "a" with x=1 and y=2 gives "a?x=1&y=2".
            sb.append(sb.indexOf("?") == -1 ? '?' : '&');
            // URLEncoder uses form encoding, so a space becomes "+" and "&" becomes "%26"; an
            // unknown charset name throws UnsupportedEncodingException, and the map's iteration
            // order sets the parameter order.
            sb.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return sb.toString();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network; a network that is still
        // connecting counts as not connected.
        return info != null && info.isConnected();
    }
}
