/*
 * Runs the wish wall end to end against BackendStub. One account publishes a wish, and a second
 * account fulfils it with a picture. The first account then logs in and opens the wall page of the
 * wish tab. The test checks the fulfilled row's question, labels, see button and like count, then
 * taps the like and waits for the count to change. The class rule keeps one backend for the whole
 * class, so the wish and reply made in the steps are still there at the later login.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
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

/** The wish wall, the wish tab's first page: fulfilled wishes, whose replies the wish's owner may like. */
@RunWith(RobolectricTestRunner.class)
public class OneWishWallFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void heLikesTheReplyToHisWishOnTheWall() throws Exception {
        // Order matters: the wish must exist before her list can show it, and her reply must exist
        // before his wall can show a fulfilled row.
        WishSteps.publishAsHim();
        WishSteps.fulfilAsHer();
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);

        final RecyclerView wall = rows(WishSteps.openPage(home, "心愿墙", OneWishWallFragment.class).getView(),
                R.id.wish_wall_recycler, 1);
        View reply = row(wall, 0);
        assertEquals(WishSteps.WISH, text(reply, R.id.wish_wall_question));
        assertEquals("晴天满足了", text(reply, R.id.wish_wall_nick_1));
        assertEquals("阿杰的心愿", text(reply, R.id.wish_wall_nick_2));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.wish_wall_see).getVisibility());
        // The reply starts with zero likes, so the tap below must raise the shown count from 0 to
        // 1.
        assertEquals("0", text(reply, R.id.wish_wall_spot));

        reply.findViewById(R.id.wish_wall_spot).performClick();
        // Row 0 is fetched again on every check rather than reusing reply, so the count is read
        // from whatever view the list shows at that moment.
        until("the like", () -> "1".equals(text(row(wall, 0), R.id.wish_wall_spot)));
    }
}
