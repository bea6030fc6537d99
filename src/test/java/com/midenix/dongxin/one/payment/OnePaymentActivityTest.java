/*
 * Tests the membership screen, with a fresh login before each test. openMembership opens
 * OnePaymentActivity and waits until its product list has children. Each test then checks one way
 * out of that screen: a product row starting the payment-method screen with its id and price, the
 * agreement screen showing its raw resource text, and a WeChat pay broadcast finishing the screen
 * with RESULT_OK.
 */
package com.midenix.dongxin.one.payment;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import stubserver.BackendStub;

/**
 * Membership as user 10001 against the backend stand-in: the membership products, a product on to
 * the payment-method screen, and the membership agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class OnePaymentActivityTest {

    /**
     * As a ClassRule, one BackendStub instance serves all three tests of the class.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Before
    public void signIn() throws Exception {
        SignInSteps.logIn();
    }

    private static OnePaymentActivity openMembership() throws Exception {
        // The product rows are added after the screen opens, once the backend answers, which is
        // why the list is awaited below.
        OnePaymentActivity vip = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OnePaymentActivity.class));
        final LinearLayout list = (LinearLayout) vip.findViewById(R.id.vip_product_list);
        // Any child at all ends the wait; the exact count of 2 is asserted by the test that needs
        // it.
        until("the membership products", () -> list.getChildCount() > 0);
        return vip;
    }

    @Test
    public void aMembershipProductGoesToThePaymentMethods() throws Exception {
        OnePaymentActivity vip = openMembership();
        LinearLayout list = (LinearLayout) vip.findViewById(R.id.vip_product_list);
        assertEquals(2, list.getChildCount());
        // Index 1 is the second of the two product rows; its name and price text come from the
        // BackendStub's product data.
        assertEquals("3个月会员", ((TextView) list.getChildAt(1).findViewById(R.id.vip_name)).getText().toString());
        assertEquals("68元", ((TextView) list.getChildAt(1).findViewById(R.id.vip_money)).getText().toString());

        list.getChildAt(1).performClick();
        Intent next = nextStarted("the payment-method screen");
        assertEquals(OneSelectMethodOfPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, next.getIntExtra("pId", 0));
        // The row shows a price of 68 but the intent carries 6800, a unit one hundred times
        // smaller.
        assertEquals(6800, next.getIntExtra("price", 0));
    }

    @Test
    public void theAgreementShowsItsText() throws Exception {
        OnePaymentActivity vip = openMembership();
        SignInSteps.click(vip, R.id.vip_agreement);
        OneMembershipAgreementActivity agreement = SignInSteps.open(nextStarted("the agreement"));

        // The expected text is read from the same raw resource, so the check holds whatever the
        // agreement says.
        InputStream in = agreement.getResources().openRawResource(R.raw.vip_protocol);
        // The \A delimiter matches only the start of input, so next() returns the whole stream as
        // one token.
        String protocol = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        assertEquals(protocol, ((TextView) agreement.findViewById(R.id.regist_protocol_content)).getText().toString());
        SignInSteps.click(agreement, R.id.protocol_nav_quit);
        // isFinishing shows that the quit button called finish on the agreement screen.
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void aWechatPayBroadcastClosesItWithOk() throws Exception {
        OnePaymentActivity vip = openMembership();
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the screen's state is checked.
        LocalBroadcastManager.getInstance(vip).sendBroadcast(new Intent(OnePayConstant.WX_PAY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        // shadowOf reads back the result code the screen passed to setResult before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
    }
}
