/*
 * Exercises the wish list that account 10003 works from. The wishes are created by 10001, either
 * through WishSteps or by posting directly to createWishTask, and the list is opened by logging in
 * through DiscoverSteps.logInHome. Row text and the operation button's label are read from the
 * list's RecyclerView. The grab completes asynchronously, so its new label is polled with until().
 * The paging test creates 21 wishes, one more than a page, and scrolls to the end of the first
 * page to make the second load.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static com.midenix.dongxin.one.wish.WishSteps.operation;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.chat.ChatSteps;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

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
        // The label the row's operation button shows before the grab; after the grab it must
        // change to the picture reply label.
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

    /** Scrolling to the end of the wish list shows the next page below the first. */
    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        // 21 wishes from 10001's app: the list shows 20 a page, newest first
        String him = ChatSteps.token(SignInSteps.PHONE, SignInSteps.PASSWORD);
        // Each post is a separate wish of 10 coins in one packet, with content numbered 1 to 21 so
        // the order can be checked: with newest first, wish 21 leads.
        for (int i = 1; i <= 21; i++) {
            ChatSteps.post("/v2/createWishTask.dx", him, "mediaType", "2", "type", "2", "content", "心愿" + i,
                    "coin", "10", "amount", "1", "scope", "1");
        }
        OneHomeActivity home = logInHome("13800000003", "333333");
        final RecyclerView rows = WishSteps.wishList(home);
        assertEquals(20, rows.getAdapter().getItemCount());

        // see OneRecommendFragmentTest: a stale animation time of an earlier test would hold the smooth scroll
        AnimationUtils.currentAnimationTimeMillis();
        // Scrolling to row 19, the last row of the first page, is what asks for the next page. A
        // count above 20 shows the second page was appended.
        rows.smoothScrollToPosition(19);
        until("the second page", () -> rows.getAdapter().getItemCount() > 20);

        // Row 0 still holds the newest wish, so the second page was added below the first rather
        // than replacing it.
        assertEquals("心愿21", ((OneWishListAdapter) rows.getAdapter()).items.get(0).content);
        // Jumping to row 20 makes the 21st row get bound. It must hold wish 1, the oldest, which
        // is the only one on the second page.
        rows.scrollToPosition(20);
        rows(fragment(home, OneWishListFragment.class).getView(), R.id.wish_list_recycler, 21);
        assertEquals("心愿1", ((TextView) row(rows, 20).findViewById(R.id.wish_list_content)).getText().toString());
    }
}
