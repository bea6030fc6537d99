/*
 * On each start command it logs and starts IMService, returning START_STICKY. On API 26 and above
 * it uses startForegroundService, which obliges IMService to call startForeground; IMService's
 * onCreate does that. onBind returns null.
 */
package com.midenix.dongxin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.util.LogUtil;

public class InboxPollingService extends Service {

    /**
     * Same value as PollingService.ACTION.
     */
    public static final String ACTION = "com.midenix.peanut.service.PollingService";

    private static final String logTag = InboxPollingService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.i(logTag, "the socket io service  is start");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(UIUtils.getContext(), IMService.class));
        } else {
            startService(new Intent(UIUtils.getContext(), IMService.class));
        }
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
