/*
 * Static helpers for app-wide behaviour rules: a FIFO message queue, reporting background/exit
 * state to the server, and one-shot flags kept in preferences. exitApp sets a flag that makes the
 * next checkBackRun skip its report once, so an exit is not also reported as going to the
 * background. Several checks depend on ToolsUtil.isMan() and save a preference flag, so they
 * return true or send a request at most once per flag key.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;

import java.util.LinkedList;

public class StategyUtils {

    // 面试流程属性
    private static LinkedList<MessageBean> messageQueue = new LinkedList<>();


    /**
     * Takes from the head; on an empty queue removeFirst throws NoSuchElementException, which is
     * caught, so the caller gets null.
     */
    public static MessageBean pickMessage() {
        MessageBean messageBean = null;
        try {
            messageBean = messageQueue.removeFirst();
        } catch (Exception e) {
            // 队列为空的时候
            e.printStackTrace();
        }

        return messageBean;
    }

    /**
     * 将消息推送进入消息队列中。
     */
    public static void addInterviewMessage(MessageBean message) {
        // Appends at the tail, so pickMessage returns messages in the order they were added.
        messageQueue.addLast(message);
    }

    /**
     * Set by exitApp and cleared by the next checkBackRun; volatile so a write on one thread is
     * seen by others.
     */
    static volatile boolean exiting = false;

    /**
     * After exitApp, only clears the flag and reports nothing. Otherwise it calls backRun when the
     * app is in the background or, failing that, when the screen is locked.
     */
    public static void checkBackRun() {
        if (exiting) {
            exiting = false;
        } else {
            if (SystemUtils.isApplicationBackground(UIUtils.getContext())) {
                NetworkDataApi.backRun(null);
            } else if (SystemUtils.isScreenLocked(UIUtils.getContext())) {
                NetworkDataApi.backRun(null);
            }
        }
    }

    /**
     * The flag is set before the exit request, so a checkBackRun during shutdown skips its backRun
     * report.
     */
    public static void exitApp() {
        exiting = true;
        NetworkDataApi.exitApp(null);
    }

    /**
     * Hard-wired to false, so every branch that depends on it takes its non-B path.
     */
    public static boolean isStategyB() {
        return false;
    }

    public static boolean poolMan() {
        return ToolsUtil.isMan() && !ToolsUtil.isVip();
    }

    /**
     * False when no relation is stored for frUserId; true only when the stored relation's source
     * equals 70.
     */
    public static boolean isMeetRelation(String frUserId){
        RelationBean bean = RelationDao.query(UIUtils.getContext(), frUserId);
        return (null != bean) && (bean.getSource() == 70);
    }

    /**
     * True at most once per user ID: only when isMan() is false, the per-user flag is unset, and
     * MessageDao.intimacyState() is true, after which the flag is saved.
     */
    public static boolean checkIntimacy(OneBaseActivity activity) {
        if (!ToolsUtil.isMan() && !PreferenceUtil.getBoolean("intimacy_" + UserPreference.getUserId())) {
            if (MessageDao.intimacyState()) {
                PreferenceUtil.saveBoolean("intimacy_" + UserPreference.getUserId(), true);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the long-lived thread pool, so the caller never waits. Nothing happens when the
     * current user's sex is 0.
     */
    public static void sendGiftToGirl(final boolean interview) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getInstance().getUser_2().getSex() != 0) {
                    if (interview) {
                        //记录注册时间
                        PreferenceUtil.saveLong("regist_time", System.currentTimeMillis());
                        NetworkDataApi.sendGiftToGirl(1, null);
                    } else {
                        long registTime = PreferenceUtil.getLong("regist_time");
                        boolean sended = PreferenceUtil.getBoolean("send_girl_flag_" + UserPreference.getUserId());
                        // The window is 1000*60*3 = 180000 ms. A call 2 minutes after registration
                        // with no flag sends the request, while one at 4 minutes does nothing.
                        if (registTime > 0 && System.currentTimeMillis() - registTime <= 1000 * 60 * 3 && !sended) {
                            // The flag is saved before the request, so a repeat call can't send
                            // twice even if the request fails.
                            PreferenceUtil.saveBoolean("send_girl_flag_" + UserPreference.getUserId(), true);
                            NetworkDataApi.sendGiftToGirl(0, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only men's greetings are counted, which is the count showIntroduce reads.
     */
    public static void incrementeSayhiTimes() {
        if (ToolsUtil.isMan()) {
            PreferenceUtil.increment("sayhi_times", 1);
        }
    }

    /**
     * True once, the first time it is called after at least two counted greetings. The flag key
     * has no user ID, so it fires once per device, not per account.
     */
    public static boolean showIntroduce() {
        if (ToolsUtil.isMan()) {
            int sayhi_times = PreferenceUtil.getInt("sayhi_times");
            boolean showIntroduce_state = PreferenceUtil.getBoolean("showIntroduce_state");

            if (sayhi_times >= 2 && !showIntroduce_state) {
                PreferenceUtil.saveBoolean("showIntroduce_state", true);
                return true;
            }
        }
        return false;
    }
}
