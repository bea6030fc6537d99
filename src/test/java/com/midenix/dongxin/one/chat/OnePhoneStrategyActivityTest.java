/*
 * Tests the incoming-call screen. The ringing helper signs in as him, starts the IM service and
 * waits until the app has been up long enough. It then has her account send the call message and
 * builds the activity by hand from the intent the app started. Both tests reuse that screen and
 * check the two ways off it, refusing and answering. The screen's controller is kept in a field so
 * the after hook can take it down. Several checks read static state in Constants that the app code
 * sets.
 */
package com.midenix.dongxin.one.chat;

import static com.midenix.dongxin.one.chat.ChatSteps.HER_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_NICK;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PASSWORD;
import static com.midenix.dongxin.one.chat.ChatSteps.HER_PHONE;
import static com.midenix.dongxin.one.chat.ChatSteps.HIS_ID;
import static com.midenix.dongxin.one.chat.ChatSteps.list;
import static com.midenix.dongxin.one.chat.ChatSteps.shows;
import static com.midenix.dongxin.one.chat.ChatSteps.token;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PASSWORD;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.PHONE;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.payment.OnePaymentActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IMConnect;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendStub;

/**
 * The phone strategy screen: a call invitation (type 10015) from user 10002 that reaches user
 * 10001 over the IM socket rings this screen, once the app has run for 50 s.
 */
@RunWith(RobolectricTestRunner.class)
public class OnePhoneStrategyActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Stays null until ringing builds the screen; the after hook checks for null so that a test
     * that failed earlier still tears down.
     */
    private ActivityController<OnePhoneStrategyActivity> phoneScreen;

    @After
    public void disconnect() {
        IMConnect.disconnect();
        ChatSteps.closeChats();
        // the finished screen goes, as the system takes it down
        if (phoneScreen != null) {
            phoneScreen.pause().stop().destroy();
        }
    }

    private OnePhoneStrategyActivity ringing() throws Exception {
        ChatSteps.logInAsHim();
        ChatSteps.runImService(PHONE, PASSWORD);
        // calls in the app's first 50 s ring no screen
        long upFor = System.currentTimeMillis() - Constants.START_APP_TIME;
        // Sleeps only the part of the 50 000 ms still left, plus 100 ms. For example, up for 20
        // 000 ms gives a sleep of 30 100 ms, and up for exactly 50 000 ms gives 100 ms, so the
        // call is always sent after the mark.
        if (upFor <= 50000) {
            Thread.sleep(50000 - upFor + 100);
        }
        ChatSteps.sendAs(token(HER_PHONE, HER_PASSWORD), HIS_ID, "10015", "语音通话");
        // nextStarted only returns the intent the app started; the screen is then built from that
        // same intent so that it gets the real extras.
        Intent ring = nextStarted("the phone screen");
        assertEquals(OnePhoneStrategyActivity.class.getName(), ring.getComponent().getClassName());
        phoneScreen = Robolectric.buildActivity(OnePhoneStrategyActivity.class, ring).setup();
        OnePhoneStrategyActivity phone = phoneScreen.get();
        assertEquals(HER_NICK, ((TextView) phone.findViewById(R.id.phone_strategy_nick)).getText().toString());
        // The flag must be set once the screen is up.
        assertTrue(Constants.phoneShow);
        return phone;
    }

    @Test
    public void refusingHerCallNotesItInTheChat() throws Exception {
        OnePhoneStrategyActivity phone = ringing();

        phone.findViewById(R.id.phone_strategy_refuse).performClick();
        // Runs the click's posted work, so the finish and the chat launch have both happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(phone.isFinishing());
        // Refusing opens the chat with her; the key_inbox extra shows it is her conversation.
        final OneChatNewActivity chat = ChatSteps.opened();
        assertEquals(HER_ID, ((com.midenix.dongxin.model.bean.MessageInboxBean)
                chat.getIntent().getParcelableExtra("key_inbox")).getUserId());
        until("the refusal row", () -> shows(list(chat), "通话已拒绝"));
        // The last stored message has the same type id as the invitation but is marked as sent
        // from self, so the refusal is kept as his own reply.
        MessageBean refused = ChatSteps.last(chat);
        assertEquals("10015", refused.getTypeId());
        assertTrue(refused.isSendFromSelf());
    }

    @Test
    public void answeringWithoutMembershipLeadsToPayment() throws Exception {
        OnePhoneStrategyActivity phone = ringing();

        phone.findViewById(R.id.phone_strategy_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Before starting payment, the answer handler leaves an origin code and her id in the
        // Constants statics, and these are checked here.
        assertEquals(OnePaymentActivity.class.getName(), nextStarted("payment").getComponent().getClassName());
        assertEquals(14, Constants.payFrom);
        assertEquals(HER_ID, Constants.payId);
        assertTrue(phone.isFinishing());
    }
}
