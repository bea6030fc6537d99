/*
 * Opens BrowsePictureActivity with a list of ImageBean pictures and checks the "n/total" counter,
 * the zoomable page views in the ViewPager, and that a tap closes the screen. openPictures goes
 * through ToolsUtil.startBrowseActivity, catches the intent it started with nextStarted, and
 * builds the activity from that intent. The last test builds the intent by hand with only the
 * photo list extra. Page changes update the counter through the main looper, so the test idles the
 * looper before reading the counter.
 */
package com.midenix.dongxin.view.activityimpl;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.view.custome.ZoomImageViewFressco;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.BackendStub;

/**
 * Pictures opened big as a chat or wish opens them (ToolsUtil.startBrowseActivity), swiped
 * through and closed with a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsePictureActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Each picture gets a distinct id, "p0", "p1" and so on, while all of them share one image
     * URL.
     */
    private static ArrayList<ImageBean> pictures(int count) {
        ArrayList<ImageBean> pictures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageBean picture = new ImageBean();
            picture.setPhotoId("p" + i);
            picture.setBigPhotoUrl("http://test.service-d.example/files/avatar.png");
            pictures.add(picture);
        }
        return pictures;
    }

    private static BrowsePictureActivity openPictures(int count) throws Exception {
        // BrowsePictureActivity.NONE is passed as the source; the tests that follow expect the
        // counter to show on this path.
        ToolsUtil.startBrowseActivity(pictures(count), BrowsePictureActivity.NONE);
        return SignInSteps.open(nextStarted("the big pictures"));
    }

    @Test
    public void picturesOpenBigSwipeAndCloseWithATap() throws Exception {
        BrowsePictureActivity big = openPictures(3);
        TextView number = (TextView) big.findViewById(R.id.browsepic_picnum);
        ViewPager pager = (ViewPager) big.findViewById(R.id.viewpager);
        assertEquals("1/3", number.getText().toString());
        assertTrue(pager.getChildAt(0) instanceof ZoomImageViewFressco);

        pager.setCurrentItem(1);
        // The page-change callback that rewrites the counter runs on the main looper and has not
        // run until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", number.getText().toString());

        // A tap on a page's zoom view finishes the activity at once, with no looper idle needed.
        pager.getChildAt(0).performClick();
        assertTrue(big.isFinishing());
    }

    @Test
    public void oneAloneShowsNoPageNumber() throws Exception {
        BrowsePictureActivity big = openPictures(1);

        // With a single picture, both the counter and the like container are hidden.
        assertEquals(View.GONE, big.findViewById(R.id.browsepic_picnum).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.ll_like_contanier).getVisibility());
    }

    @Test
    public void picturesOpenedWithoutASourceShowAndSwipe() throws Exception {
        // as ToolsUtil.startBrowseActivity builds it, without the "browsepic" extra
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowsePictureActivity.class);
        // Only PHOTO_LIST is set, so the screen must manage without the source extra.
        intent.putParcelableArrayListExtra(BrowsePictureActivity.PHOTO_LIST, pictures(2));
        BrowsePictureActivity big = SignInSteps.open(intent);
        TextView number = (TextView) big.findViewById(R.id.browsepic_picnum);
        ViewPager pager = (ViewPager) big.findViewById(R.id.viewpager);
        assertEquals("1/2", number.getText().toString());
        assertTrue(pager.getChildAt(0) instanceof ZoomImageViewFressco);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", number.getText().toString());
    }
}
