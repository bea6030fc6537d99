/*
 * Robolectric tests of the launcher entry screen against a stub backend. Each test grants location
 * and storage permissions, then starts the activity with a launcher intent through create, start
 * and resume. With no stored user, the test waits for the login and register buttons and checks
 * that login starts LogInActivity. With an account row and a cleared exit flag stored, the entry
 * starts home at once and finishes, and the test then waits for UserProvider's profile load to
 * end.
 */
package com.midenix.dongxin.one.signinlogin;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Start: the launcher's splash, then the stored user logged in and home opened, or with no stored
 * user the login and register buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSimpleLoginActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    private Application app;

    @Before
    public void grantStartPermissions() {
        app = RuntimeEnvironment.getApplication();
        // as a person who allows location and storage on the first start
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Builds the same MAIN/LAUNCHER intent a home screen would send, so the entry sees a real
     * first start.
     */
    private OneSimpleLoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, OneSimpleLoginActivity.class);
        return Robolectric.buildActivity(OneSimpleLoginActivity.class, launcher).setup().get();
    }

    @Test
    public void withNoStoredUserTheSplashEndsOnTheLoginAndRegisterButtons() throws Exception {
        final OneSimpleLoginActivity entry = launch();
        // The splash runs first, so the test polls until the button row is shown.
        until("login buttons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entry.findViewById(R.id.ll_new_lr).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, entry.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.btn_regist).getVisibility());

        SignInSteps.click(entry, R.id.btn_login);
        // The next activity started must be the login screen.
        assertEquals(LogInActivity.class.getName(), nextStarted("login screen").getComponent().getClassName());
    }

    @Test
    public void theStoredUserIsLoggedInAndHomeOpened() throws Exception {
        // what an earlier login left behind: the account row and the cleared exit flag
        User stored = new User();
        // Holds the fixed account's id, phone and password, as a login would store them.
        stored.setUserId("10001");
        stored.setMobileNo(SignInSteps.PHONE);
        stored.setPassword(SignInSteps.PASSWORD);
        OnePeanutContract.UserEntry.insertUser(app.getContentResolver(), stored);
        // A false exit flag means the user did not log out, so the entry logs them in again.
        SharePreferenceUtil.saveBoolean("IS_EXIT", false);

        OneSimpleLoginActivity entry = launch();

        // Home starts straight from setup, without any tap.
        assertEquals(OneHomeActivity.class.getName(), nextStarted("home").getComponent().getClassName());
        assertTrue(entry.isFinishing());
        // The login and register row never appears on this path.
        assertEquals(View.GONE, entry.findViewById(R.id.ll_new_lr).getVisibility());
        // UserProvider outlives the test: leave no profile load waiting for an answer
        until("the profile's answer", () -> !(boolean) ReflectionHelpers.getField(UserProvider.getInstance(), "loading"));
    }
}
