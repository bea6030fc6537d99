// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the manager LocationUtils
// calls. It answers from the platform's LocationManager (last known fix of any provider) and
// Geocoder, on the main thread as the SDK does; without a fix the listener gets an error code.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class TencentLocationManager {

    private static final int ERROR_UNKNOWN = 404;
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TencentLocationListener listener;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Returns 0 once the request is taken; the fix reaches the listener later on the main thread.
     */
    public int requestLocationUpdates(final TencentLocationRequest request, TencentLocationListener l) {
        listener = l;
        // The listener gets one result only; the SDK keeps calling it at the request's interval
        // until removeUpdates.
        handler.post(new Runnable() {
            @Override
            public void run() {
                TencentLocationListener target = listener;
                if (target == null) {
                    return;
                }
                // Only a cached fix is ever used, so without allowCache there is never a fix; the
                // SDK locates the device afresh itself.
                Location fix = request.allowCache ? lastKnown() : null;
                if (fix == null) {
                    target.onLocationChanged(null, ERROR_UNKNOWN, "no location");
                } else {
                    target.onLocationChanged(new Fix(fix, request.requestLevel
                            >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA ? address(fix) : null),
                            TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private Address address(Location fix) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location location;
        private final Address address;

        Fix(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getProvince() {
            return address == null ? null : address.getAdminArea();
        }

        @Override
        public String getCity() {
            return address == null ? null : address.getLocality();
        }
    }
}
