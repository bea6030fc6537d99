/*
 * Checks the play tab as user 10009. playTab logs in through the login screen and taps the play
 * tab, and page reads a page fragment from the tab's ViewPager adapter. The first page is the
 * short-video feed: tapping a picture starts the video player with the video path and the owner's
 * id. The second page is the companions list: tapping a portrait starts the user detail screen.
 * Each test waits on rows before tapping, because the lists fill from BackendStub after the screen
 * opens.
 */
package com.midenix.dongxin.one.play;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.svideo.player.OneShortVideoPlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * The play tab of a man who pays for company (user 10009, level -1): the short video feed first,
 * then companions. The stand-in's women 10002 and 10003 have short videos, 10004 keeps company.
 */
@RunWith(RobolectricTestRunner.class)
public class OneAllPlayFragmentTest {

    /**
     * As a ClassRule, one BackendStub instance serves both tests.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    private static OneHomeActivity playTab() throws Exception {
        // These are the login phone and password of user 10009 in the BackendStub's data.
        OneHomeActivity home = logInHome("13800000009", "999999");
        tapTab(home, R.string.home_tab_play);
        return home;
    }

    private static Fragment page(OneHomeActivity home, int index) {
        ViewPager pager = (ViewPager) shownTab(home).getView().findViewById(R.id.play_viewpager);
        // Index 0 is the short-video feed and 1 the companions page, the order both tests rely on.
        return ((OneAllPlayFragment.MyAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void aShortVideoOpensItsPlayer() throws Exception {
        OneHomeActivity home = playTab();
        // Waits for the two video rows, those of users 10002 and 10003.
        RecyclerView list = rows(page(home, 0).getView(), R.id.play_content_list, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("小雨", ((TextView) row(list, 0).findViewById(R.id.play_item_nickname)).getText().toString());
        // The click target is the picture inside the row, not the row itself, and it is what
        // starts the player.
        row(list, 0).findViewById(R.id.play_image).performClick();

        Intent player = nextStarted("video player");
        assertEquals(OneShortVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://test.service-d.example/files/video10002.mp4", player.getStringExtra("short_video_path"));
        assertEquals("10002", player.getStringExtra("userId"));
    }

    @Test
    public void aCompanionsPictureOpensHerPage() throws Exception {
        OneHomeActivity home = playTab();
        ViewPager pager = (ViewPager) shownTab(home).getView().findViewById(R.id.play_viewpager);
        // Switching to the second page and idling lets the pager create and show the companions
        // fragment before its list is read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = rows(page(home, 1).getView(), R.id.play_content_list, 1);

        // This is the portrait of the only companion, 10004, whose id the detail intent must
        // carry.
        row(list, 0).findViewById(R.id.play_item_portrait).performClick();

        Intent detail = nextStarted("user detail");
        assertEquals(OneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10004", detail.getStringExtra("userData"));
    }
}
