/*
 * Keeps one boolean per user in shared preferences and sends a bare ACTION_NEW_TASK broadcast.
 */
package com.midenix.dongxin.util;

import android.content.Intent;

import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.User;

/**
 * <pre>
 *     desc   : 我的-金币红点提示助手类。
 * </pre>
 */

public abstract class NewTaskHelper {

    public static final String ACTION_NEW_TASK = "ACTION_NEW_TASK";
    public static final String FROM_MYPOINTACTIVITY = "FROM_MYPOINTACTIVITY";


    public static void saveFlag(String from,boolean saved) {
        // The key is from + "NewTaskHelper", while getFlag reads userId + "NewTaskHelper", so
        // getFlag sees this value only when from is the current user's id.
        SharePreferenceUtil.saveBoolean(from + "NewTaskHelper", saved);
    }

    public static void sendBroadcast() {
        Intent intent2 = new Intent();
        intent2.setAction(ACTION_NEW_TASK);
        MyApplication.getInstance().sendBroadcast(intent2);
    }

    public static boolean getFlag() {
        User user2 =  MyApplication.getInstance().getUser_2();
        boolean saved = false;
        // Without a logged-in user, the flag reads false.
        if (user2 != null)
            saved = SharePreferenceUtil.getBoolean(user2.getUserId() + "NewTaskHelper", false);

        return saved;
    }
}
