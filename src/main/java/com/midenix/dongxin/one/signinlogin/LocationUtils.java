/*
 * Requests a single location fix from the Tencent location SDK at admin-area level and stores the
 * province and city names in Constants. The manager and listener live in static fields and are
 * created lazily on the first call. After its first callback, whether it succeeds or fails, the
 * listener unregisters itself and clears both fields, so each request delivers at most one update.
 * destroy() cancels a request that is still pending.
 */
package com.midenix.dongxin.one.signinlogin;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationUtils {
    static TencentLocationManager locationManager;
    static TencentLocationListener locationListener;

    public static void requestLocation(){
        TencentLocationRequest request= TencentLocationRequest.create();
        // A cached fix is accepted, so the result may come from an earlier position rather than a
        // fresh reading.
        request.setAllowCache(true);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        // The manager is created with the application context from UIUtils and reused until a
        // callback or destroy sets it back to null.
        if (locationManager ==null){
            locationManager = TencentLocationManager.getInstance(UIUtils.getContext());
        }
        if (locationListener==null){
            locationListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    // Only a successful result overwrites Constants.province and Constants.city;
                    // on an error the previous values stay.
                    if (i == TencentLocation.ERROR_OK) {
                        LogUtil.i("LocationUtils","error == " + i + "location :: " + tencentLocation.getLatitude() + "::" + tencentLocation.getLongitude());
                        LogUtil.i("LocationUtils","error == " + i + "location :: " + tencentLocation.getProvince() + "==" + tencentLocation.getCity());
                        Constants.province = tencentLocation.getProvince();
                        Constants.city = tencentLocation.getCity();
                    }else{
                        LogUtil.i("LocationUtils","error == " + i);
                    }
                    // Clearing both static fields makes the next requestLocation build a new
                    // manager and listener.
                    if (locationManager!=null){
                        locationManager.removeUpdates(this);
                        locationManager = null;
                        locationListener = null;
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };
        }
        // The return code is only logged; a non-zero value means registration failed, and the
        // listener stays in the static field.
        int error = locationManager.requestLocationUpdates(request, locationListener);
        LogUtil.i("LocationUtils", "location request error : " + error);
    }

    /**
     * Safe to call when nothing is pending, because both fields must be set before anything is
     * removed.
     */
    public static void destroy() {
        if (locationManager!=null&&locationListener!=null){
            locationManager.removeUpdates(locationListener);
            locationListener = null;
            locationManager = null;
        }
    }
}
