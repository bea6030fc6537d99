/*
 * A hold-to-talk button that records AMR audio while it is pressed and hands the file and its
 * length to a listener. A press builds the centred dialog once, starts a MediaRecorder writing to
 * a new cache file, and starts an AmplitudeThread. That thread samples loudness every 200 ms and
 * posts a level from 0 to 5 to VolumeHandler, which swaps the dialog's volume icon on the UI
 * thread. Dragging above the button's top edge arms cancellation, and release then cancels,
 * rejects a take under three seconds, or reports it. stopRecording is the teardown shared by
 * release, cancel, dialog dismissal and a failed start, and setActivity must be called before the
 * first press.
 */
package com.midenix.dongxin.view.custome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.FileUtils;

import java.io.File;

public class ChatRecordButton extends AppCompatTextView {

    public final static int RECORD_TIME_SHORT = 2;
    /**
     * Values of state: SLIDE_UP_TO_CANCEL while the finger is on or below the button's top edge,
     * RELEASE_TO_CANCEL once it moves above it; every release resets it to SLIDE_UP_TO_CANCEL.
     */
    public final static int SLIDE_UP_TO_CANCEL = 0;
    public final static int RELEASE_TO_CANCEL = 1;
    /**
     * Backgrounds for the idle and pressed looks; each path that ends a recording restores
     * BACK_IDLE together with the idle text colour.
     */
    public static final int BACK_IDLE = R.drawable.one_chat_input_voice_bg;
    public static final int BACK_RECORDING = R.drawable.chat_input_et_bg_gray;

    /**
     * Indexed by the volume level 0 to 5 that AmplitudeThread sends, so it needs six entries;
     * levels 4 and 5 share one icon.
     */
    private static int[] recordIcons = new int[]{
            R.drawable.lcim_record_icon_voice0, R.drawable.lcim_record_icon_voice1,
            R.drawable.lcim_record_icon_voice2, R.drawable.lcim_record_icon_voice3,
            R.drawable.lcim_record_icon_voice4, R.drawable.lcim_record_icon_voice4};


    View dialogView;
    Dialog dialog;
    /**
     * Replaced on every press by a cache file named after the start time, so a path given to
     * setSavePath only lasts until the next press; the finish callback and deleteRecordFile both
     * read it.
     */
    private String savePath = null;
    /**
     * Press time in wall-clock milliseconds; release subtracts it to get the duration, and it also
     * names the output file.
     */
    private long recordStartTime;
    private Handler volumeHandler;
    private RecordEventListener recordListener;
    private MediaRecorder recorder;
    /**
     * Replaced on every press; stopRecording clears its flag and drops the reference without
     * waiting, so the thread exits at its next wake-up.
     */
    private AmplitudeThread monitorThread;
    private ImageView volumeImage;
    private TextView hintView;
    private int state;
    private Activity activity;

    /**
     * Dismissal by any route stops the recording; a second stopRecording after another path
     * already ran returns at once because both fields it checks are null.
     */
    private DialogInterface.OnDismissListener dismissListener = dialog -> stopRecording();

    public ChatRecordButton(Context context) {
        super(context);
        init();
    }

    public ChatRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setRecordEventListener(RecordEventListener listener) {
        this.recordListener = listener;
    }

