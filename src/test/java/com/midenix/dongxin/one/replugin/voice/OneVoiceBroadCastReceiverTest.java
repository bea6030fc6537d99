/*
 * Signs in before each test and registers a local broadcast receiver on the plugin's answer
 * action, which collects every answer into a list. ask sends a request as an explicit broadcast to
 * the app's receiver, idles the main looper and waits for an answer. It then takes the oldest
 * answer, so answers pair with requests in order. Each request carries the code and extras the
 * plugin would send, and the voice_code and coin extras of each answer are checked.
 */
package com.midenix.dongxin.one.replugin.voice;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

/**
 * The voice plugin's requests as the app's receiver takes them, by user 10001 (a man with 1000
 * coins) against the backend stand-in, which charges men 200 coins a started minute; the answers
 * go back to the plugin as local broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class OneVoiceBroadCastReceiverTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * JUnit builds a new test object for each test, so this list starts empty in every test.
     */
    private final List<Intent> answers = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        SignInSteps.logIn();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter("com.dongxin.voicecall.voice"));
    }

    private Intent ask(Intent request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the broadcast explicit, so it reaches the app's receiver without any
        // action.
        app.sendBroadcast(request.setClass(app, OneVoiceBroadCastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The answer can come after the idle, once the backend has replied, so the test polls
        // instead of checking at once.
        until("the answer to the plugin", () -> !answers.isEmpty());
        // Taking the head leaves the list ready for a second ask in the same test.
        return answers.remove(0);
    }

    @Test
    public void chargesACall() throws Exception {
        Intent answer = ask(new Intent().putExtra("code", 100001).putExtra("fromId", "10001")
                .putExtra("toId", "10002").putExtra("groupid", "10001_10002").putExtra("seconds", 90L));
        // 90 seconds start 2 minutes; at 200 coins each that costs 400, leaving 1000 − 400 = 600.
        assertEquals(110001, answer.getIntExtra("voice_code", 0));
        assertEquals(600, answer.getIntExtra("coin", -1));
    }

    @Test
    public void tooLongACallForTheBalanceFails() throws Exception {
        Intent answer = ask(new Intent().putExtra("code", 100001).putExtra("fromId", "10001")
                .putExtra("toId", "10002").putExtra("groupid", "10001_10002").putExtra("seconds", 6000L));
        // 6000 seconds are 100 started minutes, or 20,000 coins, far above the 1000 held, so the
        // charge is refused.
        assertEquals(110002, answer.getIntExtra("voice_code", 0));

        answer = ask(new Intent().putExtra("code", 100004));
        assertEquals(110003, answer.getIntExtra("voice_code", 0));
        // The follow-up answer still reports 1000 coins, so the refused charge took nothing.
        assertEquals(1000, answer.getIntExtra("coin", -1));
    }
}
