/*
 * Robolectric tests of the rank list screen against the backend's ranks.json. A top tab bar
 * switches a pager of four pages (charm, heroes, money, gift), and some pages hold an inner
 * day/week pager. The helpers take the fragment view the adapter returns for a page index and
 * wait, through DiscoverSteps.rows, for the charm_recycler list inside it to reach the expected
 * row count. Each test checks nicknames, counts and rank levels by row, and the money page's week
 * list is checked through OneMoneyFragment hosted on its own. The gift test also checks the rule
 * button and its dialog.
 */
package com.midenix.dongxin.one.ranklist;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static com.midenix.dongxin.one.chat.ChatSteps.shows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStub;

/**
 * The rank lists as user 10001 opens them from discover: charm, heroes, money and the named gift,
 * each of the day and of the week (stubs/server/data/ranks.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OneRankListActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Starts each test from an empty database and a logged-in user before the screen opens.
     */
    private static OneRankListActivity open() throws Exception {
        TestSteps.freshDatabase();
        SignInSteps.logIn();
        return SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OneRankListActivity.class));
    }

    /** Taps the tab with this title, of the rank lists or of a list's day and week. */
    private static void tap(View tabs, String title) {
        // Every child of the bar must be a TextView, or the cast fails.
        ViewGroup bar = (ViewGroup) tabs;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The title must match exactly; the first match is clicked.
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                // Drains the looper so the pager has switched pages before the caller reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails loudly rather than letting a later assert run against the wrong page.
        throw new AssertionError("no tab " + title);
    }

    /** The list of page index of the pager with this id, once it has count rows. */
    private static RecyclerView list(View root, int pagerId, int index, int count) throws Exception {
        ViewPager pager = (ViewPager) root.findViewById(pagerId);
        // Reads the view of the fragment the adapter returns for index; the list pages all use the
        // same recycler id.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // Blocks until the list shows count rows.
        return rows(page, R.id.charm_recycler, count);
    }

    private static View page(OneRankListActivity screen, int index) {
        // The top-level pager: 0 charm, 1 heroes, 2 money, 3 gift, per the tabs the tests tap.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.rank_list_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void charmListsOfTheDayAndTheWeek() throws Exception {
        OneRankListActivity screen = open();
        View charm = page(screen, 0);
        // The charm day list has four rows; row 0 is the header row, with its own nick and count
        // ids.
        RecyclerView day = list(charm, R.id.charm_content, 0, 4);
        assertEquals("小雨", text(row(day, 0), R.id.rank_head_nick));
        assertEquals("1314", text(row(day, 0), R.id.rank_head_count));
        // Rows after the header show a rank number, so the second entry reads "2".
        assertEquals("2", text(row(day, 1), R.id.rank_level));
        assertEquals("晴天", text(row(day, 1), R.id.rank_nick));

        // The week switch moves the inner pager to item 1.
        charm.findViewById(R.id.charm_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) charm.findViewById(R.id.charm_content)).getCurrentItem());
        RecyclerView week = list(charm, R.id.charm_content, 1, 3);
        assertEquals("晴天", text(row(week, 0), R.id.rank_head_nick));
        assertEquals("5200", text(row(week, 0), R.id.rank_head_count));
    }

    @Test
    public void heroesAndMoneyLists() throws Exception {
        OneRankListActivity screen = open();
        // "豪气榜" is the heroes tab, page 1.
        tap(screen.findViewById(R.id.rank_list_tab), "豪气榜");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.rank_list_content)).getCurrentItem());
        RecyclerView heroes = list(page(screen, 1), R.id.herosim_content, 0, 2);
        assertEquals("大伟", text(row(heroes, 0), R.id.rank_head_nick));
        assertEquals("阿杰", text(row(heroes, 1), R.id.rank_nick));
        assertEquals("1000", text(row(heroes, 1), R.id.rank_count));

        // "财气榜" is the money tab, page 2; its list is read straight from the page, without its
        // inner pager.
        tap(screen.findViewById(R.id.rank_list_tab), "财气榜");
        RecyclerView money = rows(page(screen, 2), R.id.charm_recycler, 3);
        assertEquals("老周", text(row(money, 0), R.id.rank_head_nick));
        assertEquals("20000", text(row(money, 0), R.id.rank_head_count));
        assertEquals("3", text(row(money, 2), R.id.rank_level));
    }

    @Test
    public void moneyListsOfTheDayAndTheWeek() throws Exception {
        // Hosts the money fragment in a bare FragmentActivity so its day/week pager can be tested
        // alone.
        TestSteps.freshDatabase();
        SignInSteps.logIn();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OneMoneyFragment()).commitNow();
        // its pager makes the pages when laid out
        shadowOf(Looper.getMainLooper()).idle();
        View money = host.findViewById(android.R.id.content);
        RecyclerView day = list(money, R.id.money_content, 0, 3);
        assertEquals("老周", text(row(day, 0), R.id.rank_head_nick));

        money.findViewById(R.id.money_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) money.findViewById(R.id.money_content);
        assertEquals(1, pager.getCurrentItem());
        // the stand-in has no money list of the week
        final View week = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        final RecyclerView weekList = (RecyclerView) week.findViewById(R.id.charm_recycler);
        // Waits for either the empty view or an adapter, so the wait ends whichever arrives first;
        // the next line then decides.
        until("the week's list", () -> week.findViewById(R.id.rank_empty).getVisibility() == View.VISIBLE
                || weekList.getAdapter() != null);
        assertEquals(View.VISIBLE, week.findViewById(R.id.rank_empty).getVisibility());
    }

    @Test
    public void giftListShowsItsGiftAndRules() throws Exception {
        OneRankListActivity screen = open();
        View rule = screen.findViewById(R.id.rank_gift_rule);
        // The rule button stays hidden until the gift tab is chosen.
        assertEquals(View.GONE, rule.getVisibility());
        tap(screen.findViewById(R.id.rank_list_tab), "礼物冠名榜");
        assertEquals(View.VISIBLE, rule.getVisibility());

        View gift = page(screen, 3);
        // The gift page's inner pager holds this week at 0 and last week at 1.
        RecyclerView thisWeek = list(gift, R.id.rank_gift_content, 0, 3);
        assertEquals("巧克力", text(row(thisWeek, 0), R.id.rank_gift_head_name));
        // The header row of this week's list shows the current-week marker.
        assertEquals(View.VISIBLE, row(thisWeek, 0).findViewById(R.id.rank_gift_current).getVisibility());
        assertEquals("木子", text(row(thisWeek, 1), R.id.rank_nick));
        assertEquals("1", text(row(thisWeek, 1), R.id.rank_level));

        RecyclerView lastWeek = list(gift, R.id.rank_gift_content, 1, 2);
        assertEquals(View.VISIBLE, row(lastWeek, 0).findViewById(R.id.rank_gift_last).getVisibility());
        assertEquals("安琪", text(row(lastWeek, 0), R.id.rank_head_nick));
        assertEquals("45", text(row(lastWeek, 0), R.id.rank_gift_head_count));

        // Tapping the rule button opens a dialog whose text includes the rank_rule string.
        rule.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.rank_rule)));
    }
}
