/*
 * Tests the message and conversation stores on a fresh peanut.db with user 10001 signed in. Most
 * tests build messages with message() and store them through receive(), which makes the same three
 * writes the app makes for an incoming message: insert the message, mark it shown, and refresh the
 * conversation row. The assertions then read back the conversation list, single conversations and
 * the badge count. They check unread counting, hidden conversations, scoping to the signed-in
 * account, bound SQL arguments, page order, VIP updates and deletion by time.
 */
package com.midenix.dongxin.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Messages and the conversation list (message_new, contacts_new). */
@RunWith(RobolectricTestRunner.class)
public class ContactsDaoTest {

    static final String ME = "10001";
    static final String HER = "10002";

    @Before
    public void signIn() throws Exception {
        // Drops the cached database helper, so every test starts from an empty peanut.db in its
        // own folder.
        TestSteps.freshDatabase();
        UserPreference.saveUserId(ME);
    }

    /**
     * Builds a text message of type 10001 with a fixed nickname and avatar; it is marked as
     * created by myself only when the sender is ME.
     */
    static MessageBean message(String msgId, String from, String to, String text, long time) {
        MessageBean bean = new MessageBean();
        bean.setMsgId(msgId);
        bean.setTypeId("10001");
        bean.setSendId(from);
        bean.setReceiveId(to);
        bean.setNickName("小雨");
        bean.setAvatar("http://test.service-d.example/files/avatar.png");
        bean.setContent(text);
        bean.setSendTime(time);
        bean.setIsCreateByMyself(ME.equals(from));
        return bean;
    }

    /** As IMConnect.handleMsg stores a message it displays. */
    private static void receive(MessageBean bean) {
        MessageDao.insertMsg(bean);
        MessageDao.updateShow(bean.getSendId(), bean.getReceiveId(), true, false);
        ContactsDao.updateShow(bean.getSendId(), true, true);
    }

    @Test
    public void aReceivedMessageIsStoredAndShowsAsUnreadOnTheConversationList() {
        receive(message("m1", HER, ME, "你好", 1000L));
        receive(message("m2", HER, ME, "在吗", 2000L));

        List<MessageInboxBean> inbox = ContactsDao.getMsgInbox();
        assertEquals(1, inbox.size());
        MessageInboxBean conversation = inbox.get(0);
        assertEquals(HER, conversation.getUserId());
        // Two received messages from her give an unread count of 2, and the row shows the newer
        // one, 在吗 at 2000.
        assertEquals(2, conversation.getUreadCount());
        assertEquals("在吗", conversation.getContent());
        assertEquals("小雨", conversation.getNickName());
        assertEquals(2000L, conversation.getSendTime());

        // The chat reads back oldest first, so 你好 at 1000 comes before 在吗 at 2000.
        List<MessageBean> chat = MessageDao.getMsgByPage(HER, 20, 0);
        assertEquals(2, chat.size());
        assertEquals("你好", chat.get(0).getContent());
        // A freshly received message has status 0.
        assertEquals(0, chat.get(1).getMsgStatus());
    }

    @Test
    public void ownMessagesDoNotRaiseTheUnreadCountAndOpeningTheChatClearsIt() {
        receive(message("m1", HER, ME, "你好", 1000L));
        // ME's own reply is stored and the conversation refreshed without going through receive:
        // unread stays 1, but the reply becomes the latest content.
        MessageDao.insertMsg(message("m2", ME, HER, "你好呀", 2000L));
        ContactsDao.updateShow(HER, true, true);

        MessageInboxBean conversation = ContactsDao.findUser(HER);
        assertEquals(1, conversation.getUreadCount());
        assertEquals("你好呀", conversation.getContent());

        // Setting unread to zero, as opening the chat does, leaves the row in place with a count
        // of 0.
        ContactsDao.updateUnreadCountZero(HER, true);
        assertEquals(0, ContactsDao.findUser(HER).getUreadCount());
    }

