/*
 * Tests the recommended-users list on the home screen's first tab.
 * scrollingToTheEndLoadsTheNextPage registers extra users by posting a form to BackendStub over
 * HTTP before it logs in. List positions are offset by firstUser, which is 1 when the first item
 * has view type 1 and 0 otherwise, so the checks hold with or without a header row. The first test
 * taps a user and checks the detail intent's id list. The second test scrolls to the end and waits
 * for the next page and its footer.
 */
package com.midenix.dongxin.one.recommend;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.fragment;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/** Recommended users on the home screen's first tab, as user 10001 (a man) sees them after login. */
@RunWith(RobolectricTestRunner.class)
public class OneRecommendFragmentTest {

    /** A fresh stand-in for each test, as one test adds users. */
    @Rule
    public BackendStub backend = new BackendStub();

    /** The adapter position of the first user: 1 when the advert banner heads the list. */
    private static int firstUser(RecyclerView list) {
        // For example, with a banner, six users make seven items and the first user sits at
        // position 1.
        return list.getAdapter().getItemViewType(0) == 1 ? 1 : 0;
    }

    @Test
    public void recommendedUsersAreListedAndOneOpensTheirPage() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        OneRecommendFragment recommend = fragment(home, OneRecommendFragment.class);

        // the six women of the stand-in's data
        RecyclerView list = rows(recommend.getView(), R.id.recommend_content_list, 6);
        int first = firstUser(list);
        // With six users, fewer than a page of 20, the count is just the offset plus 6, with no
        // footer row.
        assertEquals(first + 6, list.getAdapter().getItemCount());
        assertEquals("小雨", ((TextView) row(list, first).findViewById(R.id.recommend_item_nick)).getText().toString());

        // Taps the second user, at position first + 1.
        row(list, first + 1).performClick();

        Intent detail = nextStarted("user detail");
        assertEquals(OneDetailActivity.class.getName(), detail.getComponent().getClassName());
        ArrayList<OneDetailBean> users = detail.getParcelableArrayListExtra("userIds");
        // from the tapped user to the end of the list
        assertEquals(5, users.size());
        // The list begins at the tapped user, so its first id is that second user's id, 10003.
        assertEquals("10003", users.get(0).id);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 21 more women: 27 in all, a full page of 20 and 7 more
        for (int i = 0; i < 21; i++) {
            // %04d pads i to four digits, so the 21 phone numbers are distinct and all the same
            // length.
            register("新人" + i, "1390000" + String.format("%04d", i));
        }
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        OneRecommendFragment recommend = fragment(home, OneRecommendFragment.class);
        // Waits for the full first page of 20 users.
        final RecyclerView list = rows(recommend.getView(), R.id.recommend_content_list, 20);
        final int first = firstUser(list);
        // 20 users and the load-more footer
        assertEquals(first + 21, list.getAdapter().getItemCount());

        // AnimationUtils keeps the last animation time of the thread, and Robolectric runs every test on one
        // main thread: read outside a frame, it drops a later time that an earlier test left, which would
        // hold the smooth scroll still.
        AnimationUtils.currentAnimationTimeMillis();
        // Scrolling toward the footer is what asks for the next page; the call to
        // currentAnimationTimeMillis just before it keeps the smooth scroll from stalling.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        until("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second page is loaded once the count reaches 27 users plus the footer, which
                // is first + 28.
                return list.getAdapter().getItemCount() == first + 28;
            }
        });
        // Jumps straight to the end, so the footer row is laid out for row() to find.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        rows(recommend.getView(), R.id.recommend_content_list, first + 28);
        // After 27 users, the footer sits at position first + 27.
        TextView footer = (TextView) row(list, first + 27).findViewById(R.id.load_more_text);
        assertEquals("我们是有底线的", footer.getText().toString());
    }

    /** A woman registered straight at the stand-in, as another phone would. */
    private static void register(String nick, String phone) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1/user/register.dx").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The nickname and city are non-ASCII, so they are URL-encoded to fit the form body.
        String body = "nickName=" + URLEncoder.encode(nick, "UTF-8") + "&sex=1&city=" + URLEncoder.encode("北京", "UTF-8")
                + "&mobileNo=" + phone + "&birthday=1995-01-01";
        // Closing the output stream finishes sending the body; getResponseCode then waits for the
        // reply.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Anything but a 200 reply fails the test here, before the login runs with fewer users
        // than it counts on.
        assertTrue(http.getResponseCode() == 200);
        http.disconnect();
    }
}
