package com.midenix.dongxin.one.home;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.chat.OneMessageFragment;
import com.midenix.dongxin.one.city.OneCityFragment;
import com.midenix.dongxin.one.play.OneAllPlayFragment;
import com.midenix.dongxin.one.recommend.OneMainFragment;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.one.wish.OneWishFragment;
import com.midenix.dongxin.util.IntentUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** The home screen started as the app starts it: after login, or from an Intent of IntentUtils.startHome. */
@RunWith(RobolectricTestRunner.class)
public class OneHomeActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The Intent that IntentUtils.startHome(tab, ...) sends from a screen. */
    private static Intent homeIntent(int tab) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startHome(tab, from);
        return shadowOf(from).getNextStartedActivity();
    }

    private static OneHomeActivity startHome(Intent intent) {
        OneHomeActivity home = Robolectric.buildActivity(OneHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Fragment fragment(OneHomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The tab's fragment is in the activity and not hidden. */
    private static boolean shown(OneHomeActivity home, Class<?> type) {
        return !fragment(home, type).isHidden();
    }

    @Test
    public void homeOpensOnRecommendAfterLogin() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);

        assertEquals(0, home.getCurrentTab());
        assertTrue(shown(home, OneMainFragment.class));
        assertTrue(MyApplication.getInstance().isInMainStack());
        // 10001 has no level (-1): not a server, so tab 3 is play
        tapTab(home, R.string.home_tab_play);
        assertEquals(3, home.getCurrentTab());
        assertTrue(shown(home, OneAllPlayFragment.class));
    }

    @Test
    public void tappingATabSwitchesToIt() {
        OneHomeActivity home = startHome(homeIntent(0));

        tapTab(home, R.string.home_tab_message);

        assertEquals(4, home.getCurrentTab());
        assertTrue(shown(home, OneMessageFragment.class));
        assertFalse(shown(home, OneMainFragment.class));
    }

    @Test
    public void intentOpensTheTabItNames() {
        OneHomeActivity home = startHome(homeIntent(4));

        assertEquals(4, home.getCurrentTab());
        assertTrue(shown(home, OneMessageFragment.class));
    }

    @Test
    public void tabOutsideTheBarOpensRecommend() {
        OneHomeActivity home = startHome(homeIntent(9));

        assertEquals(0, home.getCurrentTab());
        assertTrue(shown(home, OneMainFragment.class));
    }

    /** OneBaseActivity shows the banner on the home's tab 1 (ToolsUtil.isShowBannerActivity). */
    @Test
    public void unreadBannerOpensMessages() {
        OneHomeActivity home = startHome(homeIntent(1));

        IntentUtils.sendHeadViewBroadcast(1, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.headerViewNew.getVisibility());
        assertEquals("3条未读消息，点击快速查看", home.headerViewNew.content.getText().toString());

        home.headerViewNew.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, home.getCurrentTab());
        assertTrue(shown(home, OneMessageFragment.class));
        assertEquals(View.GONE, home.headerViewNew.getVisibility());
    }

    /** IMConnect's banner for a reply to the user's wish leads to the wish tab. */
    @Test
    public void wishBannerOpensWish() {
        OneHomeActivity home = startHome(homeIntent(1));

        IntentUtils.sendHeadViewBroadcast(3, 0, "刚刚有人回复了你的愿望，快来查看吧~", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.headerViewNew.getVisibility());

        home.headerViewNew.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, home.getCurrentTab());
        assertTrue(shown(home, OneWishFragment.class));
        assertFalse(shown(home, OneCityFragment.class));
    }
}
