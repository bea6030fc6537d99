/*
 * Puts a SendAddView into a bare activity, records each listener callback in the heard list as a
 * short word, and feeds the view raw touch events. Time is moved on with the main looper's
 * idleFor, so the timed callbacks fire without real waiting. Holding for 2.2 seconds and releasing
 * inside the view must give press, ticks 0 to 2, release and a kept take of 2 with an .amr path.
 * Moving above the top edge before release must give a cancel and no kept path.
 */
package com.midenix.dongxin.view.custome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Holding the chat input's record panel: a kept take, and a take cancelled above the edge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class SendAddViewTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Stays null unless onReordSuccess runs, which the cancel test checks.
     */
    private String keptPath;

    private SendAddView panel() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SendAddView view = new SendAddView(screen);
        screen.setContentView(view);
        view.setSendAddViewListener(new SendAddView.SendAddViewListener() {
            public void onTouchRecord() { heard.add("press"); }
            public void stopTouchRecord() { heard.add("release"); }
            public void onReordSuccess(long time, String path) { heard.add("kept " + time); keptPath = path; }
            public void updateTime(int i) { heard.add("time " + i); }
            public void onRecordCancle(boolean isCancle) { heard.add("cancel " + isCancle); }
        });
        return view;
    }

    private static void touch(SendAddView view, int action, float y) {
        // Every event has zero times, zero meta state and an x of 10; the tests vary only the
        // action and y.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void heldTwoSecondsKeepsTheTake() {
        SendAddView view = panel();
        touch(view, MotionEvent.ACTION_DOWN, 10);
        // 2200 ms is enough for ticks 0, 1 and 2 to fire, and the kept take is then reported as 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        touch(view, MotionEvent.ACTION_UP, 10);
        assertEquals("[press, time 0, time 1, time 2, release, kept 2]", heard.toString());
        assertEquals(true, keptPath.endsWith(".amr"));
    }

    @Test
    public void releasedAboveTheTopEdgeDropsTheTake() {
        SendAddView view = panel();
        touch(view, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A y of -5 is above the view's top edge, and the cancel must be reported here, before the
        // release.
        touch(view, MotionEvent.ACTION_MOVE, -5);
        touch(view, MotionEvent.ACTION_UP, -5);
        // The cancel comes before the release, and no kept entry follows it.
        assertEquals("[press, time 0, time 1, cancel true, release]", heard.toString());
        assertNull(keptPath);
    }
}
