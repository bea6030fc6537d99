/*
 * Checks the purchase of a recommended user's contact id after login. The screen loads its data
 * from BackendStub and shows the nickname with the id masked. The buy button opens a dialog priced
 * in yuan, and confirming it starts the payment-method screen with product and price extras. Each
 * test signs in first, so the screen's requests run as user 10001.
 */
package com.midenix.dongxin.one.wxnumber;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.payment.OneSelectMethodOfPaymentActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * Buying a WeChat id as user 10001 against the backend stand-in: the recommended woman shows with
 * her id masked, nothing is paid so "buy" stays, and buying goes to the payment-method screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OneWxNumberActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Before
    public void signIn() throws Exception {
        SignInSteps.logIn();
    }

    @Test
    public void anUnpaidWechatIdIsBoughtThroughThePaymentMethods() throws Exception {
        final OneWxNumberActivity screen = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OneWxNumberActivity.class));
        // The test treats the buy button turning visible as the sign that loading has finished.
        until("the recommended woman", () -> screen.findViewById(R.id.wx_btn).getVisibility() == View.VISIBLE);
        assertEquals("小雨", ((TextView) screen.findViewById(R.id.wx_nick)).getText().toString());
        // Only the first two characters of the id are shown, followed by asterisks.
        assertEquals("微信    xi******", ((TextView) screen.findViewById(R.id.wx_number)).getText().toString());

        SignInSteps.click(screen, R.id.wx_btn);
        // The buy dialog is found by the empty tag it was added under, not by its class.
        DialogFragment buy = (DialogFragment) screen.getFragmentManager().findFragmentByTag("");
        assertEquals("10.0元", ((TextView) buy.getView().findViewById(R.id.wx_buy_money)).getText().toString());
        buy.getView().findViewById(R.id.wx_buy).performClick();
        // Idles the main looper so the click's startActivity runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = nextStarted("the payment-method screen");
        assertEquals(OneSelectMethodOfPaymentActivity.class.getName(), next.getComponent().getClassName());
        // The price extra is in fen, so 1000 matches the 10.0 yuan the dialog shows.
        assertEquals(301, next.getIntExtra("pId", 0));
        assertEquals(1000, next.getIntExtra("price", 0));
    }
}
