/*
 * Opens LogInActivity from an intent, fills the phone and password fields, clicks the login button
 * and checks what follows against the BackendStub's answers. A good login must start
 * OneHomeActivity, finish the login screen, set the app's user id and store the account through
 * OnePeanutContract. A bad login must show a toast and leave the screen where it is. Results
 * arrive after the click, so the tests poll with until for the toast or for the loaded user data
 * instead of asserting at once.
 */
package com.midenix.dongxin.view.activityimpl;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.presenter.LogInPresenter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Log in with phone and password, as the login screen sends them through LogInPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private LogInActivity open() throws Exception {
        return SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
    }

    /**
     * Sets both fields in one call, and each call replaces what the previous one typed. The
     * button-state test relies on this to try every pair of filled and empty fields.
     */
    private static void type(LogInActivity screen, String phone, String pwd) {
        ((EditText) screen.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.log_in_et_pwd)).setText(pwd);
    }

    @Test
    public void phoneAndPasswordLogInAndOpenHome() throws Exception {
        LogInActivity login = open();
        type(login, SignInSteps.PHONE, SignInSteps.PASSWORD);
        click(login, R.id.log_in);

        // The very next activity started must be the home screen.
        assertEquals(OneHomeActivity.class.getName(), nextStarted("home").getComponent().getClassName());
        assertTrue(login.isFinishing());
        // 10001 is the user id expected for the SignInSteps account after a good login.
        assertEquals("10001", MyApplication.getInstance().getUserView().getUserId());
        // the account is kept for the next start
        User stored = OnePeanutContract.getNewestUser(login.getContentResolver());
        // The newest stored user must carry the same password that was typed.
        assertEquals(SignInSteps.PASSWORD, stored.getPassword());
        // the user data that login loads has arrived before the next test starts
        until("the user data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getUserDatas is static and outlives this test instance, so the test waits until
                // it is filled in before it ends.
                return LogInPresenter.getUserDatas() != null;
            }
        });
    }

    /**
     * Shared tail of the failing cases. It clicks, waits for any toast, then requires that exact
     * text, a screen that is not finishing and no started activity.
     */
    private static void loginFailsWith(LogInActivity login, String toast) throws Exception {
        click(login, R.id.log_in);
        // The toast appears only after the reply, so its text is polled until it is non-null
        // instead of being read right after the click.
        until("the error toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // getNextStartedActivity gives null when no intent was started, so this shows the home
        // screen was not opened.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheScreenStays() throws Exception {
        LogInActivity login = open();
        type(login, SignInSteps.PHONE, "654321");
        // A known phone with a wrong password must show the message the server returns for that
        // case.
        loginFailsWith(login, "密码错误");
    }

    @Test
    public void anUnknownAccountIsAskedToBeRetyped() throws Exception {
        LogInActivity login = open();
        type(login, "13900000000", SignInSteps.PASSWORD);
        // A phone number that is not the SignInSteps account must give a different, fixed prompt.
        loginFailsWith(login, "账号或密码错误，请重新填写");
    }

    @Test
    public void anEmptyFieldKeepsTheLoginButtonOff() throws Exception {
        LogInActivity login = open();
        type(login, SignInSteps.PHONE, "");
        // The button is enabled only when both fields are filled. An empty password keeps it off,
        // an empty phone keeps it off, and both filled turns it on.
        assertFalse(login.findViewById(R.id.log_in).isEnabled());

        type(login, "", SignInSteps.PASSWORD);
        assertFalse(login.findViewById(R.id.log_in).isEnabled());

        type(login, SignInSteps.PHONE, SignInSteps.PASSWORD);
        assertTrue(login.findViewById(R.id.log_in).isEnabled());
    }
}
