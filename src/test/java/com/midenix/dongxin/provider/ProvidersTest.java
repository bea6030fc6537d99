/*
 * Exercises the app's content providers through their contract helpers. The user provider keeps
 * and returns the signed-in user. The message provider stores notes, and the contacts provider
 * keeps one conversation per peer with an unread count. Every test starts from freshDatabase with
 * user 10001 inserted and set as the application's current user before any note is written. The
 * last test checks that an unknown path under the message authority is refused.
 */
package com.midenix.dongxin.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.net.Uri;

import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsContract;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.dao.MessageContract;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.MessageInboxView;
import com.midenix.dongxin.model.bean.MessageView;
import com.midenix.dongxin.model.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The three content providers the manifest declares, reached through their contracts. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    static final String ME = "10001";
    static final String HER = "10002";

    private ContentResolver resolver;

    @Before
    public void signIn() throws Exception {
        // Clears stored rows so the counts asserted below start from zero.
        TestSteps.freshDatabase();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        User user = new User();
        user.setUserId(ME);
        user.setMobileNo("13800000001");
        user.setToken("t1");
        assertTrue(OnePeanutContract.UserEntry.insertUser(resolver, user));
        // Also marks 10001 as the current user in memory, not only in the provider.
        MyApplication.getInstance().getUser_2().setUserId(ME);
    }

    @Test
    public void thePeanutProviderKeepsTheSignedInUser() {
        // Reads back the newest inserted user, which with a single insert is the one from setUp.
        User kept = OnePeanutContract.getNewestUser(resolver);
        assertEquals(ME, kept.getUserId());
        assertEquals("t1", kept.getToken());
    }

    @Test
    public void theMessageProviderStoresANoteAndTheContactsProviderItsConversation() {
        MessageView note = new MessageView();
        note.setSendId(ME);
        note.setReceiveId(HER);
        note.setMsgType("12");
        note.setContent("你好");
        note.setSendTime(1000L);
        note.setIsCreateByMyself(true);
        MessageContract.InsertMsg(resolver, note);

        // Notes are looked up by the other party's id.
        List<MessageView> notes = MessageContract.getMsgByPage(resolver, HER, 0, 20);
        assertEquals(1, notes.size());
        assertEquals("你好", notes.get(0).getContent());

        // Storing the note also created her conversation row.
        assertTrue(ContactsContract.queryConversationById(resolver, HER));
        List<MessageInboxView> inbox = ContactsContract.getMsgInbox(resolver, 0);
        assertEquals(1, inbox.size());
        assertEquals(HER, inbox.get(0).getReceiveId());
        assertEquals("你好", inbox.get(0).getContent());
        assertEquals(0, inbox.get(0).getUreadCount());
    }

    @Test
    public void aReceivedNoteCountsAsUnreadInItsConversation() {
        // Two incoming notes from the same peer land in one conversation, and each counts as
        // unread, giving 2.
        for (String text : new String[]{"在吗", "你好"}) {
            MessageView note = new MessageView();
            note.setSendId(HER);
            note.setReceiveId(ME);
            note.setMsgType("12");
            note.setContent(text);
            note.setSendTime(1000L);
            note.setIsCreateByMyself(false);
            MessageContract.InsertMsg(resolver, note);
        }

        List<MessageInboxView> inbox = ContactsContract.getMsgInbox(resolver, 0);
        assertEquals(1, inbox.size());
        assertEquals(2, inbox.get(0).getUreadCount());
        // No note involved 10003, so no conversation exists for that id.
        assertFalse(ContactsContract.queryConversationById(resolver, "10003"));
    }

    @Test
    public void aPathNoProviderKnowsIsRefused() {
        try {
            // The resolver passes on the IllegalArgumentException the provider throws for a path
            // it does not match.
            resolver.query(Uri.withAppendedPath(MessageContract.AUTHORITY_URI, "message/unknown"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
