/*
 * Drives MediaPlayUtils against Robolectric's ShadowMediaPlayer, which plays only sources
 * registered beforehand with media info or an exception. The listener records state changes as
 * State values and errors as strings prefixed with "error ", so one list shows the order of both;
 * progress is ignored. The main looper is idled after startPlay so that work posted to it runs
 * before the assertions.
 */
package com.dalmerel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class MediaPlayUtilsTest {
    private final List<Object> events = new ArrayList<>();
    private final MediaPlayUtils.OnStateChangedListener listener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            events.add(state);
        }

        @Override
        public void onPlayingProgress(int current, int total, float percent) {
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            events.add("error " + state);
        }
    };

    @Test
    public void pauseThenStartOfTheSameVoiceResumes() {
        // A 5000 ms duration with 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/voice.amr"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayUtils player = new MediaPlayUtils();

        player.startPlay("/sdcard/voice.amr", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());

        player.pausePlay();
        // Starting the same path while paused is expected to resume, so isPlaying is true with no
        // looper idle in between.
        player.startPlay("/sdcard/voice.amr", listener);
        assertTrue(player.isPlaying());

        player.stopPlay();
        assertFalse(player.isPlaying());
        // Four events: one from the first start (not checked), then paused, playing again, and
        // idle after stop.
        assertEquals(4, events.size());
        assertEquals(MediaPlayUtils.State.PLAYING_PAUSED_STATE, events.get(1));
        assertEquals(MediaPlayUtils.State.PLAYING_STATE, events.get(2));
        assertEquals(MediaPlayUtils.State.IDLE_STATE, events.get(3));
    }

    @Test
    public void anUnreachableVoiceUrlIsADownloadError() {
        String url = "http://127.0.0.1:1/voice.amr";
        // The registered IOException makes the shadow player fail on this URL, which the test
        // expects to surface as DOWNLOAD_ERROR.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("refused"));
        MediaPlayUtils player = new MediaPlayUtils();

        player.startPlay(url, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(player.isPlaying());
        // Only the last event is checked, so any state changes before the error do not matter.
        assertEquals("error " + MediaPlayUtils.State.DOWNLOAD_ERROR, events.get(events.size() - 1));
    }
}
