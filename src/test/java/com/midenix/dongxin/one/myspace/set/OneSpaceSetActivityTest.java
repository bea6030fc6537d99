/*
 * Opens screens from the settings list and uses them as the default user. openFromSettings logs
 * in, opens settings, taps an item and returns the screen that the item started. The password test
 * first sends a wrong old password, which is refused with a toast, and then the right one, which
 * leads to the login screen. There it signs in with the new password. The BackendStub is shared by
 * the class, so the changed password stays in it for whatever runs afterwards.
 */
package com.midenix.dongxin.one.myspace.set;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** Settings as user 10001 (password 123456): changing the password, which logs out, and about. */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceSetActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * The caller's variable type picks T; a mismatch with the screen that was actually started
     * fails only when it is assigned.
     */
    private static <T extends android.app.Activity> T openFromSettings(int item) throws Exception {
        SignInSteps.logIn();
        OneSpaceSetActivity settings = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneSpaceSetActivity.class));
        click(settings, item);
        // The item's resource entry name labels the wait, so a timeout names the item that failed
        // to open anything.
        return SignInSteps.open(nextStarted(settings.getResources().getResourceEntryName(item)));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndANewOneLogsOut() throws Exception {
        final OneModifyPasswordActivity screen = openFromSettings(R.id.set_password);
        // The new password is set before the wrong old one, so this first attempt fails only on
        // the old password.
        EditText old = (EditText) screen.findViewById(R.id.password_old_input);
        ((EditText) screen.findViewById(R.id.password_new_input)).setText("654321");
        old.setText("000000");
        // Cleared so that the refusal read below cannot be an earlier toast.
        ShadowToast.reset();
        click(screen, R.id.password_commit);
        until("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the screen open for another try.
        assertFalse(screen.isFinishing());

        // The same screen is reused with the right old password; the new field still holds 654321.
        old.setText(SignInSteps.PASSWORD);
        click(screen, R.id.password_commit);
        // A successful change starts the login screen, which shows the user is logged out.
        Intent next = nextStarted("the login screen");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());

        LogInActivity login = SignInSteps.open(next);
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(SignInSteps.PHONE);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText("654321");
        // Starting any screen after this login shows the new password was accepted.
        click(login, R.id.log_in);
        nextStarted("home after login with the new password");
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() throws Exception {
        OneSpaceAboutActivity about = openFromSettings(R.id.set_about);
        assertEquals("动心", ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        // The version is read from the view with id space, and its text is compared as shown.
        assertEquals("V3.0.5", ((TextView) about.findViewById(R.id.space)).getText().toString());
    }
}
