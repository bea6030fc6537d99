/*
 * Runs a hold-to-record gesture. A press builds a timestamped .amr path in the cache directory and
 * starts a MediaRecorder on it, a self-reposting ticker reports elapsed whole seconds, moves flip
 * a cancel flag, and the release stops the recorder and either hands the file to the listener or
 * deletes it. The press sets startTime, savePath and cancel, and the ticker and the release read
 * them, so events must come in press, move, release order. With no listener set, touches go to the
 * superclass and nothing is recorded.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.midenix.dongxin.util.FileUtils;

import java.io.File;

/**
 * The panel under the chat input that records a voice message while it is held. The listener
 * hears the press, the elapsed seconds once a second, whether the finger is above the top edge
 * (release there cancels), the release, and a kept take with its length in seconds. Takes under
 * one second and cancelled takes are deleted.
 */
public class SendAddView extends FrameLayout {

    private SendAddViewListener listener;
    /**
     * Non-null only between a successful start and the next stop; stopRecording releases it and
     * clears it.
     */
    private MediaRecorder recorder;
    private String savePath;
    private long startTime;
    private boolean cancel;

    /**
     * Reports elapsed seconds truncated, so 2999 ms gives 2, then reposts itself on this view
     * every second until it is removed on release. The press calls it directly, so the listener
     * hears 0 at once.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            listener.updateTime((int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
            postDelayed(this, 1000);
        }
    };

    public SendAddView(Context context) {
        super(context);
    }

    public SendAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface SendAddViewListener {
        void onTouchRecord();

        void stopTouchRecord();

        void onReordSuccess(long time, String path);

        void updateTime(int i);

        void onRecordCancle(boolean isCancle);
    }

    public void setSendAddViewListener(SendAddViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = SystemClock.elapsedRealtime();
                cancel = false;
                savePath = new File(FileUtils.getCacheDir(), "record_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
                startRecording();
                listener.onTouchRecord();
                ticker.run();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative Y is above the top edge.
                boolean above = event.getY() < 0;
                // Only a crossing of the top edge is reported, not every move: the listener hears
                // true once on leaving and false once on coming back.
                if (above != cancel) {
                    cancel = above;
                    listener.onRecordCancle(cancel);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The ticker is stopped first, so no time update arrives after stopTouchRecord.
                removeCallbacks(ticker);
                boolean recorded = stopRecording();
                listener.stopTouchRecord();
                // Rounded to the nearest second: 1499 ms gives 1, 499 ms gives 0.
                long secs = Math.round((SystemClock.elapsedRealtime() - startTime) / 1000f);
                // A take is kept only when the recorder stopped with audio, the finger was not
                // above the edge, the rounded length is at least 1, and the gesture ended with a
                // real lift. A system ACTION_CANCEL always discards the take.
                if (recorded && !cancel && secs >= 1 && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onReordSuccess(secs, savePath);
                } else {
                    // Runs on every discarded path, including when the recorder never started and
                    // no file may exist; the result of the delete is ignored.
                    new File(savePath).delete();
                }
                break;
        }
        return true;
    }

    private void startRecording() {
        try {
            recorder = new MediaRecorder();
            // Narrowband AMR at 8000 Hz, written straight to the savePath chosen on the press.
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(savePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * @return false when nothing was recorded: the recorder never started or stop found no audio
     */
    private boolean stopRecording() {
        if (recorder == null) {
            return false;
        }
        // The finally block releases and clears the recorder whether stop succeeded or threw, so
        // every press builds a fresh instance.
        try {
            recorder.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