    /**
     * Runs on the constructing thread, so VolumeHandler binds to that thread's looper, the UI
     * thread for inflated views, and its icon updates run there.
     */
    private void init() {
        volumeHandler = new VolumeHandler();
        setBackgroundResource(BACK_IDLE);
        setTextColor(Color.parseColor("#242424"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long recordEndTime;
        switch (event.getAction()) {
            // The dialog and its views are built once and reused; hintView and volumeImage stay
            // null until this first press, and MOVE and UP use hintView.
            case MotionEvent.ACTION_DOWN:
                if (dialog == null) {
                    dialog = new Dialog(activity, R.style.lcim_record_dialog_style);
                    dialogView = inflate(getContext(), R.layout.chat_record_layout, null);

                    volumeImage = (ImageView) dialogView.findViewById(R.id.imageView);
                    hintView = (TextView) dialogView.findViewById(R.id.textView);
                    dialog.setContentView(dialogView, new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT));
                    dialog.setOnDismissListener(dismissListener);
                    dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                }
                recordStartTime = System.currentTimeMillis();

                savePath = new File(FileUtils.getCacheDir(),
                        "record_" + recordStartTime + ".amr").getAbsolutePath();
                setBackgroundResource(BACK_RECORDING);
                setTextColor(Color.parseColor("#cdcdcd"));

                try {
                    if (recorder == null) {
                        recorder = new MediaRecorder();
                        // AMR narrow-band runs at 8000 Hz; the source, format, encoder and output
                        // file are set before prepare, which start needs.
                        recorder.setAudioSamplingRate(8000);
                        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        recorder.setOutputFile(savePath);
                        recorder.prepare();
                    } else {
                        recorder.reset();
                        recorder.setOutputFile(savePath);
                    }

                    // The amplitude thread is created only after start succeeds; if start throws,
                    // the catch below runs before it exists.
                    recorder.start();
                    monitorThread = new AmplitudeThread();
                    monitorThread.start();
                    // A missing listener is skipped, so the recording goes on without the start
                    // callback.
                    if (recordListener != null) {
                        recordListener.onStartRecord();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    stopRecording();
                    deleteRecordFile();
                    setBackgroundResource(BACK_IDLE);
                    setTextColor(Color.parseColor("#242424"));
                    return false;
                }
                dialog.show();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger above the button discards the take instead of reporting it.
                if (state == RELEASE_TO_CANCEL) {
                    cancelRecording();
                } else {
                    stopRecording();
                    setBackgroundResource(BACK_IDLE);
                    setTextColor(Color.parseColor("#242424"));
                    recordEndTime = System.currentTimeMillis();
                    long intervalTime = recordEndTime - recordStartTime;
                    // Takes under 3000 ms are dropped: a 2500 ms hold shows the hint and toast and
                    // deletes the file, and onFinishedRecord is not called.
                    if (intervalTime < 3000) {
                        hintView.setTextColor(Color.WHITE);
                        hintView.setText("录音时间需要超过2s");
                        Toast.makeText(getContext(),
                                getContext().getString(R.string.chat_record_button_pleaseSayMore), Toast.LENGTH_SHORT).show();
                        deleteRecordFile();
                        // The dialog stays up for one second so the hint remains visible before it
                        // closes, unless a new recording has started by then.
                        UIUtils.postDelayed(() -> {
                            if (recorder == null) {
                                dialog.dismiss();
                            }
                        }, 1000);
                    } else {
                        dialog.dismiss();
                        // Milliseconds become whole seconds rounded half up: 4499 ms gives 4.499
                        // and reports 4, 4500 ms reports 5, and the smallest reported length is 3.
                        float f = (1.0F * intervalTime) / 1000;
                        int durationInSeconds = Math.round(f);
                        if (recordListener != null) {
                            recordListener.onFinishedRecord(savePath, durationInSeconds);
                        }
                    }
                }
                // Reset so the next gesture starts outside the cancel state.
                state = SLIDE_UP_TO_CANCEL;
                break;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to this view, so a negative value means the finger is above the
                // button's top edge.
                if (event.getY() < 0) {
                    state = RELEASE_TO_CANCEL;
                } else {
                    state = SLIDE_UP_TO_CANCEL;
                }

                if (state == RELEASE_TO_CANCEL) {
                    hintView.setTextColor(getColor(R.color.one_4a82fa));
                    hintView.setText(R.string.chat_record_button_releaseToCancel);
                } else if (state == SLIDE_UP_TO_CANCEL) {
                    hintView.setTextColor(Color.WHITE);
                    hintView.setText(R.string.chat_record_button_slideUpToCancel);
                }
                break;
            // Sent when a parent takes over the gesture; handled like a release-to-cancel.
            case MotionEvent.ACTION_CANCEL:
                cancelRecording();
                break;
        }
        // Consumed, except after a failed start, so that MOVE and UP events keep arriving for
        // this gesture.
        return true;
    }

    public int getColor(int clorId) {
        return getContext().getResources().getColor(clorId);
    }

    /**
     * Uses savePath from the latest press; a missing file is skipped.
     */
    private void deleteRecordFile() {
        File audioFile = new File(savePath);
        if (audioFile.exists()) {
            audioFile.delete();
        }
    }

    /**
     * Dismissing here triggers dismissListener, whose stopRecording finds both fields already null
     * and returns.
     */
    private void cancelRecording() {
        stopRecording();
        setBackgroundResource(BACK_IDLE);
        setTextColor(Color.parseColor("#242424"));
        dialog.dismiss();
        Toast.makeText(getContext(), "取消录音", Toast.LENGTH_SHORT).show();
        deleteRecordFile();
    }

    /**
     * Synchronized with AmplitudeThread's read of recorder, so the recorder is not released
     * between that null check and getMaxAmplitude. stop can throw when no audio has been captured
     * yet, as on a very short press; the early return still runs finally, so the recorder is
     * released and nulled.
     */
    private synchronized void stopRecording() {
        if (monitorThread != null) {
            monitorThread.running = false;
            monitorThread = null;
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ex) {
                return;
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Must be set before the first press, because the dialog is built from this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * onStartRecord fires once recording is running; onFinishedRecord gets the file path and the
     * rounded length in seconds, only for takes of at least three seconds that were not cancelled.
     */
    public interface RecordEventListener {
        void onStartRecord();

        /**
         * 录音完成回调
         *
         * @param audioPath
         * @param audioTime
         */
        void onFinishedRecord(String audioPath, int audioTime);
    }

    class AmplitudeThread extends Thread {
        /**
         * volatile so the false written by stopRecording on the UI thread is seen by this thread.
         */
        volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                try {
                    // An interrupt only shortens this wait; the loop goes on until running is
                    // false or recorder is null.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // recorder is read from this thread while the UI thread nulls it, so the check
                // and the use happen after the sleep, under the same lock as stopRecording.
                int ratio;
                synchronized (ChatRecordButton.this) {
                    if (recorder == null || !running) {
                        break;
                    }
                    ratio = recorder.getMaxAmplitude();
                }
                // getMaxAmplitude returns the peak since its previous call; 0 is skipped because
                // the log of 0 is negative infinity.
                if (ratio != 0) {
                    // Converts the peak to decibels and buckets it in 5 dB steps above 18 dB: a
                    // peak of 1000 gives 30 dB and level (30 - 18) / 5 = 2; 32767 gives 45 dB and
                    // level 5; a peak of 10 gives 10 dB and -8 / 5 = -1, clamped to 0.
                    int db = (int) (10 * Math.log(ratio) / Math.log(10));
                    int volume = (db - 18) / 5;
                    volume = volume < 0 ? 0 : volume;
                    volume = volume > 5 ? 5 : volume;
                    // The level travels in msg.what to the UI thread.
                    volumeHandler.sendEmptyMessage(volume);
                }
            }
        }
    }

    final class VolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the 0 to 5 level, used directly as the icon index.
            volumeImage.setImageResource(recordIcons[msg.what]);
        }
    }
}
