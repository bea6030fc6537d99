/*
 * Drives the points wallet under Robolectric against a BackendStub that is rebuilt for every test.
 * Each test logs in, then opens the wallet through open(), which lays the screen out before its
 * data request and returns only once the balance is drawn. The withdrawal test follows the amount
 * through several steps: the wallet, the form it starts, the form's confirmation fragment and the
 * submission, and then a second wallet that shows the lowered balance and the new entry. The other
 * tests read the history lists, the prompt shown for a balance under the minimum, and the
 * instruction screen.
 */
package com.midenix.dongxin.one.myspace.integration;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.myspace.identity.IdentitySteps;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * The points wallet as the my-space tab opens it: user 10002 holds 45000 points (450 yuan), two
 * history entries and one paid withdrawal in the stand-in; 10003 has none.
 */
@RunWith(RobolectricTestRunner.class)
public class OneMyIntegralActivityTest {

    /** A fresh stand-in for each test, as withdrawals change the balance. */
    @Rule
    public BackendStub backend = new BackendStub();

    /**
     * Logs in before opening, because open() only builds the screen and never signs anyone in.
     */
    private static OneMyIntegralActivity wallet(String phone, String password) throws Exception {
        IdentitySteps.logIn(phone, password);
        return open();
    }

    /**
     * Opens the wallet with its pager laid out before onStart asks for the data, as a phone draws
     * the first frame long before a reply comes back (the stand-in answers at once).
     */
    private static OneMyIntegralActivity open() throws Exception {
        // Only create and visible run here; start waits until the looper has drained the layout
        // work these post.
        ActivityController<OneMyIntegralActivity> screen = Robolectric.buildActivity(OneMyIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneMyIntegralActivity.class)).create().visible();
        shadowOf(Looper.getMainLooper()).idle();
        final OneMyIntegralActivity wallet = screen.start().postCreate(null).resume().get();
        // A non-empty balance shows that the reply has been applied, so callers never read views
        // that are still empty.
        until("the balance", () -> text(wallet, R.id.my_integrate).length() > 0);
        return wallet;
    }

    /**
     * Finds the child by id inside the row at that position; an id that names something other than
     * a TextView fails the cast.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theBalanceHistoryAndWithdrawalsShow() throws Exception {
        OneMyIntegralActivity wallet = wallet("13800000002", "222222");
        assertEquals("45000积分", text(wallet, R.id.my_integrate));
        // 45000 points show as 450.0, which is 100 points to the yuan, printed as a double with
        // one decimal.
        assertEquals("¥ 450.0", text(wallet, R.id.my_integrate_money));
        View root = wallet.getWindow().getDecorView();
        RecyclerView history = rows(root, R.id.integrate_source_recycler, 2);
        assertEquals("视频聊天收益", rowText(history, 0, R.id.integrate_source_desc));
        assertEquals("+30000积分", rowText(history, 0, R.id.integrate_source_count));
        RecyclerView withdrawals = rows(root, R.id.integrate_draw_recycler, 1);
        assertEquals("提现200元", rowText(withdrawals, 0, R.id.integrate_money_count));
        assertEquals("提现成功", rowText(withdrawals, 0, R.id.integrate_money_intro));
    }

    @Test
    public void cashingOutTakesWholeUnitsAndLeavesTheRest() throws Exception {
        // The wallet gives the form the amount it will offer in the drawMoney extra, and starts
        // nothing else.
        click(wallet("13800000002", "222222"), R.id.integrate_draw);
        Intent form = nextStarted("the withdrawal form");
        // Of the 450 yuan, the form is offered 400.0, and the 50 that stays is what the
        // confirmation below reports.
        assertEquals(400.0, form.getDoubleExtra("drawMoney", 0), 0);
        OneDrawMoneyActivity draw = SignInSteps.open(form);
        assertEquals("400.0元", text(draw, R.id.draw_money_phone));
        ((EditText) draw.findViewById(R.id.draw_money_wechat)).setText("xiaoyu1990");
        click(draw, R.id.draw_money_btn);
        // Pressing the form's button first shows a fragment tagged "draw" with the sums at two
        // decimals: 400.00 drawn and 450 - 400 = 50.00 left.
        View confirm = draw.getFragmentManager().findFragmentByTag("draw").getView();
        assertEquals("您本次提现的金额为： 400.00元",
                ((TextView) confirm.findViewById(R.id.draw_money_this)).getText().toString());
        assertEquals("提现后，账户余额为： 50.00元",
                ((TextView) confirm.findViewById(R.id.draw_money_remain)).getText().toString());
        // Cleared so that the toast read after the click can only come from this submission.
        ShadowToast.reset();
        confirm.findViewById(R.id.draw_money_sure).performClick();
        // The form finishes only once the submission has been answered, so the toast is read after
        // that.
        until("the withdrawal", () -> draw.isFinishing());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // A new wallet is opened because the first one still holds the old balance; the new one
        // loads again when it starts.
        OneMyIntegralActivity back = open();
        // The 50 yuan left is 5000 points, at 100 points to the yuan.
        until("the new balance", () -> "5000积分".equals(text(back, R.id.my_integrate)));
        RecyclerView withdrawals = rows(back.getWindow().getDecorView(), R.id.integrate_draw_recycler, 2);
        // The new withdrawal lists first, above the paid one, and is still awaiting approval.
        assertEquals("审核中", rowText(withdrawals, 0, R.id.integrate_money_intro));
    }

    @Test
    public void aBalanceUnderTheMinimumIsNotCashedOut() throws Exception {
        OneMyIntegralActivity wallet = wallet("13800000003", "333333");
        assertEquals("¥ 0.0", text(wallet, R.id.my_integrate_money));
        click(wallet, R.id.integrate_draw);
        // With a zero balance the button shows a prompt fragment under the same "draw" tag and
        // does not start the form.
        View prompt = wallet.getFragmentManager().findFragmentByTag("draw").getView();
        assertEquals("最低提现金额是200元，继续努力哦！",
                ((TextView) prompt.findViewById(R.id.draw_prompt)).getText().toString());
        // No activity was started, so a balance under the minimum never reaches the withdrawal
        // form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theInstructionsGiveAManTheTwentyYuanRule() throws Exception {
        // Uses the default account; its instructions name 20 yuan as both the minimum and the
        // step, where 10003's prompt names 200.
        click(wallet(SignInSteps.PHONE, SignInSteps.PASSWORD), R.id.integrate_instruction);
        OneDrawInstructionActivity rules = SignInSteps.open(nextStarted("the instructions"));
        assertEquals("1.提现金额 20 起提，每天最多可提现1次", text(rules, R.id.draw_inst_1));
        assertEquals("2.提现金额为20元的整数倍", text(rules, R.id.draw_inst_2));
    }
}
