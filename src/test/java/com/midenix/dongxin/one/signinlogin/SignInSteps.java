/*
 * Static helpers shared by the sign-in and feature tests: waiting with the main looper advanced,
 * reading started intents, opening activities, logging in through the real login screen, and
 * clicking or reading views. until() is the core. nextStarted() and logIn() are built on it, so
 * every wait shares its 20 s limit and its 50 ms clock step. All tests run in one Robolectric
 * application, so the started-intent queue and the default EventBus carry state over from earlier
 * steps. nextStarted() and onlySubscriber() account for that carried-over state.
 */
package com.midenix.dongxin.one.signinlogin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Steps the sign-in tests share: running the main looper while the app's pool threads talk to the
 * backend stand-in, and following the screens the app starts.
 */
public final class SignInSteps {

    /** The stand-in's user 10001 (stubs/server/data/users.json). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private SignInSteps() {
    }

    /** Runs the main looper, its clock included, until done holds or 20 s have passed. */
    public static void until(String what, Callable<Boolean> done) throws Exception {
        // The deadline uses the wall clock, so 20 s means real time for other threads, however far
        // idleFor() has moved the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each pass moves the looper's clock ahead by 50 ms and runs whatever falls due, so
            // delayed posts fire. The 10 ms sleep gives other threads real time to post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent nextStarted(String what) throws Exception {
        // A one-element array lets the anonymous Callable hand its result out, because a captured
        // local must be effectively final.
        final Intent[] next = new Intent[1];
        until(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // an earlier test's request, answered once its session was gone, sends the
                // login screen again (LoginRepeatInterceptor): not a screen of this test
                while (next[0] != null && next[0].hasExtra("repeatLogin")) {
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Creates, starts and resumes the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit. An implicit
        // intent has a null component and fails here with a NullPointerException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in on the login screen as a person does, returning once home is started. */
    public static void logIn() throws Exception {
        // Opens the login screen directly rather than through the entry screen. The wait at the
        // end accepts the first started intent that is not a repeat login, without checking its
        // class.
        LogInActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(PASSWORD);
        click(login, R.id.log_in);
        nextStarted("home after login");
    }

    /**
     * Earlier tests' screens are never destroyed, so their fragments stay on the shared EventBus;
     * on a phone only the current one of its kind would get the next event.
     */
    @SuppressWarnings("unchecked")
    public static void onlySubscriber(Object current) throws Exception {
        // Reads EventBus's private subscriber map by reflection. The key set is copied into a list
        // first, because unregister() removes entries from that same map while the loop walks it.
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) field.get(EventBus.getDefault())).keySet())) {
            // Only instances of exactly current's class are dropped; subclasses and current itself
            // stay registered.
            if (subscriber.getClass() == current.getClass() && subscriber != current) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Refuses to click a disabled view, as a person's tap would achieve nothing. The failure
        // names the view by its resource entry name, for example "btn_next is disabled".
        if (!view.isEnabled()) {
            throw new AssertionError(screen.getResources().getResourceEntryName(id) + " is disabled");
        }
        view.performClick();
        // Running the main looper after the click lets the work the click posted, such as a
        // started screen or a shown dialog, happen before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
