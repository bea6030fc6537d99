/*
 * Wraps the RongCloud IM client: init prepares the client with a Context, and connect stores the
 * token, opens the connection and, once it succeeds, registers a listener that turns incoming text
 * messages into Chat objects. Each message body is read as JSON and handed to
 * IMConnect.onMessageReceive with the Rongcloud push source, the same route
 * RongNotificationReceiver uses for push notifications.
 */
package com.midenix.dongxin.one.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StatisticsUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIMProxy {

    public static void init(Context context) {
        RongIMClient.getInstance();
        RongIMClient.init(context);
    }

    public static void connect(String token) {
        // Only whether the token is empty reaches the log, never the token itself.
        LogUtil.i("RongIMProxy", "connect token : " + (StringUtils.isEmpty(token) ? "empty" : "***"));
        // When the token is empty nothing is saved and no connection is tried.
        if (!StringUtils.isEmpty(token)) {
            // The token is saved before connecting, so it stays stored even if the connection then
            // fails.
            PreferenceUtil.saveString("KEY_RONG_TOKEN", token);
            RongIMClient.getInstance();
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }
                @Override
                public void onSuccess(Object userid) {
                    LogUtil.i("RongIMProxy", "rong im connect success !!");
                    // Incoming messages are only listened for after a connect has succeeded.
                    RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                        @Override
                        public boolean onReceived(Message message, int i) {
                            try {
                                // Only TextMessage content is handled. A body that is not valid
                                // Chat JSON throws, is caught below, and that message is dropped.
                                if (message.getContent() instanceof TextMessage) {
                                    String str = ((TextMessage) message.getContent()).getContent();
                                    LogUtil.i("RongIMProxy", " message : " + str);
                                    Chat chat = JSON.parseObject(str, Chat.class);
                                    IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Rongcloud);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // False is returned whether or not the message was handled.
                            return false;
                        }
                    });
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.i("RongIMProxy", "rong im connect error == " + errorCode);
                }
            });
        }
    }
}
