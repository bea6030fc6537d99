// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the listener LocationUtils
// implements.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /**
     * @param error {@link TencentLocation#ERROR_OK} with a fix, any other code without one
     */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
