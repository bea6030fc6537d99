// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which no public repository
// serves: the members LocationUtils calls. A fix is the platform's last known location, its
// province and city taken from the platform's Geocoder.
package com.tencent.map.geolocation;

/**
 * One location fix as handed to {@link TencentLocationListener#onLocationChanged}.
 */
public interface TencentLocation {

    /** Error code of a successful fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();
}
