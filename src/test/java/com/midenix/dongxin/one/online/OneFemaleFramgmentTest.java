/*
 * Tests the online tab as user 10002, a woman who serves, in three lists that each belong to their
 * own fragment under the home screen. The lists are all online users, red packets that can be
 * grabbed, and orders that can be grabbed. Grabbing a packet starts a chat, shows a reply dialog,
 * removes the packet from the list and uses one of the day's grabs. Replying closes the dialog and
 * starts the chat again. Chatting from the grab list also uses a grab. The BackendStub is shared
 * by the class.
 */
package com.midenix.dongxin.one.online;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * The online tab of a woman who serves (user 10002): red packets, grab orders and online users.
 * The stand-in's men 10008 and 10010 are online; each of 10008, 10010 and 10001 has a red packet.
 */
@RunWith(RobolectricTestRunner.class)
public class OneFemaleFramgmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Logs in as 10002 and switches to the online tab, so that its fragments are attached to the
     * returned home screen.
     */
    private static OneHomeActivity onlineTab() throws Exception {
        OneHomeActivity home = logInHome("13800000002", "222222");
        tapTab(home, R.string.home_tab_online);
        return home;
    }

    @Test
    public void anOnlineUsersPictureOpensHisPage() throws Exception {
        OneHomeActivity home = onlineTab();
        OneAllOnlineFragment online = fragment(home, OneAllOnlineFragment.class);
        // Two rows, one for each online man in the backend data.
        RecyclerView list = rows(online.getView(), R.id.account_online_content, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("大伟", ((TextView) row(list, 0).findViewById(R.id.account_online_nickname)).getText().toString());
        // Only a tap on the portrait opens the page, not a tap anywhere in the row.
        row(list, 0).findViewById(R.id.account_online_portrait).performClick();

        Intent detail = nextStarted("user detail");
        assertEquals(OneDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The user id travels as a String extra under "userData".
        assertEquals("10008", detail.getStringExtra("userData"));
    }

    @Test
    public void robbingARedPacketAndReplyingOpensTheChat() throws Exception {
        final OneHomeActivity home = onlineTab();
        OneRobPacketFragment packets = fragment(home, OneRobPacketFragment.class);
        // Four rows: a header row holding the grab count, followed by the three packets.
        final RecyclerView list = rows(packets.getView(), R.id.online_recycler, 4);
        // Row 1 is the first packet, since row 0 is the header.
        TextView rob = (TextView) row(list, 1).findViewById(R.id.online_chat);
        assertEquals("抢红包", rob.getText().toString());

        rob.performClick();
        // The grab starts a chat at once, before the reply dialog appears.
        assertEquals(OneChatNewActivity.class.getName(), nextStarted("chat").getComponent().getClassName());
        until("the reply dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is looked up by the tag it is shown under, and counts only once it is
                // an OneRobPacketDialog.
                return home.getFragmentManager().findFragmentByTag("") instanceof OneRobPacketDialog;
            }
        });
        // the grabbed packet leaves the list and one of three grabs is used
        assertEquals(3, list.getAdapter().getItemCount());
        // Runs the pending rebind so that the header shows the new count before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Three grabs less the one just used leaves 2.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.online_count)).getText().toString().contains("2次"));

        final OneRobPacketDialog dialog = (OneRobPacketDialog) home.getFragmentManager().findFragmentByTag("");
        // The send button stays disabled while the answer is empty.
        assertFalse(dialog.getView().findViewById(R.id.rob_pop_chat).isEnabled());
        ((EditText) dialog.getView().findViewById(R.id.rob_pop_answer)).setText("谢谢你的红包");
        dialog.getView().findViewById(R.id.rob_pop_chat).performClick();

        until("the reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is detached once the reply has been answered, and that is the signal
                // to read the toast.
                return !dialog.isAdded();
            }
        });
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // A successful reply starts the chat a second time.
        Intent chat = nextStarted("chat after the reply");
        assertEquals(OneChatNewActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void chattingFromTheGrabListUsesOneOfTheDaysGrabs() throws Exception {
        OneHomeActivity home = onlineTab();
        OneOnlineFragment grabs = fragment(home, OneOnlineFragment.class);
        // Three rows: a header with the day's grab count, followed by two orders.
        final RecyclerView list = rows(grabs.getView(), R.id.online_recycler, 3);
        // Five grabs are left before any chat.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.online_count)).getText().toString().contains("5次"));

        // Row 1 is the first order, since row 0 is the header.
        row(list, 1).findViewById(R.id.online_chat).performClick();

        assertEquals(OneChatNewActivity.class.getName(), nextStarted("chat").getComponent().getClassName());
        // The header refreshes after the chat starts, and it shows one fewer grab, 5 - 1 = 4.
        until("the count to drop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) row(list, 0).findViewById(R.id.online_count)).getText().toString().contains("4次");
            }
        });
    }
}
