/*
 * Fetches offline messages whenever a start command arrives, sending an online flag to
 * NetworkDataApi.getOfflineMsg with this service as the callback. When the reply holds messages, a
 * background pool feeds them one by one into IMConnect.onMessageReceive. The collected message ids
 * then go back to the server through setOfflineMsg, whose reply is only logged.
 */
package com.midenix.dongxin.service;

import android.os.AsyncTask;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.response.GetOfflineMsgResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StatisticsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PollingService extends Service implements NetWorkCallBack {

    /**
     * Same value as InboxPollingService.ACTION.
     */
    public static final String ACTION = "com.midenix.peanut.service.PollingService";

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        // Replies are told apart by URL path: the fetch reply carries the messages, and the
        // setOffLineMsg reply is only logged.
        if (url.equals("/msg/getOffLineMsgPoll.dx")) {
            if (result instanceof GetOfflineMsgResponse) {
                GetOfflineMsgResponse response = (GetOfflineMsgResponse) result;
                if (response.isSuccessful()) {
                    final List<Chat> list = response.list;
                    // A null or empty list ends here, so no id list is sent back for an empty
                    // poll.
                    if (list != null && list.size() > 0) {
                        LogUtil.i("PollingService", "the pull msgs size is ::" + list.size());
                        // Messages are dispatched on ThreadManager's short pool, away from the
                        // main thread; onPostExecute then runs on the main thread and sends the id
                        // list.
                        new AsyncTask<Void, Void, String>() {

                            @Override
                            protected String doInBackground(Void... params) {
                                StringBuilder sb = new StringBuilder();
                                for (Chat chat : list) {

                                    IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Poll);
                                    // Each id gets a trailing separator: ids 11 and 12 give
                                    // "11|12|".
                                    sb.append(chat.getMsgId()).append("|");
                                }
                                return sb.toString();
                            }

                            @Override
                            protected void onPostExecute(String msgIds) {
                                LogUtil.i("PollingService",msgIds);
                                Map<String, Object> params = new HashMap<>();
                                params.put("msgIds", msgIds);
                                LogUtil.d("PollingService","setofflinemsg is run");
                                NetworkDataApi.setOfflineMsg(params, PollingService.this);

                            }
                        }.executeOnExecutor(ThreadManager.getShortPool().getPool());

                    }
                }
            }
        } else if (url.equals("/msg/setOffLineMsgPoll.dx")) {
            LogUtil.i("PollingService", "feedback status is : " + ((BaseResponse) result).getStatus());

        }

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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.i("PollingService","the pollingService is oncreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT has the system redeliver the last intent if the process is
        // killed, which runs the fetch again.
        pollingMsg();
        return START_REDELIVER_INTENT;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("PollingService", "the polling service is ondestroy");
    }

    /**
     * method desc：检查是否需要拉取消息
     */
    public void pollingMsg() {
        LogUtil.i("PollingService", "the pollingService is onStarted");
        MyApplication application = MyApplication.getInstance();
        Map<String, Object> params = new HashMap<String, Object>();
        // isOnline is "1" only when the application instance exists and is in the foreground, and
        // "0" otherwise.
        if (application != null) {

            if (application.foreground) {
                params.put("isOnline", "1");
            } else {
                params.put("isOnline", "0");
            }
        } else {
            params.put("isOnline", "0");
        }
        NetworkDataApi.getOfflineMsg(params, this);
    }

}
