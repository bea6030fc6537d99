package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static com.midenix.dongxin.one.wish.WishSteps.operation;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * The wish list a woman who serves (10003, level 0) works from: a wish that 10001 published asking for a picture,
 * grabbed from its row, which then offers the picture reply; the reply fulfils the wish.
 */
@RunWith(RobolectricTestRunner.class)
public class OneWishListAdapterTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void aGrabbedWishOffersThePictureReply() throws Exception {
        WishSteps.publishAsHim();
        OneHomeActivity home = logInHome("13800000003", "333333");
        final RecyclerView rows = WishSteps.wishList(home);
        assertEquals(WishSteps.WISH, ((TextView) row(rows, 0).findViewById(R.id.wish_list_content)).getText().toString());
        assertEquals("抢红包", operation(rows).getText().toString());

        operation(rows).performClick();
        until("the grab", () -> "图片回复".equals(operation(rows).getText().toString()));
    }

    @Test
    public void aPictureReplyFulfilsTheWish() throws Exception {
        WishSteps.publishAsHim("想听你唱一首歌");
        // her picture reply fulfils it: it leaves her list
        WishSteps.fulfilAsHer();
    }
}
