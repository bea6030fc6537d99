/*
 * Covers how the home screen chooses and switches tabs: after a real login, from an Intent built
 * the way IntentUtils.startHome builds it, by tapping the tab bar, and from the head banner raised
 * by the unread-message and wish-reply broadcasts. homeIntent captures the Intent a plain activity
 * would start. startHome launches the home with that Intent and drains the main looper. fragment
 * and shown find a tab's fragment by class among the support fragments. Tabs are compared by
 * index: 0 is recommend, 2 is wish, 3 is play or online depending on the user's level, and 4 is
 * messages.
 */
package com.midenix.dongxin.one.home;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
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

import com.dalmerel.net.APIClient;
import com.dalmerel.net.ApiInterceptor;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.one.chat.OneMessageFragment;
import com.midenix.dongxin.one.city.OneCityFragment;
import com.midenix.dongxin.one.online.OneFemaleFramgment;
import com.midenix.dongxin.one.play.OneAllPlayFragment;
import com.midenix.dongxin.one.recommend.OneMainFragment;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.one.wish.OneWishFragment;
import com.midenix.dongxin.one.wish.OneWishListFragment;
import com.midenix.dongxin.util.IntentUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.BackendStub;

/** The home screen started as the app starts it: after login, or from an Intent of IntentUtils.startHome. */
@RunWith(RobolectricTestRunner.class)
public class OneHomeActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The Intent that IntentUtils.startHome(tab, ...) sends from a screen. */
    private static Intent homeIntent(int tab) {
        // A plain activity is set up only to be the sender; Robolectric records the Intent it
        // starts instead of starting the home.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startHome(tab, from);
        // This returns null if startHome started no screen.
        return shadowOf(from).getNextStartedActivity();
    }

    private static OneHomeActivity startHome(Intent intent) {
        OneHomeActivity home = Robolectric.buildActivity(OneHomeActivity.class, intent).setup().get();
        // Idling the main looper runs posted work such as fragment transactions, so the tab state
        // is settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The first fragment of the class wins. When none is present, an AssertionError names the
     * class, so the test fails with a clear message instead of a NullPointerException.
     */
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
        // Inactive tab fragments are expected to be hidden, not removed. A fragment that is absent
        // fails inside fragment instead of reading as hidden.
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

    /** The tabs are those of the user who has just logged in, even before her profile has come. */
    @Test
    public void eachLoginShowsItsUsersTabs() throws Exception {
        // 10009 pays for company (level -1): tab 3 is play
        OneHomeActivity his = logInHome("13800000009", "999999");
        tapTab(his, R.string.home_tab_play);
        assertTrue(shownTab(his) instanceof OneAllPlayFragment);

        // 10002 serves (level 0): tab 3 is online, and her wish tab holds her wish list; her
        // profile (UserProvider.load) is held back until then
        final CountDownLatch profile = new CountDownLatch(1);
        // The interceptor holds back her profile response until the latch opens. This way the tabs
        // checked below can only come from the login, not from her profile.
        APIClient.addInterceptor("/space/getMeUserInfo.dx", new ApiInterceptor() {
            @Override
            protected String onResponseFilter(String path, String content) {
                try {
                    // The wait is capped at 20 seconds. On timeout, await returns false and the
                    // content passes through unchanged, so a stuck test cannot hang forever.
                    profile.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // This restores the interrupt flag that await cleared, so code further up can
                    // still see it.
                    Thread.currentThread().interrupt();
                }
                return content;
            }
        }, false);
        try {
            OneHomeActivity hers = logInHome("13800000002", "222222");
            tapTab(hers, R.string.home_tab_online);
            assertTrue(shownTab(hers) instanceof OneFemaleFramgment);
            tapTab(hers, R.string.home_tab_wish);
            // fragment throws if no wish list fragment is present, so the call itself is the
            // assertion.
            fragment(hers, OneWishListFragment.class);
        } finally {
            // Opening the latch in finally releases the held response even when an assertion above
            // fails.
            profile.countDown();
            // the default client is shared: leave the path without a hold
            APIClient.addInterceptor("/space/getMeUserInfo.dx", new ApiInterceptor() {
            }, false);
        }
        // UserProvider outlives the test: leave no profile load waiting for an answer
        SignInSteps.until("her profile's answer", () -> !(boolean) ReflectionHelpers.getField(UserProvider.getInstance(), "loading"));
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
        // Tab 9 is past the last tab, 4, and the home falls back to tab 0 instead of failing.
        OneHomeActivity home = startHome(homeIntent(9));

        assertEquals(0, home.getCurrentTab());
        assertTrue(shown(home, OneMainFragment.class));
    }

    /** OneBaseActivity shows the banner on the home's tab 1 (ToolsUtil.isShowBannerActivity). */
    @Test
    public void unreadBannerOpensMessages() {
        OneHomeActivity home = startHome(homeIntent(1));

        // The count passed here, 3, is the one the banner text below must show.
        IntentUtils.sendHeadViewBroadcast(1, 3);
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // banner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.headerViewNew.getVisibility());
        assertEquals("3条未读消息，点击快速查看", home.headerViewNew.content.getText().toString());

        // One tap on the banner's content must both switch to messages and hide the banner.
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

        // This broadcast brings its own banner text; after the tap the test expects the wish tab,
        // index 2.
        IntentUtils.sendHeadViewBroadcast(3, 0, "刚刚有人回复了你的愿望，快来查看吧~", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.headerViewNew.getVisibility());

        home.headerViewNew.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, home.getCurrentTab());
        assertTrue(shown(home, OneWishFragment.class));
        // The city fragment must be hidden once the wish tab shows.
        assertFalse(shown(home, OneCityFragment.class));
    }
}
