/*
 * Relays incoming accost chats as app-wide broadcasts and records accost state. pushToGirl,
 * pushToMan and pushToMan2 each put the sender and message into FROM and MSG extras under their
 * own action. pushToMan first merges the chat into the shared Constants.meetDetails list and
 * selection, so the state is updated before its broadcast goes out. saveFlag persists a boolean
 * keyed by sender and recipient.
 */
package com.midenix.dongxin.util;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MeetDetail;

/**
 * <pre>
 *     desc   : 搭讪时的额外的推送帮助类
 * </pre>
 */
public class MeetPushHelper {
    public static final String  ACTION_PUSH_TO_MAN = "ACTION_PUSH_TO_MAN";
    public static final String  ACTION_PUSH_TO_GIRL = "ACTION_PUSH_TO_GIRL";
    public static final String  ACTION_PUSH_TO_MAN2 = "ACTION_PUSH_TO_MAN2";
    public static final String MSG = "MSG";
    public static final String FROM = "from";
    /**
     * Separator between the sender and recipient ids in saveFlag's key; for example, from "12" to
     * "34" gives "12,,==,,34".
     */
    public static final String FLAG = ",,==,,";

    /**
     * 发送广播通知女生端搭讪消息
     */
    public static void pushToGirl(Chat chat) {
        Intent intent2 = new Intent();
        intent2.setAction(ACTION_PUSH_TO_GIRL);
        intent2.putExtra(FROM, chat.getFrom());
        intent2.putExtra(MSG, chat.getMsg());
        MyApplication.getInstance().sendBroadcast(intent2);
    }

    /**
     * 保存已搭讪标识
     *
     * @param chat 来源数据
     */
    public static void saveFlag(Chat chat) {

        SharePreferenceUtil.saveBoolean(chat.getFrom() + FLAG+chat.getToUser(), true);
    }
    /**
     * 告诉男生新搭讪信息已到来
     */
    public static void pushToMan(Chat chat) {
        Intent intent3 = new Intent();
                intent3.setAction(ACTION_PUSH_TO_MAN);
                intent3.putExtra(FROM, chat.getFrom());
                intent3.putExtra(MSG, chat.getMsg());
        // Runs before sendBroadcast, so Constants is already updated when the broadcast is sent.
        addMeetDetail(chat);
                MyApplication.getInstance().sendBroadcast(intent3);
    }

    /**
     * 将收到的搭讪数据转发给男生端的搭讪界面
     */
    public static void pushToMan2(Intent inte) {
        Intent intent4 = new Intent();
        intent4.setAction(ACTION_PUSH_TO_MAN2);
        // Copies only the FROM and MSG extras of the received intent; its other extras are not
        // carried over.
        intent4.putExtra(FROM, inte.getStringExtra(FROM));
        intent4.putExtra(MSG, inte.getStringExtra(MSG));
        MyApplication.getInstance().sendBroadcast(intent4);
    }

    private static void addMeetDetail(Chat chat) {
        String from = chat.getFrom();
        String msg = chat.getMsg();
        LogUtil.i("HomeOneFragment", "PushReceiver ::" + msg);

        // msg must be JSON for a MeetDetail. The uid is then taken from the chat's sender, not
        // from the payload.
        MeetDetail meetPermissions = JSON.parseObject(msg, MeetDetail.class);
        meetPermissions.setUid(from);
        //考虑到当前未选择搭讪记录
        if (Constants.selectMeetDetail == null)
        Constants.selectMeetDetail = meetPermissions;
        // Appends only when the list exists and holds no entry with the same uid, so repeated
        // chats from one sender are added once.
        if (Constants.meetDetails != null) {
            boolean contain = false;
            //是否存在于现有搭讪记录中
            for (MeetDetail meetDetail : Constants.meetDetails) {
                if (meetPermissions.getUid().equals(meetDetail.getUid())) {
                    contain = true;
                    break;
                }
            }
            if (!contain) Constants.meetDetails.add(meetPermissions);
        }
    }

}
