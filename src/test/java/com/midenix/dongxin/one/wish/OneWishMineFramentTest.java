/*
 * Checks the my-wishes page of 10001's wish tab. Before opening it, he publishes a wish that 10003
 * fulfils through WishSteps, then a second wish that nobody answers. The page is opened by its tab
 * title through WishSteps.openPage, and its RecyclerView is read from the fragment's view with two
 * rows expected. Row 0 must be the later, unanswered wish with the no-reply text. Row 1 must be
 * the fulfilled wish, with the replier's line, its picture shown and a count of 0.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** "My wishes", the second page of a man's wish tab: his wishes, newest first, with their replies. */
@RunWith(RobolectricTestRunner.class)
public class OneWishMineFramentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void myWishesShowTheirReplies() throws Exception {
        WishSteps.publishAsHim();
        WishSteps.fulfilAsHer();
        // Published after the fulfilled wish, so newest-first order puts it in row 0.
        WishSteps.publishAsHim("想听你唱一首歌");
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);

        RecyclerView mine = rows(WishSteps.openPage(home, "我的心愿", OneWishMineFrament.class).getView(),
                R.id.wish_mine_recycler, 2);
        assertEquals("想听你唱一首歌", text(row(mine, 0), R.id.wish_mine_question));
        assertEquals("还没有人回复你的心愿哦~", text(row(mine, 0), R.id.wish_mine_nick));
        View fulfilled = row(mine, 1);
        assertEquals(WishSteps.WISH, text(fulfilled, R.id.wish_mine_question));
        assertEquals("晴天满足了你的心愿", text(fulfilled, R.id.wish_mine_nick));
        assertEquals(View.VISIBLE, fulfilled.findViewById(R.id.wish_mine_pic).getVisibility());
        assertEquals("0", text(fulfilled, R.id.wish_mine_spot));
    }
}
