/*
 * Robolectric tests of the IM service and IMConnect against a stub backend. Before each test the
 * database is reset, the account is logged in over HTTP, and its id and token are saved to
 * preferences; after each one the socket is disconnected. The tests cover a message sent by
 * another user and pushed over the socket into the inbox and then acknowledged, the foreground
 * notification and its channel, and a single 30-second status callback after the service is
 * recreated. Two more feed hand-built Chat objects to onMessageReceive to check deduplication by
 * msgId and that an unknown type is dropped.
 */
package com.midenix.dongxin.service;

import static com.midenix.dongxin.dao.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.StatisticsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import stubserver.BackendStub;

/** The IM socket: IMService connects IMConnect to the push stand-in, which hands messages on. */
@RunWith(RobolectricTestRunner.class)
public class IMServiceTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * ME is the account signed in before each test; HER sends the messages.
     */
    static final String ME = "10001";
    static final String HER = "10002";

    private String myToken;

    @Before
    public void signIn() throws Exception {
        TestSteps.freshDatabase();
        // The token from the backend login is what IMService and StubClient calls authenticate
        // with.
        myToken = StubClient.login("13800000001", "123456");
        UserPreference.saveUserId(ME);
        UserPreference.saveCurrentToken(myToken);
    }

    @After
    public void disconnect() {
        // IMConnect is static, so a socket left open would carry into the next test.
        IMConnect.disconnect();
    }

    @Test
    public void theImServiceConnectsAndAPushedMessageShowsAsUnread() throws Exception {
        // Flags 0 and start id 1, as a plain startService would deliver.
        Robolectric.buildService(IMService.class).create().startCommand(0, 1);
        // The backend reports the user online only once the socket is connected.
        until("the socket to connect", () ->
                StubClient.post("/user/isOnline.dx", myToken, "userId", ME).getIntValue("isOnline") == 1);

        String herToken = StubClient.login("13800000002", "222222");
        // A second session sends a text over HTTP, which the backend pushes to ME's socket.
        StubClient.post("/msg/sendNoUploadMsg.dx", herToken, "receiveId", ME, "typeId", "10001", "message", "在吗");

        until("the message to show on the conversation list", () -> !ContactsDao.getMsgInbox().isEmpty());
        MessageInboxBean conversation = ContactsDao.getMsgInbox().get(0);
        assertEquals(HER, conversation.getUserId());
        // One unread message, the one just sent.
        assertEquals(1, conversation.getUreadCount());
        assertEquals("在吗", conversation.getContent());
        assertEquals("在吗", MessageDao.getMsgByPage(HER, 20, 0).get(0).getContent());
        // the app's ack marks it delivered: polling no longer returns it
        until("the ack", () -> StubClient.post("/msg/getOffLineMsgPoll.dx", myToken).getJSONArray("list").isEmpty());
    }

    @Test
    public void theImServiceShowsAForegroundNotificationTheSystemAccepts() {
        // Captures the intent IMConnect starts the service with, so the service sees that same
        // intent.
        IMConnect.startIMService();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<IMService> controller = Robolectric.buildService(IMService.class, started).create().startCommand(0, 1);

        // Read before destroy, which is run early for the reason given below.
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        NotificationManager notifications =
                (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // EventBus is shared: leave no live service registered
        controller.destroy();
        // The notification must name a channel that the notification manager actually holds.
        assertNotNull(shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertNotNull(shown.getSmallIcon());
    }

    @Test
    public void aRecreatedImServiceKeepsOneStatusLoop() {
        // A first instance is created and destroyed before the live one starts.
        Robolectric.buildService(IMService.class).create().destroy();
        ServiceController<IMService> recreated = Robolectric.buildService(IMService.class).create();
        // 31 s is past one 30-second period, so any callback of the destroyed instance would have
        // run or been rescheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        // the destroyed service's 30 s report is gone; only the live one's is still waiting
        int loops = 0;
        // Walks the main queue's private linked list, counting callbacks whose class is nested in
        // IMService.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(IMService.class.getName() + "$")) {
                loops++;
            }
        }
        // Destroyed before the assert, so the live loop is gone even when the assert fails.
        recreated.destroy();
        assertEquals(1, loops);
    }

    private static Chat chat(String msgId, String type) {
        // A message from HER to ME with the given id and type, sent at cTime 1000.
        return JSON.parseObject("{\"msgId\":\"" + msgId + "\",\"from\":\"" + HER + "\",\"toUser\":\"" + ME
                + "\",\"type\":\"" + type + "\",\"msg\":\"你好\",\"cTime\":1000,\"nickname\":\"小雨\"}", Chat.class);
    }

    @Test
    public void aMessageThatArrivesTwiceIsStoredOnce() {
        // The same msgId arrives from two push sources, polling first and then the socket.
        IMConnect.onMessageReceive(chat("p1", "10001"), null, StatisticsUtil.PushSource.Poll);
        IMConnect.onMessageReceive(chat("p1", "10001"), null, StatisticsUtil.PushSource.Youyuan);

        List<MessageBean> chat = MessageDao.getMsgByPage(HER, 20, 0);
        // Deduplicated by msgId: one stored message and an unread count of 1, not 2.
        assertEquals(1, chat.size());
        assertEquals(1, ContactsDao.findUser(HER).getUreadCount());
    }

    @Test
    public void aTypeTheConfigDoesNotKnowIsNotStored() {
        // A type absent from the message config is dropped before storage, so no contact row
        // appears either.
        IMConnect.onMessageReceive(chat("p2", "12345"), null, StatisticsUtil.PushSource.Poll);

        assertEquals(0, MessageDao.getMsgByPage(HER, 20, 0).size());
        assertNull(ContactsDao.findUser(HER));
    }
}
