/*
 * Makes a WrapContentHeightViewPager an activity's content, with an adapter whose two pages are
 * plain views of minimum height 120 and 260. It then measures the pager once, with an exact width
 * of 400 and a height of at most 1000. The measured height must be 260, the tallest page, on that
 * first measure.
 */
package com.midenix.dongxin.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gift pages of the greeting popup: the pager is as tall as its tallest page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class WrapContentHeightViewPagerTest {

    @Test
    public void takesTheHeightOfItsTallestPageOnTheFirstMeasure() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WrapContentHeightViewPager pager = new WrapContentHeightViewPager(screen);
        screen.setContentView(pager);
        final int[] heights = {120, 260};
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return heights.length; }
            // Each page view is also its own key, which is why instantiateItem returns the view it
            // added.
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // Page 0 is 120 high and page 1 is 260 high.
                page.setMinimumHeight(heights[position]);
                container.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // EXACTLY fixes the width at 400, and AT_MOST lets the pager choose any height up to 1000.
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // 260 is larger than 120 and within the 1000 limit, so it is the height taken.
        assertEquals(260, pager.getMeasuredHeight());
    }
}
