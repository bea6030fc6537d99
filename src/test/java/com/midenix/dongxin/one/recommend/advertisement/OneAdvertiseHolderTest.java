/*
 * Inflates the advert banner into a plain Activity, binds it to generated adverts and a fresh
 * recommend fragment, and watches the auto-turning pager. Time only moves when the test idles the
 * main looper for a duration, so each idleFor stands for seconds of elapsed turning. The
 * fragment's hidden state, switched through onHiddenChanged, stops and restarts the turning.
 * Constants.advTime sets the interval in seconds and is static state that is reset after each
 * test.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.recommend.OneRecommendFragment;
import com.midenix.dongxin.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The advert banner heading the recommend list: turning by itself, pausing, opening an advert. */
@RunWith(RobolectricTestRunner.class)
public class OneAdvertiseHolderTest {

    private Activity activity;
    private OneAutoViewPager pager;
    private OneRecommendFragment fragment;

    /**
     * Each advert gets id 100 + i and a link ending in its index, so a click can be traced to its
     * advert; the idle runs whatever the bind posted before the pager is read.
     */
    private void bind(int ads) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View banner = activity.getLayoutInflater().inflate(R.layout.one_advertise_layout, parent, false);
        parent.addView(banner);
        List<OneAdvertiseBean> list = new ArrayList<>();
        for (int i = 0; i < ads; i++) {
            OneAdvertiseBean adv = new OneAdvertiseBean();
            adv.id = 100 + i;
            adv.linkUrl = "http://ads.example/" + i;
            list.add(adv);
        }
        fragment = new OneRecommendFragment();
        new OneAdvertiseHolder(banner).bind(activity, list, fragment);
        shadowOf(Looper.getMainLooper()).idle();
        pager = (OneAutoViewPager) banner.findViewById(R.id.advertise_view_pager);
    }

    @After
    public void resetInterval() {
        // advTime is shared by every test, so the 3 set below is put back here and never leaks
        // into a later test.
        Constants.advTime = -1L;
    }

    @Test
    public void severalAdvertsTurnEveryIntervalUntilHidden() {
        Constants.advTime = 3;
        bind(3);
        // starts on advert 0 far into the endless pages
        assertEquals(3000, pager.getCurrentItem());

        // One 3-second interval moves the pager one page forward, from 3000 to 3001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3001, pager.getCurrentItem());

        fragment.onHiddenChanged(true);
        // Three full intervals pass while hidden and the item stays at 3001, so the turning is
        // stopped and not just delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(3001, pager.getCurrentItem());

        fragment.onHiddenChanged(false);
        // Once shown again, one more interval gives 3002, so the turning resumes from the page
        // where it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3002, pager.getCurrentItem());
    }

    @Test
    public void oneAdvertStandsStillAndATapOpensItsPage() {
        bind(1);
        // With a single advert the adapter reports exactly one page, unlike the large count that
        // makes 3000 a valid position for three adverts.
        assertEquals(1, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds pass without a turn, so a lone advert stays at item 0.
        assertEquals(0, pager.getCurrentItem());

        // The pager's only child is the advert's page; clicking it should start a view of its
        // link.
        pager.getChildAt(0).performClick();

        // The start is recorded on the activity passed to bind, so the holder launches from that
        // activity.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://ads.example/0", page.getDataString());
    }
}
