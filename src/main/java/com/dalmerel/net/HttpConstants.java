/*
 * Charset name passed to HttpUtil.concatUrl when APIClient builds upload URLs.
 */
package com.dalmerel.net;

public interface HttpConstants {

    String DEFAULT_CHARSET = "utf-8";
}
