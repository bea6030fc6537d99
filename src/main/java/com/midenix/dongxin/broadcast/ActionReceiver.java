/*
 * Broadcast receiver that reacts to three action strings: one opens the home screen with the
 * argument 4, one is accepted and ignored, and the delayed-interview action writes two chat
 * messages to the database on a background pool. On that path the source message comes from the
 * intent extra, falling back to StategyUtils.pickMessage. Its sender, receiver, nickname, avatar
 * and sex are copied into both new messages. Null intents, null actions and unknown actions do
 * nothing beyond the log line.
 */
package com.midenix.dongxin.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.UserUtils;

/**
 * 处理应用内广播 Action
 */
public class ActionReceiver extends BroadcastReceiver {

    public static final String ACTION_SIGN_BACK = "com.zywx.paituo.callback.userSign";

    public static final String ACTION_DELAY_INTERVIEW_QA = "ACTION_DELAY_INTERVIEW_QA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        LogUtil.i("ActionReceiver", "onReceive: ACTION_DOWN " +
                action);
        switch (action) {
            // Literal action string, handled the same way as a named constant would be.
            case "com.zywx.paituo.callback.mailbox":
                IntentUtils.startHome(4, context);
                break;
            case ACTION_SIGN_BACK:
                break;
            case ACTION_DELAY_INTERVIEW_QA:
                // onReceive returns before this task runs; the reads and database inserts run on
                // the long-running pool instead of the main thread, and the captured intent is
                // read there.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The message to reply to travels in the "KEY_MESSAGE" extra.
                            MessageBean delayMsg = intent.getParcelableExtra("KEY_MESSAGE");
                            if (delayMsg == null) {
                                LogUtil.i("ActionReceiver", "delayQA 1 数据空");
                                // No extra, so a message is picked instead; if that also yields
                                // null, nothing is written.
                                delayMsg = StategyUtils.pickMessage();
                                if (delayMsg == null) {
                                    LogUtil.i("ActionReceiver", "delayQA 2 数据空   ");
                                    return;
                                }
                            }
                            MessageExt ext = delayMsg.getExtObject();
                            // Default text, used when the message has no extension or no talk-user
                            // answer; otherwise the extension's girlSay text replaces it.
                            String content = "heihei~";
                            if (ext != null && ext.getTalkUserAnswer() != null) {
                                content = ext.getGirlSay();
                            }
                            MessageBean msg = new MessageBean();
                            // Ids come from the current millisecond; msg1 takes the next value so
                            // msg and msg1 never share an id.
                            long msgIdBase = System.currentTimeMillis();
                            msg.setMsgId(msgIdBase + "");
                            msg.setSendId(delayMsg.getSendId());
                            msg.setReceiveId(delayMsg.getReceiveId());
                            msg.setNickName(delayMsg.getNickName());
                            msg.setAvatar(delayMsg.getAvatar());
                            msg.setContent(content);
                            // Each message reads the clock for its own send time, so msg1's time
                            // is equal to or later than msg's.
                            msg.syncSendTime(System.currentTimeMillis());
                            msg.setTypeId("10001");
                            msg.setSex(delayMsg.getSex());
                            // Marked as created by the current user only when the original sender
                            // is the current user.
                            msg.setIsCreateByMyself(UserUtils.isCurrentUser(delayMsg.getSendId()));
                            MessageDao.insertMsg(msg);

                            MessageBean msg1 = new MessageBean();
                            msg1.setMsgId((msgIdBase + 1) + "");
                            msg1.setSendId(delayMsg.getSendId());
                            msg1.setReceiveId(delayMsg.getReceiveId());
                            msg1.setNickName(delayMsg.getNickName());
                            msg1.setAvatar(delayMsg.getAvatar());
                            // Second message carries a fixed prompt and its own type id, and is
                            // inserted after the first.
                            msg1.setContent("她在等你的回答~");
                            msg1.syncSendTime(System.currentTimeMillis());
                            msg1.setTypeId("90105");
                            msg1.setSex(delayMsg.getSex());
                            msg1.setIsCreateByMyself(UserUtils.isCurrentUser(delayMsg.getSendId()));
                            MessageDao.insertMsg(msg1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }

    }
}
