/*
 * Drives the heart-coin purchase flow under Robolectric, with a fresh login before each test.
 * chooseFirstProduct builds the store activity and waits for its product list. It then checks the
 * balance and the product count, taps the first product's button and opens the payment-method
 * screen from the intent that click started. payResult polls that screen's fragments until an
 * OneAliPayResultFragment with a view exists. The store controller is kept in a field so the
 * @After step can tear it down, and that step also resets PayTask's test answer so one test's
 * forced result is not left for the next.
 */
package com.midenix.dongxin.one.payment;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.BackendStub;

/**
 * Buying heart coins as user 10001 against the backend stand-in: the store lists the coin
 * products, a product goes to the payment-method screen, the order is made and Alipay answers
 * unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class OneHeartCoinActivityTest {

    /**
     * As a ClassRule it wraps the whole class, so all three tests share one BackendStub instance
     * and whatever state it holds.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts signed in; both chooseFirstProduct and the
        // direct open in anUnknownProductGetsNoOrder depend on this.
        SignInSteps.logIn();
    }

    /**
     * JUnit makes a new test instance per test, so this stays null in any test that never calls
     * chooseFirstProduct; the teardown checks for that.
     */
    private ActivityController<OneHeartCoinActivity> storeScreen;

    @After
    public void unpaidAgain() {
        // Clears the answer that aPaidAlipayAnswerShowsSuccess forces through the static setter,
        // so a later test sees the default unpaid path again.
        PayTask.setResultForTest(null);
        // the store goes, as the system takes it down once the user leaves it: while it is open,
        // no call rings (Constants.phoneShow)
        if (storeScreen != null) {
            // The controller walks the store through pause, stop and destroy in that order, the
            // same callbacks the system runs when the user leaves it.
            storeScreen.pause().stop().destroy();
        }
    }

    /** Opens the store, taps "buy" on the first product and opens the payment-method screen. */
    private OneSelectMethodOfPaymentActivity chooseFirstProduct() throws Exception {
        // setup() runs create, start, post-create, resume and visible, so the store can begin
        // loading its products at once.
        storeScreen = Robolectric.buildActivity(OneHeartCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneHeartCoinActivity.class)).setup();
        OneHeartCoinActivity store = storeScreen.get();
        final RecyclerView list = (RecyclerView) store.findViewById(R.id.recycler_view);
        // A view holder for position 0 exists only once the adapter has data and the list has laid
        // out a row, so until polls for it.
        until("the coin products", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("1000", text(store, R.id.coin_num));
        assertEquals(3, list.getAdapter().getItemCount());

        // The click is expected to start the next screen rather than pay directly; nextStarted
        // then takes the intent that was started.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        Intent next = nextStarted("the payment-method screen");
        // 201 is the product id the first row hands on to the payment-method screen.
        assertEquals(201, next.getIntExtra("pId", 0));
        // Robolectric only records a started intent, so open builds the payment-method activity
        // from it.
        return SignInSteps.open(next);
    }

    private static OneAliPayResultFragment payResult(final FragmentActivity screen) throws Exception {
        // A one-element array lets the lambda store what it finds, because a lambda may only
        // capture effectively final locals.
        final OneAliPayResultFragment[] found = new OneAliPayResultFragment[1];
        until("the pay result", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // The fragment must also have a view, because the tests read its title straight
                // afterwards; a fragment that is not yet created has none.
                if (f instanceof OneAliPayResultFragment && f.getView() != null) {
                    found[0] = (OneAliPayResultFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void coinsOrderedThroughAlipayStayUnpaid() throws Exception {
        OneSelectMethodOfPaymentActivity pay = chooseFirstProduct();
        assertEquals("60动心币", text(pay, R.id.pay_product));
        assertEquals("6元", text(pay, R.id.pay_price));

        // No answer is forced here, so the Alipay path ends in the failure title, and the same
        // text is also the latest toast.
        SignInSteps.click(pay, R.id.pay_alipay);
        OneAliPayResultFragment result = payResult(pay);
        assertEquals("支付失败", ((TextView) result.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAlipayAnswerShowsSuccess() throws Exception {
        // Set before the flow starts, so tapping Alipay returns resultStatus 9000, the answer this
        // test expects to show success; teardown clears it again.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        OneSelectMethodOfPaymentActivity pay = chooseFirstProduct();

        SignInSteps.click(pay, R.id.pay_alipay);
        OneAliPayResultFragment result = payResult(pay);
        assertEquals("支付成功", ((TextView) result.getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anUnknownProductGetsNoOrder() throws Exception {
        // Skips the store and opens the payment-method screen directly with pId 999, a product id
        // this test expects the backend not to know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSelectMethodOfPaymentActivity.class);
        intent.putExtra("pId", 999);
        OneSelectMethodOfPaymentActivity pay = SignInSteps.open(intent);

        // Tapping WeChat asks for an order; the test then waits for the order-failure toast
        // instead of checking it at once, because the answer arrives later.
        SignInSteps.click(pay, R.id.pay_wechat);
        until("the order failure", () -> "创建订单失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
