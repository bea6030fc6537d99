/*
 * Exercises the manifest's MyApplication as Robolectric creates it for each test, with BackendStub
 * running for the whole class. The tests cover the singleton and the tracking of the current
 * activity, the call flags a call screen sets and clears, copying a changed device_id preference
 * to did, and the start of the login screen when the backend rejects a user-data load.
 */
package com.midenix.dongxin.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.one.signinlogin.OneRegistProtocolActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.view.activityimpl.LogInActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.SharePreferenceUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendStub;

/** The app's start: Robolectric creates the Application the manifest names and runs its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * As a ClassRule, one BackendStub is started before the first test and stopped after the last,
     * serving every test here.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** A call screen as the plugin names it; MyApplication matches it by simple name. */
    public static class VoiceChatViewActivity extends Activity {
    }

    @Test
    public void theManifestApplicationStartsAndTracksTheCurrentScreen() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());

        // setup() takes the activity through resume; afterwards the application must report it as
        // the current activity.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(screen, app.getCurrentActivity());
    }

    @Test
    public void aCallScreenMarksACallUntilItIsDestroyed() {
        // Only create() runs, so the flags are read while the call screen exists: phoneShow true
        // and callStatus 2, then false and 1 after destroy.
        ActivityController<VoiceChatViewActivity> call = Robolectric.buildActivity(VoiceChatViewActivity.class).create();
        assertTrue(Constants.phoneShow);
        assertEquals(2, VoiceUtil.callStatus);

        call.destroy();
        assertFalse(Constants.phoneShow);
        assertEquals(1, VoiceUtil.callStatus);
    }

    @Test
    public void aChangedDeviceIdIsKeptAsDid() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes at once, so the value is in place before the listener is called.
        prefs.edit().putString("device_id", "dev-42").commit();

        // The listener is called directly, so only the copy from device_id to did is checked,
        // without relying on listener registration.
        app.onSharedPreferenceChanged(prefs, "device_id");
        assertEquals("dev-42", SharePreferenceUtil.getString("did", ""));
    }

    @Test
    public void anExpiredSessionLeadsBackToTheLoginScreen() throws Exception {
        SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OneRegistProtocolActivity.class));
        // no one is signed in, so the backend answers errorCode -99
        LogInPresenter.loadUserDatas();

        // A one-element array lets the lambda keep the intent it found, since a local variable
        // used in a lambda must be effectively final.
        final Intent[] next = new Intent[1];
        // Polls until some activity start has been recorded; that first start must be the login
        // screen, carrying the repeatLogin extra.
        SignInSteps.until("the login screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LogInActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("repeatLogin", next[0].getStringExtra("repeatLogin"));
    }
}
