/*
 * Helpers shared by the my-space tests, built on SignInSteps. They log in on the real login screen
 * as any user of the backend stub, open an activity from a bare intent, and tap a view then wait
 * for the toast it causes. Tests call logIn before open when the screen needs a signed-in user.
 */
package com.midenix.dongxin.one.myspace.identity;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.activityimpl.LogInActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the my-space tests share: signing in as any stand-in user, opening a screen, toasts. */
public final class IdentitySteps {

    /**
     * The class only holds static helpers and is never instantiated.
     */
    private IdentitySteps() {
    }

    /** Logs in on the login screen as this user of stubs/server/data/users.json. */
    public static void logIn(String phone, String password) throws Exception {
        // A fresh login screen is opened each time, so earlier input or state on another instance
        // does not matter.
        LogInActivity login = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        click(login, R.id.log_in);
        // The home intent is taken but not opened; callers open the screen they test with open.
        nextStarted("home after login");
    }

    /** Opens the screen of this class as the app starts it, with no extras. */
    public static <T extends Activity> T open(Class<T> screen) throws Exception {
        // The intent has no extras, so the screen gets only what it loads itself.
        return SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view and waits for the toast that the app shows after it. */
    public static String toastAfterClick(Activity screen, int id) throws Exception {
        // The toasts are cleared first, so that one left over from an earlier step cannot satisfy
        // the wait.
        ShadowToast.reset();
        click(screen, id);
        // Polls until any toast appears, then returns the text of the latest one.
        until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
