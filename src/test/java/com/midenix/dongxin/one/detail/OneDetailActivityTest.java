/*
 * Opens user pages the way lists do, through IntentUtils.startDetailActivity. It builds the
 * started intent with SignInSteps.open and waits until the user info layout turns visible. The
 * local helpers find a support fragment by type and search a view tree recursively for an exact
 * text. Each test then works one part of the page: the info tab, the album viewer, the interaction
 * tab, following, and saying hi. The two tests that change state, following and saying hi, each
 * use a user id that no other test opens.
 */
package com.midenix.dongxin.one.detail;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.city.OneSayHiDao;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.view.custome.TabIndictor;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * A user's page, opened as a list opens it (IntentUtils.startDetailActivity), by user 10001
 * against the backend stand-in: info, album, interactions, follow and say hi.
 */
@RunWith(RobolectricTestRunner.class)
public class OneDetailActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one opens pages as the default signed-in user.
        SignInSteps.logIn();
    }

    private static OneDetailActivity openPage(String userId) throws Exception {
        // Starts the page from the application context, the same entry a list uses; nextStarted
        // then picks up that intent.
        IntentUtils.startDetailActivity(RuntimeEnvironment.getApplication(), userId);
        final OneDetailActivity page = SignInSteps.open(nextStarted("the user's page"));
        // The info loads from the backend after the screen is created, so the user layout's
        // visibility is polled.
        until("the user's info", () -> page.findViewById(R.id.detail_user_layout).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Searches only the support fragment manager's top-level fragments, so nested child fragments
     * are not found. A miss fails the test with an AssertionError naming the type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Searches the view tree depth first and matches only a TextView whose whole text equals the
     * string, so partial text never matches. Buttons extend TextView and so match as well.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aListOpensTheUsersPageWithHerInfo() throws Exception {
        OneDetailActivity page = openPage("10002");

        assertEquals("小雨", text(page, R.id.detail_nick));
        assertEquals("34", text(page, R.id.detail_age));
        assertEquals(View.VISIBLE, page.findViewById(R.id.one_info_say_layout).getVisibility());
        // the info tab: her introduction, basic and detail info, interests
        final OneInfoFragment info = fragment(page, OneInfoFragment.class);
        RecyclerView rows = (RecyclerView) info.getView().findViewById(R.id.info_content);
        assertEquals(4, rows.getAdapter().getItemCount());
        // The introduction text is bound after the rows exist, so it is polled rather than
        // asserted at once.
        until("her introduction", () -> shows(info.getView(), "周末一起吃饭吧"));
    }

    @Test
    public void aPhotoOfTheAlbumOpensBigAndSwipes() throws Exception {
        OneDetailActivity page = openPage("10005");
        final RecyclerView photos = (RecyclerView) page.findViewById(R.id.detail_total_picture);
        // Waits for a bound holder at position 2, the third photo, so that all three exist before
        // the second is clicked.
        until("her album", () -> photos.getAdapter() != null && photos.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, photos.getAdapter().getItemCount());

        // Clicking position 1 opens the album at the second photo, so the counter reads 2 of 3.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent big = nextStarted("the album");
        assertEquals(OneDetailAlbumActivity.class.getName(), big.getComponent().getClassName());
        OneDetailAlbumActivity album = SignInSteps.open(big);
        assertEquals("相册详情(2/3)", text(album, R.id.detail_album_num));

        ((ViewPager) album.findViewById(R.id.detail_album_view_pager)).setCurrentItem(2);
        // Idling lets the pager's page change reach the counter, which then reads 3 of 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("相册详情(3/3)", text(album, R.id.detail_album_num));
        // The third photo's caption is searched from the decor view, that is, across the whole
        // window.
        assertTrue(shows(album.getWindow().getDecorView(), "山里的清晨"));
    }

    @Test
    public void theInteractionTabShowsHerInteractions() throws Exception {
        OneDetailActivity page = openPage("10002");
        TabIndictor tabs = (TabIndictor) page.findViewById(R.id.detail_tab_indictor);
        // Child 1 of the indicator is the second tab.
        assertEquals("互动", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping that tab moves the pager to index 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.detail_view_pager)).getCurrentItem());
        final View interact = fragment(page, OneDetailInteractFragment.class).getView();
        final RecyclerView list = (RecyclerView) interact.findViewById(R.id.detail_interact_recycler);
        // The interactions load asynchronously; the poll ends once a row with the expected type
        // text is shown.
        until("her interactions", () -> list.getAdapter() != null && shows(list, "视频约聊"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(list, "温柔(12)"));
        // With one interaction shown, the empty note stays hidden.
        assertEquals(View.GONE, interact.findViewById(R.id.detail_interact_empty).getVisibility());
        // a video interaction offers a video call
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_conversation).getVisibility());
    }

    @Test
    public void aUserWithoutInteractionsShowsTheEmptyNote() throws Exception {
        OneDetailActivity page = openPage("10006");
        final View interact = fragment(page, OneDetailInteractFragment.class).getView();

        // For this user the empty note is what appears once loading ends.
        until("the empty note", () -> interact.findViewById(R.id.detail_interact_empty).getVisibility() == View.VISIBLE);
        assertTrue(shows(interact, "还没有互动"));
    }

    @Test
    public void followingHerIsShownAndKept() throws Exception {
        OneDetailActivity page = openPage("10003");
        final TextView follow = (TextView) page.findViewById(R.id.detail_attention);
        until("the follow button", () -> follow.getVisibility() == View.VISIBLE);
        // endsWith is used because the text starts with a count and a line break before the label,
        // as the exact check further down shows.
        assertTrue(follow.getText().toString().endsWith("+关注"));

        follow.performClick();
        until("followed", () -> follow.getText().toString().endsWith("已关注"));
        assertFalse(follow.isClickable());

        // Opening the page again reloads it from the backend, so the followed state and the count
        // of 1 must come from saved data, not from the first screen.
        OneDetailActivity again = openPage("10003");
        final TextView followAgain = (TextView) again.findViewById(R.id.detail_attention);
        until("the follow status", () -> followAgain.getVisibility() == View.VISIBLE);
        assertEquals("1\n已关注", followAgain.getText().toString());
        assertFalse(followAgain.isClickable());
    }

    @Test
    public void sayingHiGreetsHer() throws Exception {
        OneDetailActivity page = openPage("10004");
        final TextView sayHi = (TextView) page.findViewById(R.id.one_info_say_layout);
        // The click listener is attached only after loading, so the poll waits for it before
        // tapping.
        until("the say-hi button", sayHi::hasOnClickListeners);
        // Before the tap, no greeting is stored for this id.
        assertEquals(0, OneSayHiDao.getSayHiById("10004"));

        sayHi.performClick();
        // The poll ends as soon as the button's tag is anything other than the Integer 0.
        until("greeted", () -> !Integer.valueOf(0).equals(sayHi.getTag()));

        // After the greeting, the DAO holds 1 for this id.
        assertEquals(1, OneSayHiDao.getSayHiById("10004"));
    }
}
