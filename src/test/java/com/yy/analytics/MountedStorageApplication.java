/*
 * Sets the shadow external storage state to mounted before MyApplication.onCreate runs, so
 * everything done during that start sees mounted storage.
 */
package com.yy.analytics;

import android.os.Environment;

import com.midenix.dongxin.application.MyApplication;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's MyApplication on a phone whose storage is mounted (Robolectric starts with it
 * removed), so the statistics that MyApplication's start records can be kept in their file.
 */
public class MountedStorageApplication extends MyApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
