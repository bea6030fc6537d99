/*
 * Hands intents straight to ActionReceiver.onReceive, with a fresh peanut.db and user 10001 signed
 * in, and checks what follows. A delayed interview answer stores two messages from the other user
 * in her chat, and the mailbox callback action starts the home screen on tab 4.
 */
package com.midenix.dongxin.broadcast;

import static com.midenix.dongxin.dao.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.home.OneHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's own broadcasts, as ActionReceiver handles them. */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    static final String ME = "10001";
    static final String HER = "10002";

    private Application app;

    @Before
    public void signIn() throws Exception {
        // Drops the cached database helper, so this test's messages go into its own data folder.
        TestSteps.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        UserPreference.saveUserId(ME);
    }

    @Test
    public void aDelayedInterviewAnswerPutsHerReplyAndPromptInTheChat() throws Exception {
        MessageBean question = new MessageBean();
        question.setSendId(HER);
        question.setReceiveId(ME);
        question.setNickName("小雨");
        question.setSex(1);
        Intent intent = new Intent(ActionReceiver.ACTION_DELAY_INTERVIEW_QA).putExtra("KEY_MESSAGE", question);

        // onReceive is called directly; no broadcast is sent and no receiver is registered.
        new ActionReceiver().onReceive(app, intent);

        // The stores can finish after onReceive returns, so the test polls until both messages are
        // there, failing after 20 s.
        until("both messages to be stored", () -> {
            List<MessageBean> chat = MessageDao.getMsgInFrom(HER);
            return chat != null && chat.size() == 2;
        });
        List<MessageBean> chat = MessageDao.getMsgInFrom(HER);
        // The chat reads back oldest first: her reply of type 10001 first, then the type 90105
        // prompt.
        assertEquals("10001", chat.get(0).getTypeId());
        assertEquals("heihei~", chat.get(0).getContent());
        assertEquals("90105", chat.get(1).getTypeId());
        assertEquals("她在等你的回答~", chat.get(1).getContent());
    }

    @Test
    public void theMailboxCallbackOpensTheMessageTab() {
        new ActionReceiver().onReceive(app, new Intent("com.zywx.paituo.callback.mailbox"));

        // Robolectric only records the start, so the intent is read back here instead of a screen
        // being opened.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OneHomeActivity.class.getName(), started.getComponent().getClassName());
        // The default -1 makes a missing KEY_TAB extra fail the check instead of matching by
        // chance.
        assertEquals(4, started.getIntExtra("KEY_TAB", -1));
    }
}
