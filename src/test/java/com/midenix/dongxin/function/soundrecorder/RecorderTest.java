/*
 * Drives the shared Recorder through one short take and through a reset, collecting every state
 * its listener reports in a list. Each test gets the singleton with that collecting listener
 * attached. After each test, clear resets the singleton and detaches the listener, so the next
 * test, which receives the same instance, starts idle with no earlier take.
 */
package com.midenix.dongxin.function.soundrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The shared recorder: its states, the take it keeps, and reset. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    /**
     * States in the order the listener reported them. The tests compare the list through its
     * toString, for example "[1, 0]" for recording then idle.
     */
    private final List<Integer> states = new ArrayList<>();

    private Recorder recorder() {
        Recorder recorder = Recorder.getInstance();
        // The listener is set on the singleton itself, so it keeps firing into this test's list
        // until clear removes it.
        recorder.setOnStateChangedListener(new Recorder.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }

            @Override
            public void onError(int error) {
            }
        });
        return recorder;
    }

    @After
    public void clear() {
        // Recorder is process-wide, so without this reset the next test would inherit this take
        // and this state.
        Recorder.getInstance().reset();
        Recorder.getInstance().setOnStateChangedListener(null);
    }

    @Test
    public void aTakeIsKeptWithItsLengthInSeconds() throws Exception {
        Recorder recorder = recorder();

        recorder.startRecording();
        assertEquals(1, recorder.state());
        // Sleeping 1100 ms puts the elapsed time just past one second, so progress, read in whole
        // seconds, gives 1.
        Thread.sleep(1100);
        assertEquals(1, recorder.progress());
        recorder.stopRecording();

        assertEquals(0, recorder.state());
        // The stopped take is 1.1 s long and is reported as 1 whole second, matching progress
        // above.
        assertEquals(1, recorder.sampleLength());
        assertTrue(recorder.sampleFile().getName().matches("record_\\d+\\.amr"));
        assertEquals(1, recorder.playBackTimeless());
        // Exactly two reports: 1 when recording starts and 0 when it stops.
        assertEquals("[1, 0]", states.toString());
    }

    @Test
    public void resetDropsTheTakeAndReportsIdle() throws Exception {
        Recorder recorder = recorder();
        recorder.startRecording();
        // Stopping right after starting still leaves a take file, which is the file reset must
        // delete.
        recorder.stopRecording();
        File take = recorder.sampleFile();

        recorder.reset();

        assertNull(recorder.sampleFile());
        assertEquals(0, recorder.sampleLength());
        assertTrue(!take.exists());
        // Reset reports idle once more although the recorder was already idle, which gives the
        // third entry.
        assertEquals("[1, 0, 0]", states.toString());
    }
}
