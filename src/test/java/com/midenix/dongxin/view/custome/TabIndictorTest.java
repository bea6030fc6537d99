/*
 * Builds by hand a scroll view that holds a vertical layout with a TabIndictor above a layout
 * wrapping a ViewPager. The pager gets a FragmentPagerAdapter over two Page fragments of heights
 * 300 and 700. setupWithViewPager receives the pager, the page list and the wrapping layout.
 * Afterwards there must be one tab per page showing the adapter's title, and the wrapper's height
 * must match the selected page. Clicking the second tab must move the pager and change that height
 * from 300 to 700.
 */
package com.midenix.dongxin.view.custome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The tab strip over a pager inside a scroll view, as the user page uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class TabIndictorTest {

    /** A page of the given height. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view whose minimum height is read from the arguments, so each page has a
            // known height.
            View content = new View(getContext());
            content.setMinimumHeight(getArguments().getInt("height"));
            return content;
        }
    }

    /**
     * The height travels in the arguments bundle and is read back in onCreateView.
     */
    private static Fragment page(int height) {
        Fragment page = new Page();
        Bundle args = new Bundle();
        args.putInt("height", height);
        page.setArguments(args);
        return page;
    }

    @Test
    public void tabsFollowThePagerAndItsLayoutTheSelectedPage() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Fragment> pages = new ArrayList<>();
        pages.add(page(300));
        pages.add(page(700));
        ScrollView scroll = new ScrollView(screen);
        LinearLayout content = new LinearLayout(screen);
        content.setOrientation(LinearLayout.VERTICAL);
        TabIndictor tabs = new TabIndictor(screen);
        LinearLayout pagerLayout = new LinearLayout(screen);
        ViewPager pager = new ViewPager(screen);
        // FragmentPagerAdapter adds its fragments into the pager's id, so the pager needs a unique
        // one.
        pager.setId(View.generateViewId());
        pagerLayout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(tabs);
        // The wrapper starts as wrap-content, and its height is what the tab strip is expected to
        // rewrite.
        content.addView(pagerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(content);
        screen.setContentView(scroll);
        pager.setAdapter(new FragmentPagerAdapter(screen.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Always returns the same prebuilt fragments, so each position keeps a fixed
                // height.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 gets the first title and every other position gets the second.
                return position == 0 ? "资料" : "互动";
            }
        });

        tabs.setupWithViewPager(pager, pages, pagerLayout);
        // Idling lets the adapter add its fragments and the strip build its tabs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, tabs.getChildCount());
        assertEquals("互动", ((TextView) tabs.getChildAt(1)).getText().toString());
        // With page 0 selected, the wrapper takes that page's height of 300.
        assertEquals(300, pagerLayout.getLayoutParams().height);

        // Tab child 1 belongs to the second page.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        // After the switch, the wrapper takes the second page's height of 700.
        assertEquals(700, pagerLayout.getLayoutParams().height);
    }
}
