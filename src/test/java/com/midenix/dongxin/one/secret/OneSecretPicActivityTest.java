/*
 * Tests two flows around a secret picture. Each test starts on a fresh database, logs in through
 * the login screen, and builds a bare Host activity that shows the consume dialog as a chat would,
 * with 15 coins, type 1 and the sender's id as arguments. Confirming the dialog either calls the
 * paid listener or, for a user without enough coins, adds the pay prompt fragment. The paid flow
 * then stores a secret picture message and opens the picture screen with it. Pressing shows the
 * timer and hides the destroy view; lifting finishes the screen, shows the burned toast and
 * deletes the message.
 */
package com.midenix.dongxin.one.secret;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.TestSteps;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * A secret picture sent in chat, against the backend stand-in: viewing costs 15 coins; a man who
 * has them sees the picture, which burns once his finger lifts; a man without coins gets the pay
 * prompt instead.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSecretPicActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Before
    public void freshStore() throws Exception {
        // A fresh database keeps the message inserted and deleted by one test from affecting
        // another.
        TestSteps.freshDatabase();
    }

    /** A chat screen stands here as the host of the viewing dialog. */
    public static class Host extends OneBaseActivity {
    }

    private static void logIn(String phone, String password) throws Exception {
        LogInActivity login = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        // The login is only treated as done once the home screen has been started.
        SignInSteps.click(login, R.id.log_in);
        SignInSteps.nextStarted("home after login");
    }

    /** Shows the viewing dialog for 10002's secret picture as the chat does, and confirms it. */
    private static boolean[] confirmViewing(Host chat) throws Exception {
        // A one-slot array lets the listener lambda set a flag the caller can poll, since a lambda
        // can't assign a local variable.
        final boolean[] paid = new boolean[1];
        OneSecretConsumeDialog dialog = new OneSecretConsumeDialog();
        Bundle args = new Bundle();
        args.putInt("consume_coin", 15);
        args.putInt("type", 1);
        args.putString("userId", "10002");
        dialog.setArguments(args);
        dialog.show(chat.getFragmentManager(), "");
        // The listener is set after show but before the pending transaction runs, so it is in
        // place before the confirm button can be clicked.
        dialog.setListener(() -> paid[0] = true);
        // Running the pending transaction now creates the dialog's view, so getView isn't null for
        // the click.
        chat.getFragmentManager().executePendingTransactions();
        dialog.getView().findViewById(R.id.consume_go).performClick();
        return paid;
    }

    private static MessageBean secretPicture() {
        MessageBean bean = new MessageBean();
        bean.setMsgId("s1");
        bean.setTypeId("10014");
        bean.setSendId("10002");
        bean.setReceiveId("10001");
        bean.setNickName("小雨");
        bean.setSendTime(1000L);
        // The ext JSON carries the picture's URL, which the backend stub serves.
        bean.setExt("{\"url\":\"http://test.service-d.example/files/avatar.png\"}");
        // The message is stored first, so the burn can be seen as its removal from the store.
        MessageDao.insertMsg(bean);
        return bean;
    }

    @Test
    public void aPaidSecretPictureShowsWhileHeldAndThenBurns() throws Exception {
        logIn(SignInSteps.PHONE, SignInSteps.PASSWORD);
        Host chat = Robolectric.buildActivity(Host.class).setup().get();
        final boolean[] paid = confirmViewing(chat);
        // The charge is answered later, so the picture is only opened once the listener has fired.
        until("the coins to be taken", () -> paid[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSecretPicActivity.class);
        intent.putExtra("data", secretPicture());
        OneSecretPicActivity picture = SignInSteps.open(intent);
        View pic = picture.findViewById(R.id.secret_pic);
        // Both events share one down time; the up event is stamped 500 ms later, which makes a
        // held press.
        long now = SystemClock.uptimeMillis();
        pic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, picture.findViewById(R.id.secret_pic_time).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.secret_destroy).getVisibility());

        // Lifting burns at once: the screen is finishing, the toast is shown and findByMsgId finds
        // nothing for s1.
        pic.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(picture.isFinishing());
        assertEquals("私照已焚毁", ShadowToast.getTextOfLatestToast());
        assertNull(MessageDao.findByMsgId("s1"));
    }

    @Test
    public void withoutCoinsThePayPromptOpens() throws Exception {
        // This account is used as the one that lacks the 15 coins.
        logIn("13800000008", "888888");
        final Host chat = Robolectric.buildActivity(Host.class).setup().get();
        final boolean[] paid = confirmViewing(chat);

        // The pay prompt comes only after the backend answers, so the test polls for it among the
        // host's fragments.
        until("the pay prompt", () -> {
            for (Fragment f : chat.getFragmentManager().getFragments()) {
                if (f instanceof OneConversationJudgeDialog) {
                    return true;
                }
            }
            return false;
        });
        // The paid listener must not have fired for the refused charge.
        assertTrue(!paid[0]);
    }
}
