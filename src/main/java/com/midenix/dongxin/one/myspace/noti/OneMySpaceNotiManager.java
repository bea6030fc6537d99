package com.midenix.dongxin.one.myspace.noti;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.payment.PayUtil;
import com.midenix.dongxin.presenter.Presenter;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class OneMySpaceNotiManager {

    private static final String TAG = OneMySpaceNotiManager.class.getSimpleName();
    static volatile OneMySpaceNotiManager instance;
    public static final String NOTI_ACTION = "com.dongxin.noti_action";
    public static final String KEY_UNREADCOUNT = "unreadcount";
    public long notifyUnReadCount;
    ScheduledFuture vipCheckTask;
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public static OneMySpaceNotiManager getDefault() {
        if (instance == null) {
            synchronized (OneMySpaceNotiManager.class) {

                if (instance == null) {
                    instance = new OneMySpaceNotiManager();
                }
            }
        }
        return instance;
    }

    private ContentObserver notifyObserver = new ContentObserver(new Handler()) {
        @Override
        public final void onChange(boolean selfChange) {
            LogUtil.e(TAG, "Notify_onchange");
            refreshUnreadCount();
        }
    };
    private BroadcastReceiver vipReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            LogUtil.e("OneMySpaceNotiManager","vip call back");
            getVipStatus();
        }
    };

    public OneMySpaceNotiManager() {

    }

    public void registObserver() {
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.INSERT_NOTIFY, false, notifyObserver);
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.UPDATE_NOTIFY, false, notifyObserver);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).registerReceiver(vipReceiver, new IntentFilter("com.dongxin.WX_PAY_COMPLETE"));
    }

    public void unRegistObserver() {
        UIUtils.getContentResolver().unregisterContentObserver(notifyObserver);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).unregisterReceiver(vipReceiver);
    }

    public void refreshUnreadCount() {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public final void run() {
                notifyUnReadCount = NotifyContract.findCountByReadState(UIUtils.getContext(), "0", "");

                Intent intent = new Intent(NOTI_ACTION);
                intent.putExtra(KEY_UNREADCOUNT, notifyUnReadCount);
                LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            }
        });
    }

    public static void insertRegistMsg() {
        Chat chat = new Chat();
        chat.setMsgId(UUID.randomUUID().toString());
        chat.setType("220501");
        chat.setMsg(UIUtils.getString(R.string.register_msg));
        chat.setExt("{hasContent:\"耐心的小雯\",content:\"23岁\"}");
        chat.setToUser(UserPreference.getUserId());
        chat.setcTime(System.currentTimeMillis());
        chat.setIcon("http://app.appserver.example/resources/image/administrator.png");

        IMConnect.handleNotiPushMsg(chat);
    }

    public void getVipStatus() {
        if (vipCheckTask == null) {
            // Poll the VIP state every 2 seconds until it turns on or 30 seconds pass
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    NetworkDataApi.isVIP(new Presenter() {
                        @Override
                        public final boolean onSuccess(String tag, BaseResponse response) {
                            if (response.getStatus() == 1) {
                                if (vipCheckTask != null) {
                                    vipCheckTask.cancel(true);
                                    vipCheckTask = null;
                                }
                                if (MyApplication.getInstance().getUserView().getVipLevel() <= 0) {
                                    MyApplication.getInstance().getUser_2().setVipLevel(1);
                                    UserPreference.saveUserVip(UserPreference.getUserId(), 1);
                                    UIUtils.showToast("付费成功");
                                    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(new Intent("com.dongxin.WX_PAY_UI_SUCCESS"));
                                    PayUtil.getPopUpStatus((Activity) MyApplication.getInstance().getTopActivity());

                                    Intent intent = new Intent("com.dongxin.voicecall.voice");
                                    intent.putExtra("voice_code", 110008);
                                    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
                                }
                            }
                            return true;
                        }
                    });
                }
            };

            vipCheckTask = scheduler.scheduleAtFixedRate(runnable, 1, 2, TimeUnit.SECONDS);

            scheduler.schedule(new Runnable() {
                @Override
                public final void run() {
                    if (vipCheckTask != null && !vipCheckTask.isCancelled()) {
                        vipCheckTask.cancel(true);
                        vipCheckTask = null;
                    }
                }
            }, 30, TimeUnit.SECONDS);
        }
    }
}
