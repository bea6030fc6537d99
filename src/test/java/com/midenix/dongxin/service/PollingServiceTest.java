/*
 * Checks two services against BackendStub. PollingService fetches messages waiting on the server
 * and confirms them. InboxPollingService, when started, starts IMService. Each test begins from a
 * fresh database. The first test logs in both users through StubClient and saves the user id and
 * token in UserPreference before starting the service.
 */
package com.midenix.dongxin.service;

import static com.midenix.dongxin.dao.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.dao.MessageDao;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** The polling services: PollingService fetches what the socket missed, InboxPollingService restarts the socket. */
@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    static final String ME = "10001";
    static final String HER = "10002";

    @Before
    public void setUp() throws Exception {
        TestSteps.freshDatabase();
    }

    @Test
    public void thePollingServiceFetchesTheInboxAndConfirmsIt() throws Exception {
        final String myToken = StubClient.login("13800000001", "123456");
        UserPreference.saveUserId(ME);
        UserPreference.saveCurrentToken(myToken);
        // She sends both messages before the service starts, so they wait on the server as offline
        // messages.
        String herToken = StubClient.login("13800000002", "222222");
        StubClient.post("/msg/sendNoUploadMsg.dx", herToken, "receiveId", ME, "typeId", "10001", "message", "你好");
        StubClient.post("/msg/sendNoUploadMsg.dx", herToken, "receiveId", ME, "typeId", "10001", "message", "在吗");

        // The service is created and started by hand, because Robolectric does not run services on
        // its own.
        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);

        until("both messages to be stored", () -> MessageDao.getMsgByPage(HER, 20, 0).size() == 2);
        // Both messages arrive unread, so the conversation counts 2.
        assertEquals(2, ContactsDao.findUser(HER).getUreadCount());
        // Checked from the server side: once the service has confirmed, a fresh offline poll with
        // his token returns an empty list.
        until("the service to confirm them", () ->
                StubClient.post("/msg/getOffLineMsgPoll.dx", myToken).getJSONArray("list").isEmpty());
    }

    @Test
    public void theInboxPollingServiceStartsTheImService() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(InboxPollingService.class).create().startCommand(0, 1);

        // Robolectric records startService instead of running it, so the next started service
        // intent shows what InboxPollingService launched.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(IMService.class.getName(), started.getComponent().getClassName());
    }
}