    @Test
    public void aConversationNotShownIsOnlyInTheFullList() {
        MessageBean greeting = message("m1", HER, ME, "你好", 1000L);
        // isShow 2 keeps the conversation out of getMsgInbox, while getMsgInboxPage still lists
        // it.
        greeting.setIsShow(2);
        MessageDao.insertMsg(greeting, false, true);

        assertEquals(0, ContactsDao.getMsgInbox().size());
        assertEquals(1, ContactsDao.getMsgInboxPage().size());
    }

    @Test
    public void anotherAccountsConversationsAreNotListed() {
        receive(message("m1", HER, ME, "你好", 1000L));
        // Switching the signed-in id scopes every read to account 10008, so her conversation
        // stored under 10001 is no longer found.
        UserPreference.saveUserId("10008");

        assertEquals(0, ContactsDao.getMsgInbox().size());
        assertNull(ContactsDao.findUser(HER));
    }

    @Test
    public void idsAreBoundAsValuesNotSplicedIntoTheSql() {
        // The quote in 10'09 would break an SQL string built by concatenation; both reads
        // succeeding shows the id is passed as a bound argument.
        String odd = "10'09";
        receive(message("m1", odd, ME, "hi", 1000L));

        assertEquals(1, ContactsDao.findUser(odd).getUreadCount());
        assertEquals("http://test.service-d.example/files/avatar.png", ContactsDao.findUserIconById(odd));
    }

    @Test
    public void usersComeInPagesNewestFirst() {
        // 25 senders, 20000 to 20024, each one millisecond later than the previous, so 20024 is
        // the newest.
        for (int i = 0; i < 25; i++) {
            receive(message("m" + i, String.valueOf(20000 + i), ME, "hi", 1000L + i));
        }

        List<String> first = ContactsDao.getUsers(0, 20);
        assertEquals(20, first.size());
        assertEquals("20024", first.get(0));
        // The second page holds the remaining 25 - 20 = 5 users.
        assertEquals(5, ContactsDao.getUsers(20, 40).size());
    }

    @Test
    public void aVipUpdateWithoutASigningStateKeepsTheStoredOne() {
        receive(message("m1", HER, ME, "你好", 1000L));
        ContactsDao.updateVipLevelAndAlipaySign(HER, 1, 1, 5000L, false);
        // A signing state of -1 leaves the stored one alone: level and expire time become 2 and
        // 9000, while alipaySign stays 1.
        ContactsDao.updateVipLevelAndAlipaySign(HER, 2, -1, 9000L, false);

        MessageInboxBean conversation = ContactsDao.findUser(HER);
        assertEquals(2, conversation.getVipLevel());
        assertEquals(1, conversation.getAlipaySign());
        assertEquals(9000L, conversation.getExpireTime());
    }

    @Test
    public void clearingByTimeRemovesOnlyOlderConversations() {
        receive(message("m1", HER, ME, "old", 1000L));
        receive(message("m2", "10003", ME, "new", 5000L));

        // Only her conversation, last active at 1000, is older than 3000; deleteByTime removes it
        // and keeps 10003 at 5000.
        assertEquals(1, ContactsDao.query(3000L).size());
        ContactsDao.deleteByTime(3000L, true);

        assertNull(ContactsDao.findUser(HER));
        assertNotNull(ContactsDao.findUser("10003"));
    }

    @Test
    public void theBadgeCountSumsTheShownConversations() throws Exception {
        receive(message("m1", HER, ME, "a", 1000L));
        receive(message("m2", HER, ME, "b", 2000L));
        receive(message("m3", "10003", ME, "c", 3000L));
        MessageBean hidden = message("m4", "10004", ME, "d", 4000L);
        hidden.setIsShow(2);
        MessageDao.insertMsg(hidden, false, true);

        final AtomicInteger count = new AtomicInteger(-1);
        // The count arrives through a callback; the AtomicInteger starts at -1 to mean not yet
        // called and makes the value written by the callback visible to this thread.
        ContactsDao.statisticsUnreadCountInbackground(new ContactsDao.Callback() {
            @Override
            public void onResultCallback(int unreadCount) {
                count.set(unreadCount);
            }
        });
        TestSteps.until("the count", () -> count.get() >= 0);
        // Two unread from her plus one from 10003 give 3; the hidden 10004 conversation adds
        // nothing.
        assertEquals(3, count.get());
    }
}
