/*
 * Follows the welcome notice from storage into two places: the my-space badge and the notices
 * list. The test logs in, inserts the notice through OneMySpaceNotiManager, then opens the tab,
 * waits for its unread count, and opens the notices screen from the tab's entry. The BackendStub
 * is shared by the class.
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

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // Inserted after login and before the tab opens, so that the tab's first count already
        // includes it.
        OneMySpaceNotiManager.insertRegistMsg();
        tapTab(home, R.string.home_tab_my_space);
        final View tab = shownTab(home).getView();
        final View noti = tab.findViewById(R.id.noti);
        // The badge is filled in after the tab shows, so the test waits for the count of one
        // inserted notice.
        until("the unread badge", () -> "1".equals(text(noti, R.id.content)));

        // tap() returns the Intent that the entry starts, and SignInSteps.open turns it into the
        // running screen.
        OneSpaceNotifyActivity notices = SignInSteps.open(tap(tab, R.id.noti));
        // row 0 is the list's header
        View first = row(rows(notices.getWindow().getDecorView(), R.id.recycler_view, 2), 1);
        assertEquals("欢迎来到动心，完善资料能认识更多朋友", text(first, R.id.tv_sys_notice_content));
    }
}
