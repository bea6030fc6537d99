/*
 * Robolectric tests of voice recording against a stub backend started once for the class. The
 * first test holds the record button, writes the take's file by hand, saves, and then plays the
 * result from the my-space tab. The second releases after a take with no file and checks that
 * saving leaves no progress dialog. The third opens SoundRecordActivity with a shadowed
 * capture-buffer size and holds the button past a minute on the looper clock.
 */
package com.midenix.dongxin.one.myspace.audio;

import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.mySpace;
import static com.midenix.dongxin.one.myspace.OneMySpaceFragmentTest.tap;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.view.activityimpl.SoundRecordActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.time.Duration;

import stubserver.BackendStub;

/**
 * A voice signature for user 10001, who has none: held down for more than three seconds on the
 * record screen, saved, and played on the my-space tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceAudioRecordActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /**
     * Sends a touch at (0,0) with the given action, then drains the main looper so that the
     * handlers the touch posted run before the test's next step.
     */
    private static void touch(View button, int action) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordedSignatureIsSavedAndPlays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        final View tab = mySpace();
        final OneSpaceAudioRecordActivity record = SignInSteps.open(tap(tab, R.id.user_voice));
        // Waits until the screen's list shows one row, so the screen has loaded before recording
        // starts.
        rows(record.getWindow().getDecorView(), R.id.recycler_view, 1);

        View button = record.findViewById(R.id.record_btn);
        touch(button, MotionEvent.ACTION_DOWN);
        // This sleep is real time, not looper time, and lasts 3.3 s: just past the three-second
        // hold the class needs.
        Thread.sleep(3300);
        // what the microphone wrote
        Files.write(Recorder.getInstance().sampleFile().toPath(), "#!AMR\n".getBytes());
        touch(button, MotionEvent.ACTION_UP);
        // The save button only becomes visible once a long enough take has ended.
        assertEquals(View.VISIBLE, record.findViewById(R.id.save).getVisibility());

        click(record, R.id.save);
        until("the save", record::isFinishing);
        // The tab's button text turns to "重录" (re-record) once a signature exists.
        until("the tab's re-record button", () -> "重录".equals(text(tab, R.id.user_voice_record)));
        // The URL of the saved signature, read from the signed-in user's profile held by the
        // application.
        String url = MyApplication.getInstance().getUserView().getVoiceSign();

        // Registers a 3000 ms media entry for that URL, so the shadow player can prepare the
        // source the tab plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tab.findViewById(R.id.user_voice).performClick();
        final ImageView playIcon = (ImageView) tab.findViewById(R.id.user_voice_play);
        // The play icon switching to the pause drawable marks playback as started.
        until("the playing", () -> shadowOf(playIcon.getDrawable()).getCreatedFromResId() == R.drawable.one_mine_voice_pause);
    }

    @Test
    public void aTakeWithoutItsFileLeavesNoProgressDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        final OneSpaceAudioRecordActivity record = SignInSteps.open(tap(mySpace(), R.id.user_voice));

        View button = record.findViewById(R.id.record_btn);
        touch(button, MotionEvent.ACTION_DOWN);
        // Polls until the recorder's progress exceeds 3; no file is written before the release.
        until("a four-second take", () -> Recorder.getInstance().progress() > 3);
        // the microphone wrote nothing
        touch(button, MotionEvent.ACTION_UP);

        click(record, R.id.save);
        // With no recorded file, saving must not leave a fragment tagged "ProgressDialogFragment"
        // behind.
        assertNull(record.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
    }

    /** A phone's smallest capture buffer holds whole frames; Robolectric's leaves out the channels. */
    @Implements(AudioRecord.class)
    public static class WholeFramesAudioRecord {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            // Two bytes per sample, times the channel count, times a quarter second of samples;
            // the format is ignored. For example, 8000 Hz mono gives 1·2·2000 = 4000 bytes, and
            // stereo gives 8000.
            return channels * 2 * (sampleRate / 4);
        }
    }

    @Test
    @Config(shadows = WholeFramesAudioRecord.class)
    public void aHeldRecordStopsAtTheOneMinuteLimit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The flag 1136 is the value this screen is opened with here.
        SoundRecordActivity record = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), SoundRecordActivity.class)
                .putExtra("KEY_FLAG", 1136));

        touch(record.findViewById(R.id.action), MotionEvent.ACTION_DOWN);
        // Advances the looper clock by 62 s, past the one-minute limit, while the button is still
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // A recorder state of 0 after the limit shows the take was stopped without any ACTION_UP.
        assertEquals(0, Recorder.getInstance().state());
    }
}
