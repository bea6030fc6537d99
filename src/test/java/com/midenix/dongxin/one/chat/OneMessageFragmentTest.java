/*
 * Drives the home screen's message tab end to end. Each test signs in as him, starts the IM
 * service for his account, has her account send one message through the backend, and waits until
 * her nickname appears in the tab's list. The shared helper herConversationShown does that setup
 * and returns the fragment. One test then taps the first real row, after any header views; the
 * other taps the delete control. The class rule keeps one backend for all tests, and the after
 * hook disconnects IM and closes chats so the next test starts with no socket open.
 */
package com.midenix.dongxin.one.chat;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_NICK;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PASSWORD;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PHONE;
import static com.midenix.dongxin.one.chat.ChatSteps.HIS_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.shows;
import static com.midenix.dongxin.one.chat.ChatSteps.token;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.util.IMConnect;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * The conversation list on the home screen's message tab of user 10001, filled by a message from
 * user 10002 that arrives over the IM socket.
 */
@RunWith(RobolectricTestRunner.class)
public class OneMessageFragmentTest {

    /**
     * Static because a ClassRule must be; every test in the class talks to this one backend.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @After
    public void disconnect() {
        // Closing the socket here means each test's runImService starts from no connection.
        IMConnect.disconnect();
        ChatSteps.closeChats();
    }

    /** Signs in as 10001, lets 10002 write to him and opens his message tab on her conversation. */
    private static OneMessageFragment herConversationShown(OneHomeActivity home) throws Exception {
        // Runs before sendAs so that her message arrives over a socket that is already open.
        ChatSteps.runImService(PHONE, PASSWORD);
        ChatSteps.sendAs(token(HER_PHONE, HER_PASSWORD), HIS_ID, "10001", "在吗");
        tapTab(home, R.string.home_tab_message);
        final OneMessageFragment messages = fragment(home, OneMessageFragment.class);
        // The message comes in asynchronously over the socket, so until polls for her nickname
        // rather than asserting at once.
        until("her conversation", () -> shows(list(messages), HER_NICK));
        return messages;
    }

    private static ListView list(OneMessageFragment messages) {
        return (ListView) messages.getView().findViewById(R.id.tab4_layout_list);
    }

    @Test
    public void aReceivedMessageListsItsConversationWhichOpensTheChat() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        OneMessageFragment messages = herConversationShown(home);
        ListView list = list(messages);
        // her one unread message
        assertEquals(true, shows(list, "1"));

        // A ListView puts its header rows first, so the header count is the position of the first
        // conversation: 0 with no headers, 1 with one header.
        int row = list.getHeaderViewsCount();
        // performItemClick takes the row view, its position and an id; the position is passed
        // again as the id.
        list.performItemClick(list.getChildAt(row), row, row);
        // Idling the main looper runs the work the click posted, so the started intent is recorded
        // before nextStarted looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = nextStarted("her chat");
        assertEquals(OneChatNewActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the conversation as a parcelable under key_inbox, so her id and
        // nickname must both travel in it.
        MessageInboxBean inbox = chat.getParcelableExtra("key_inbox");
        assertEquals(HER_ID, inbox.getUserId());
        assertEquals(HER_NICK, inbox.getNickName());
    }

    @Test
    public void clearingOlderMessagesEmptiesTheList() throws Exception {
        OneHomeActivity home = ChatSteps.logInAsHim();
        final OneMessageFragment messages = herConversationShown(home);

        messages.getView().findViewById(R.id.message_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the empty tag, so this dialog has to be the only fragment on the home
        // screen under that tag.
        OneChatClearDialog clear = (OneChatClearDialog) home.getFragmentManager().findFragmentByTag("");
        // days and hours left at 0: everything before now goes
        clear.getDialog().findViewById(R.id.clear_sure).performClick();

        // Clearing finishes asynchronously; the empty page turning visible is the sign that the
        // list was reloaded.
        until("the empty page", () -> messages.getView().findViewById(R.id.tab4_empty_page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(messages).getVisibility());
    }
}
