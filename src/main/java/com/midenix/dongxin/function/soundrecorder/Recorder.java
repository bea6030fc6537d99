/*
 * Drives one MediaRecorder or one MediaPlayer at a time: every start first calls stop(), which
 * releases whichever is active, so recording and playback never overlap. Elapsed time comes from
 * sampleStart, a wall-clock mark set when recording or playback begins, not from the media
 * objects; progress() and playBackTimeless() derive seconds from it. State changes and failures go
 * to one optional listener; setState reports only real changes, while reset always reports idle.
 */
package com.midenix.dongxin.function.soundrecorder;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.dalmerel.common.utils.LogUtil;
import com.midenix.dongxin.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音和试听（单例）: records one AMR take into the voice directory and plays it (or another file)
 * back. States: 0 idle, 1 recording, 2 playing. Lengths and progress are in seconds.
 */
public class Recorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "Recorder";

    private static final int IDLE_STATE = 0;
    private static final int RECORDING_STATE = 1;
    private static final int PLAYING_STATE = 2;

    /**
     * Error codes given to the listener: an IOException maps to 1, any other failure to 2, and a
     * player error callback always gives 1.
     */
    private static final int STORAGE_ACCESS_ERROR = 1;
    private static final int INTERNAL_ERROR = 2;

    private static Recorder instance;

    public interface OnStateChangedListener {
        void onStateChanged(int state);

        void onError(int error);
    }

    private OnStateChangedListener listener;
    private int state = IDLE_STATE;
    /**
     * Wall-clock milliseconds at the start; for playback from a percentage it is set earlier so
     * progress counts from the file's start.
     */
    private long sampleStart;
    private int sampleLength;
    private File sampleFile;
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * Whole seconds, truncated from the player's millisecond duration.
     */
    private int playLength;

    public static synchronized Recorder getInstance() {
        if (instance == null) {
            instance = new Recorder();
        }
        return instance;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public int state() {
        return state;
    }

    /** Seconds since recording or playback started, 0 when idle. */
    public long progress() {
        if (state == RECORDING_STATE || state == PLAYING_STATE) {
            return (System.currentTimeMillis() - sampleStart) / 1000;
        }
        return 0;
    }

    /** Seconds of playback left; the whole take when not playing. */
    public long playBackTimeless() {
        if (state == PLAYING_STATE) {
            // E.g. a 10 s take with progress 4 leaves 6; the clamp keeps it from going negative
            // once the wall clock passes the end.
            return Math.max(0, playLength - progress());
        }
        return sampleLength;
    }

    /** Share of the playback done, 0 to 1. */
    public float playProgress() {
        if (player != null && player.getDuration() > 0) {
            // Reads the player itself, so unlike progress() it follows seeks and pauses.
            return player.getCurrentPosition() / (float) player.getDuration();
        }
        return 0;
    }

    public int sampleLength() {
        return sampleLength;
    }

    public File sampleFile() {
        return sampleFile;
    }

    /** Stops everything and deletes the take. */
    public void reset() {
        // Calls signalStateChanged directly, bypassing setState's check, so the listener hears
        // idle even if the state was already idle.
        stop();
        if (sampleFile != null) {
            sampleFile.delete();
        }
        sampleFile = null;
        sampleLength = 0;
        signalStateChanged(IDLE_STATE);
    }

    public void startRecording() {
        stop();
        // Starting a new take always deletes the previous file first.
        if (sampleFile != null) {
            sampleFile.delete();
        }
        // The file is named by the current millisecond, so takes in quick succession do not
        // collide.
        sampleFile = new File(FileUtil.getRecordVoiceDir(), "record_" + System.currentTimeMillis() + ".amr");
        sampleLength = 0;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(sampleFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "startRecording: " + e.getMessage());
            recorder.release();
            recorder = null;
            // On failure recorder is released and nulled, so a later stopRecording returns at
            // once, and the state stays idle.
            setError(e instanceof IOException ? STORAGE_ACCESS_ERROR : INTERNAL_ERROR);
            return;
        }
        sampleStart = System.currentTimeMillis();
        setState(RECORDING_STATE);
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // stop() throws when too little audio was captured; it is logged so release and the
            // state change below still happen.
            recorder.stop();
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "stopRecording: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        // Truncated, so a 2.9 s take is stored as 2.
        sampleLength = (int) ((System.currentTimeMillis() - sampleStart) / 1000);
        setState(IDLE_STATE);
    }

    /** Plays the take from the given share (0 to 1) of its length. */
    public void startPlayback(float percentage) {
        if (sampleFile != null) {
            play(sampleFile.getAbsolutePath(), percentage);
        }
    }

    /** Plays another file from its start. */
    public void startPlay(String path) {
        play(path, 0);
    }

    private void play(String path, float percentage) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepare();
            playLength = player.getDuration() / 1000;
            // The share is applied to the millisecond duration, e.g. 0.5 of 8000 ms seeks to 4000
            // ms.
            player.seekTo((int) (percentage * player.getDuration()));
            player.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "startPlayback: " + e.getMessage());
            player.release();
            player = null;
            setError(e instanceof IOException ? STORAGE_ACCESS_ERROR : INTERNAL_ERROR);
            return;
        }
        // With the same numbers, 0.5 × 8 s × 1000 backdates sampleStart by 4000 ms, so progress()
        // starts at 4.
        sampleStart = System.currentTimeMillis() - (long) (percentage * playLength * 1000);
        setState(PLAYING_STATE);
    }

    public void stopPlayback() {
        if (player == null) {
            return;
        }
        // Playback that already finished or failed has player null by then, so this runs only on a
        // live player.
        player.stop();
        player.release();
        player = null;
        setState(IDLE_STATE);
    }

    public void stop() {
        // Each half does nothing when its object is null, so stop() is safe to call in any state.
        stopRecording();
        stopPlayback();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // At the end of the file, stop() releases the player and reports idle.
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        setError(STORAGE_ACCESS_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    private void setState(int state) {
        // Repeated states are dropped, so the listener hears each transition once.
        if (state == this.state) {
            return;
        }
        this.state = state;
        signalStateChanged(state);
    }

    private void signalStateChanged(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void setError(int error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
