/*
 * Builds a snapshot of app and device facts at call time. The app values come from the caller, the
 * model and OS release from Build, and the device id and screen pixels from the Context. Nothing
 * changes the fields after the factory returns.
 */
package com.dalmerel.model;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalmerel.common.utils.SystemUtils;

/**
 * Client description that APIUtil puts into every request body under "platformInfo": the app's
 * version, product, channel (fid) and release, plus the device id, model, OS version and screen
 * size.
 */
public class PlatformInfo {

    private String version;
    private String product;
    private int fid;
    private String release;
    /**
     * Holds SystemUtils.getDeviceId, which may be an ANDROID_ID or a stored UUID rather than an
     * IMEI.
     */
    private String imei;
    private String phoneType;
    private String systemVersion;
    private int w;
    private int h;

    public static PlatformInfo getPlatformInfo(Context context, String version, String product, int fid,
                                               String release) {
        PlatformInfo info = new PlatformInfo();
        info.version = version;
        info.product = product;
        info.fid = fid;
        info.release = release;
        info.phoneType = Build.MODEL;
        info.systemVersion = Build.VERSION.RELEASE;
        // With a null context, imei stays null and w and h stay 0, while the Build fields are
        // still filled.
        if (context != null) {
            info.imei = SystemUtils.getDeviceId(context);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Pixel size from the current display metrics, so width and height swap between
            // portrait and landscape.
            info.w = dm.widthPixels;
            info.h = dm.heightPixels;
        }
        return info;
    }

    public String getVersion() {
        return version;
    }

    public String getProduct() {
        return product;
    }

    public int getFid() {
        return fid;
    }

    public String getRelease() {
        return release;
    }

    public String getImei() {
        return imei;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
