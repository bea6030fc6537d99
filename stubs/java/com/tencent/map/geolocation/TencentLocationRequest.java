// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the request options
// LocationUtils sets.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    /** Level that fills in the province and city of a fix. */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    boolean allowCache;
    int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
