/*
 * Checks the follow-list screen of user 10001 against the backend stub. Each test first creates
 * the relationships it needs by posting follow and unfollow requests with each user's own token.
 * It then logs in, opens the screen with no extras and reads its two pager pages row by row. Both
 * tests poll with until instead of reading once, because the lists and the tap replies land after
 * the calls that start them.
 */
package com.midenix.dongxin.one.myspace.attention;

import static com.midenix.dongxin.one.chat.ChatSteps.post;
import static com.midenix.dongxin.one.chat.ChatSteps.token;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.identity.IdentitySteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * My follows and followers as user 10001, once he follows 晴天 (10003) and 小雨 (10002) follows him,
 * each through the stand-in as their own apps do.
 */
@RunWith(RobolectricTestRunner.class)
public class OneAttentionFollowActivityTest {

    /**
     * The stub is a class rule, so one server serves both tests, and follow state posted in one
     * test can still be there when the next one starts.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void theTabsListWhomIFollowAndWhoFollowsMe() throws Exception {
        // 10001 follows 10003 using his own token, and the next post makes 10002 follow 10001 with
        // that user's credentials. Both sides of the relationship exist before the screen loads.
        post("/relationship/follow.dx", token(SignInSteps.PHONE, SignInSteps.PASSWORD), "followerId", "10003");
        post("/relationship/follow.dx", token("13800000002", "222222"), "followerId", "10001");
        SignInSteps.logIn();
        final OneAttentionFollowActivity screen = IdentitySteps.open(OneAttentionFollowActivity.class);
        // The follower badge is awaited first, so that the lists are read only after the screen
        // has shown a follower count of one.
        until("the follower badge", () -> "1".equals(text(screen, R.id.unread_msg_num)));
        View root = screen.getWindow().getDecorView();
        // The first pager page holds the attention_content list of the people 10001 follows, and
        // one row is expected there.
        View following = row(rows(root, R.id.attention_content, 1), 0);
        assertEquals("晴天", ((TextView) following.findViewById(R.id.city_item_nick)).getText().toString());

        ((ViewPager) screen.findViewById(R.id.attention_follow_content)).setCurrentItem(1);
        // After the pager moves to item 1, the follower list is read the same way, and its rows
        // reuse the same nickname view id.
        View follower = row(rows(root, R.id.follow_content, 1), 0);
        assertEquals("小雨", ((TextView) follower.findViewById(R.id.city_item_nick)).getText().toString());
    }

    /** Tapping 取消关注 twice on 小雨 before the reply comes leaves 晴天 on the list. */
    @Test
    public void aDoubleTappedUnfollowRemovesOnlyThatUser() throws Exception {
        // One token is fetched and reused for the three posts below.
        String me = token(SignInSteps.PHONE, SignInSteps.PASSWORD);
        // 小雨 first, then 晴天, whichever test ran before
        post("/relationship/unfollow.dx", me, "followerId", "10003");
        // Unfollowing 10003 first and then following 10002 and 10003 in that order fixes the row
        // order asserted below, whatever state the other test left.
        post("/relationship/follow.dx", me, "followerId", "10002");
        post("/relationship/follow.dx", me, "followerId", "10003");
        SignInSteps.logIn();
        final OneAttentionFollowActivity screen = IdentitySteps.open(OneAttentionFollowActivity.class);
        View root = screen.getWindow().getDecorView();
        final RecyclerView list = rows(root, R.id.attention_content, 2);
        assertEquals("小雨", ((TextView) row(list, 0).findViewById(R.id.city_item_nick)).getText().toString());

        // Toasts are cleared so that only the replies to the two taps below are counted.
        ShadowToast.reset();
        View cancel = row(list, 0).findViewById(R.id.city_item_title);
        cancel.performClick();
        // The second tap comes before any idling, so both unfollow requests for the same row are
        // in flight at once.
        cancel.performClick();
        // Two toasts means both replies have been handled, so the counts below reflect the final
        // state.
        until("both replies", () -> ShadowToast.shownToastCount() == 2);

        // The count must go from 2 to 1, not to 0: the second reply for the same user must not
        // remove the other row.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is fetched again for one row, and that row must be the user who was not tapped.
        View left = row(rows(root, R.id.attention_content, 1), 0);
        assertEquals("晴天", ((TextView) left.findViewById(R.id.city_item_nick)).getText().toString());
    }
}
