/*
 * Receives RongCloud push notifications and reads each push body as Chat JSON, sending it to
 * IMConnect.onMessageReceive exactly as RongIMProxy's message listener does.
 */
package com.midenix.dongxin.one.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StatisticsUtil;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        try {
            String str = message.getPushContent();
            LogUtil.i("RongIMProxy-RongNotificationReceiver", " message : " + str);
            Chat chat = JSON.parseObject(str, Chat.class);
            IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Rongcloud);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True is returned even when parsing failed and the exception was caught.
        return true;
    }
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // Clicks are not handled here and return false.
        return false;
    }
}
