/*
 * Checks the peep page as 10008, a man without membership, after 10001's wish has been fulfilled.
 * The single row shows the wish and who fulfilled it, with its see marker invisible. Tapping the
 * reply picture raises the judge dialog with the membership offer, and confirming it must start
 * OnePaymentActivity.
 */
package com.midenix.dongxin.one.wish;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** "Peep", the third page of a man's wish tab: other men's fulfilled wishes, whose replies stay hidden until paid for. */
@RunWith(RobolectricTestRunner.class)
public class OneWishPeepFragmentTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void peepingWithoutMembershipAsksToPay() throws Exception {
        WishSteps.publishAsHim();
        WishSteps.fulfilAsHer();
        // 10008, another man, not a member
        OneHomeActivity home = logInHome("13800000008", "888888");

        View reply = row(rows(WishSteps.openPage(home, "偷看", OneWishPeepFragment.class).getView(),
                R.id.wish_peep_recycler, 1), 0);
        assertEquals(WishSteps.WISH, text(reply, R.id.wish_peep_question));
        assertEquals("晴天满足了", text(reply, R.id.wish_peep_nick_1));
        // INVISIBLE, not GONE: the marker's space stays in the row while it is hidden, and the
        // test pins that exact state.
        assertEquals(View.INVISIBLE, reply.findViewById(R.id.wish_peep_see).getVisibility());

        reply.findViewById(R.id.wish_peep_pic).performClick();
        // The dialog read here is the one the picture tap raised. Its confirm button is what must
        // lead to the payment screen.
        View judge = WishSteps.judge(home);
        assertEquals("成为会员，每天可以偷看五条回复哟~", text(judge, R.id.judge_content));
        judge.findViewById(R.id.judge_confirm_btn).performClick();
        assertEquals(OnePaymentActivity.class.getName(), nextStarted("the payment screen").getComponent().getClassName());
    }
}
