/*
 * Robolectric tests of user 10001's notices against a stub backend. The first test inserts the
 * welcome notice and checks the my-space badge and the list row. The second pushes three notices
 * through the IM handler and reads the second history page straight from NotifyContract. The third
 * pushes a rejected-post notice and checks that tapping its row clears the unread marker both on
 * screen and in the database. Pushed notices are stored in the background, so each test polls the
 * contract until the rows exist.
 */
package com.midenix.dongxin.one.myspace.noti;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.IMConnect;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import stubserver.BackendStub;

/**
 * The notices of user 10001: the welcome notice that registering leaves, counted unread on the
 * my-space tab and listed on the notices screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceNotifyActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void theWelcomeNoticeIsCountedAndListed() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        // Inserts the welcome notice that a new registration leaves, after login and before the
        // tab is shown.
        OneMySpaceNotiManager.insertRegistMsg();
        tapTab(home, R.string.home_tab_my_space);
        final View tab = shownTab(home).getView();
        final View noti = tab.findViewById(R.id.noti);
        // The badge on the notice entry shows the unread count, here just the welcome notice.
        until("the unread badge", () -> "1".equals(text(noti, R.id.content)));

        OneSpaceNotifyActivity notices = SignInSteps.open(tap(tab, R.id.noti));
        // row 0 is the list's header
        View first = row(rows(notices.getWindow().getDecorView(), R.id.recycler_view, 2), 1);
        assertEquals("欢迎来到动心，完善资料能认识更多朋友", text(first, R.id.tv_sys_notice_content));
    }

    @Test
    public void theSecondPageOfHistoryHoldsTheOlderNotices() throws Exception {
        SignInSteps.logIn();
        // Three notices of the same type and ext, sent at 1000, 2000 and 3000 ms, so their order
        // is known.
        final String[] msgIds = {notice("220701", "{group:1}", 1000), notice("220701", "{group:1}", 2000),
                notice("220701", "{group:1}", 3000)};
        until("the notices stored", () -> NotifyContract.findByMsgId(msgIds[0]) != null
                && NotifyContract.findByMsgId(msgIds[1]) != null && NotifyContract.findByMsgId(msgIds[2]) != null);

        // Asks for page "2" with two notices a page. Newest first, the 3000 and 2000 notices fill
        // page 1, which leaves the 1000 one, msgIds[0], for page 2.
        List<NotifyCommonObj> second = NotifyContract.findMoreHistory(RuntimeEnvironment.getApplication(), "2",
                NotifyContract.GROUP_TYPE_LIKE, "2");
        // The rows are deleted before the asserts run, so they are removed even when an assert
        // fails.
        for (String msgId : msgIds) {
            NotifyContract.deleteNotifyByMsgId(RuntimeEnvironment.getApplication(), msgId);
        }
        // newest first, so page 2 of two a page holds only the oldest
        assertEquals(1, second.size());
        assertEquals(msgIds[0], second.get(0).getMsgId());
    }

    @Test
    public void tappingARejectedPostNoticeMarksItRead() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        // Its ext carries the post's description "我的动态", which the row shows.
        final String msgId = notice("220206", "{\"dynamicBean\":{\"contentDesc\":\"我的动态\",\"type\":0}}",
                System.currentTimeMillis());
        until("the notice stored", () -> NotifyContract.findByMsgId(msgId) != null);
        tapTab(home, R.string.home_tab_my_space);

        OneSpaceNotifyActivity notices = SignInSteps.open(tap(shownTab(home).getView(), R.id.noti));
        // row 0 is the list's header; unread and newest, this notice comes first
        final View row = row(rows(notices.getWindow().getDecorView(), R.id.recycler_view, 2), 1);
        assertEquals("我的动态", text(row, R.id.tv_dynamic_txt));
        // The unread dot is visible before the tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_unread).getVisibility());
        row.performClick();
        // Both the row's dot and the stored isRead flag must change.
        until("the notice read", () -> row.findViewById(R.id.img_unread).getVisibility() == View.GONE
                && NotifyContract.findByMsgId(msgId).getIsRead() == 1);
    }

    /** Hands a notice pushed to the signed-in user to the app, which stores it in the background. */
    private static String notice(String type, String ext, long sendTime) {
        // Each notice gets a random UUID as its msgId, so callers can find it again with
        // findByMsgId.
        Chat chat = new Chat();
        chat.setMsgId(UUID.randomUUID().toString());
        chat.setType(type);
        chat.setMsg("notice");
        chat.setExt(ext);
        // Addressed to the user stored in preferences, the one who is signed in.
        chat.setToUser(UserPreference.getUserId());
        chat.setcTime(sendTime);
        // Storage happens in the background, so callers must poll before they read.
        IMConnect.handleNotiPushMsg(chat);
        return chat.getMsgId();
    }
}
