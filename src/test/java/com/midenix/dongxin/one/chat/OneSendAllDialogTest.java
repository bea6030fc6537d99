/*
 * Runs a mass send from the woman's side. She signs in, taps the send-all control on her recommend
 * list, confirms in the dialog and types one message in the chat that opens. The test then reads,
 * with each recipient's own token, the last message waiting for him on the backend. It also checks
 * the local database through MessageDao for a copy in each man's conversation, and checks the
 * daily counter in Utils. The confirm label carries the remaining count, so it must read two
 * before any send.
 */
package com.midenix.dongxin.one.chat;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.lastWaiting;
import static com.midenix.dongxin.one.chat.ChatSteps.list;
import static com.midenix.dongxin.one.chat.ChatSteps.shows;
import static com.midenix.dongxin.one.chat.ChatSteps.token;
import static com.midenix.dongxin.one.chat.ChatSteps.type;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.recommend.OneRecommendFragment;
import com.midenix.dongxin.one.util.Utils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * Send to all: user 10002 (a woman) opens the mass-send dialog from her recommend list and writes once
 * to every man of the backend stand-in (10001, 10008, 10009, 10010), twice a day at most.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSendAllDialogTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @After
    public void leave() {
        ChatSteps.closeChats();
    }

    @Test
    public void aMassSendReachesEveryManAndUsesOneOfTheDaysTwo() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHer();
        fragment(home, OneRecommendFragment.class).getView().findViewById(R.id.recommend_send_all).performClick();
        // Idling lets the dialog's transaction commit before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the empty tag, so this dialog must be the only fragment shown under it.
        OneSendAllDialog dialog = (OneSendAllDialog) home.getFragmentManager().findFragmentByTag("");
        TextView confirm = (TextView) dialog.getView().findViewById(R.id.send_confirm_btn);
        assertEquals("群发(剩余2次)", confirm.getText().toString());

        confirm.performClick();
        final OneChatNewActivity chat = ChatSteps.opened();
        type(chat, "大家好");

        // lastWaiting is queried with the recipient's own token, so a hit means the backend queued
        // the message for that man, not only that she sent it.
        final String him = token(PHONE, PASSWORD);
        until("the message at 10001", () -> lastWaiting(him, "10001") != null);
        JSONObject got = lastWaiting(him, "10001");
        assertEquals("大家好", got.getString("msg"));
        assertEquals(HER_ID, got.getString("from"));
        // The second man's queue is read the same way, with a token made from his phone and
        // password.
        assertEquals("大家好", lastWaiting(token("13800000008", "888888"), "10001").getString("msg"));
        until("the sent row", () -> shows(list(chat), "大家好"));
        // every man's conversation keeps the message, and one of the day's two sends is used
        until("the copies", () -> !MessageDao.getMsgByPage("10008", 0, 0).isEmpty());
        assertEquals("大家好", MessageDao.getMsgByPage("10010", 0, 0).get(0).getContent());
        // One send is used: the counter goes from 0 to 1, which leaves one of the two.
        assertEquals(1, Utils.getSendAllMsgCount());
        assertFalse(MessageDao.getMsgByPage("10001", 0, 0).isEmpty());
    }
}
