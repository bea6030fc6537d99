/*
 * Long-running foreground service that keeps the messaging socket up and reports user status. On
 * creation it subscribes to EventBus, starts a loop that reports foreground and call state every
 * 30 seconds, and promotes itself to the foreground with a minimal notification. On each start
 * command it reconnects through IMConnect one second later when Global.socket is missing or
 * disconnected. START_STICKY asks the system to recreate it after it is killed. onDestroy
 * unregisters from EventBus and clears the handler, which ends the status loop.
 */
package com.midenix.dongxin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.event.RefreshUserDataEvent;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.util.Global;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IMService extends Service implements NetWorkCallBack {

    private static final String logTag = IMService.class.getSimpleName();
    private boolean pollingStarted;   //判断是否有拉去信息
    /**
     * Main-thread handler that owns the status-report loop; removing its callbacks in onDestroy is
     * what stops the loop.
     */
    private final Handler handler = new Handler();

    public IMService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy; the RefreshUserDataEvent subscriber below
        // receives events only while registered.
        EventBus.getDefault().register(this);//注册eventbus
        //用户状态开启采集
        collectUserStatus();

        // API 26 and above refuse a foreground notification without a known channel or a small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "im" must match the one passed to the builder below; IMPORTANCE_MIN
            // gives the channel minimum importance.
            NotificationChannel channel = new NotificationChannel("im", getString(R.string.app_new_name),
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, "im").setSmallIcon(R.mipmap.logo).build();
        // Foreground id 1. IMConnect and InboxPollingService start this service with
        // startForegroundService on API 26 and above, which requires a startForeground call within
        // the system deadline.
        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; onBind always throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(logTag, "the IMService start ...");
        // The reconnect is posted on a separate new Handler, not the field, so clearing the field
        // in onDestroy does not cancel a pending reconnect.
        if (null == Global.socket || !Global.socket.connected()) {
            LogUtil.i(logTag, "the socket was disconnected !");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IMConnect.connectIMServer();
                }
            }, 1000);
        } else {
            LogUtil.i(logTag, "the socket was connected !");
        }
        // START_STICKY has the system recreate the service after it is killed, and onStartCommand
        // then runs the socket check again.
        return START_STICKY;
    }

    /**
     * 获取点击通知后打开的Intent
     */

    public static PendingIntent getDefalutIntent() {
        // Builds an intent that opens OneHomeActivity; the request code is the current time in
        // milliseconds cast to int, so calls at different times get different codes, and
        // FLAG_UPDATE_CURRENT refreshes an existing match.
        Intent nfIntent = new Intent(UIUtils.getContext(), OneHomeActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(UIUtils.getContext(),
                (int) System.currentTimeMillis(), nfIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    public void pollingMsg() {
        if (!pollingStarted) {
            pollingStarted = true;
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshUserDataEvent event) {
        // Tags 0 to 3 all reload user data through LogInPresenter; any other tag is ignored.
        switch (event.getTag()) {
            case 0:
                LogInPresenter.loadUserDatas();
                break;
            case 1:
                LogInPresenter.loadUserDatas();
                break;
            case 2:
                LogInPresenter.loadUserDatas();
                break;
            case 3:
                LogInPresenter.loadUserDatas();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the pending status report, which ends the 30-second loop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * This service is the callback for pushUserStatus; all four callbacks return false and do
     * nothing with the reply.
     */
    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException httpException) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading) {
        return false;
    }

    /**
     * 收集用户状态信息
     */
    private void collectUserStatus() {
        LogUtil.i("collectUserStatus", "collectUserStatus begin ...");
        // Reschedules itself from inside run, so the report repeats every 30 s until onDestroy
        // cancels it.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                MyApplication application = MyApplication.getInstance();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("callStatus", VoiceUtil.callStatus);
                if (application != null) {

                    // The user is reported as "1" when the app is in the foreground or callStatus
                    // is 2; for example, a background app during a call with status 2 still
                    // reports "1". Otherwise it reports "0", also when there is no application
                    // instance.
                    if (!application.foreground && VoiceUtil.callStatus != 2) {
                        params.put("userStatus", "0");
                    } else {
                        params.put("userStatus", "1");
                    }
                } else {
                    params.put("userStatus", "0");
                }
                // The report is sent before the next run is scheduled, so each cycle is 30 s plus
                // the time this run takes.
                NetworkDataApi.getInstance().pushUserStatus(params, IMService.this);
                //从头开始
                collectUserStatus();
            }
        }, 30000);
    }
}
