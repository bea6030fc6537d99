/*
 * Dialog for recording one voice clip by pressing and holding a button, playing it back, and
 * handing the saved file to a listener. One touch listener on the operation button drives a small
 * state machine held in isRecording, hasRecording, isPlaying and isIdle. Before a clip exists,
 * pressing starts a recording and releasing stops it; once a clip exists, each press toggles
 * playback. A Chronometer shows the elapsed time, and its tick listener ends the recording once
 * maxTime from the arguments has passed. Clips shorter than 3100 ms are discarded through reset3,
 * and the singleton Recorder's state callback resets the timer and button when recording or
 * playback ends.
 */
package com.midenix.dongxin.one.wish;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.one.util.BaseDialogFragment;
import com.midenix.dongxin.util.StringUtil;

/**
 * Callers must supply a "time" argument in milliseconds and register an OnVoiceSaveListener
 * through setListener to receive the clip.
 */
public class OneWishVoiceDialog extends BaseDialogFragment implements
        View.OnClickListener {

    private View closeView;
    private TextView restartView, saveView, ruleText;
    private ImageView animView;
    ImageView operationButton;
    private AnimationDrawable animDrawable;
    Chronometer recordTimer;

    /**
     * hasRecording becomes true once a clip of acceptable length exists, which switches the button
     * from record mode to play/pause mode; isPlaying tracks playback, and isRecording tells
     * whether the current press started something.
     */
    boolean isRecording, isPlaying, hasRecording;
    /**
     * Both values are in milliseconds: recordDuration is the length of the last clip and maxTime
     * is the recording limit read from the arguments.
     */
    long recordDuration, maxTime;
    long recordStartTime;
    /**
     * Set by reset3 so that the next end-state callback from Recorder is absorbed instead of
     * turning the button into the play icon.
     */
    private boolean isIdle;//init status
    private OnVoiceSaveListener saveListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBespread(true);
        setTransparentBg(true);
        // getLong returns 0 when the key is absent; in that case the first timer tick ends the
        // recording.
        maxTime = getArguments().getLong("time");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.one_wish_voice_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the window background so only the layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000));
        closeView = view.findViewById(R.id.wish_voice_close);
        closeView.setOnClickListener(this);
        recordTimer = (Chronometer) view.findViewById(R.id.wish_voice_time);
        operationButton = (ImageView) view.findViewById(R.id.wish_voice_operation);
        ruleText = (TextView) view.findViewById(R.id.wish_voice_rule);
        ruleText.setText("松开停止");
        // It always returns true, so the button keeps receiving the ACTION_UP that belongs to the
        // same press.
        operationButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // When a clip exists the press toggles playback; isRecording is set true
                        // here only so that the ACTION_UP that follows, which needs !hasRecording,
                        // does nothing.
                        if (hasRecording) {//playing

                            isRecording = true;
                            if (isPlaying) {
                                showPlayState(true);
                                Recorder.getInstance().stopPlayback();
                                isPlaying = false;
                                stopAnimation();

                            } else {
                                isPlaying = true;
                                // The timer restarts from zero for each playback.
                                recordTimer.setBase(SystemClock.elapsedRealtime());
                                recordTimer.setFormat("00:%s");
                                recordTimer.start();
                                showPlayState(false);
                                Recorder.getInstance().startPlayback(0);

                                startAnimation();
                            }

                        } else {
                            // Storage permission is checked before microphone permission. If
                            // either is missing, the system request is shown and this press is
                            // dropped, so the user must press again after granting; request codes
                            // 2 and 1 tell the two requests apart.
                            if (!checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                                isRecording = false;
                                break;
                            }
                            if (!checkSelfPermission(Manifest.permission.RECORD_AUDIO, 1)) {
                                isRecording = false;
                                break;
                            }
                            isRecording = true;
                            operationButton.setBackgroundResource(R.drawable.one_mine_intro_recording);
                            ruleText.setText("松开停止");
                            startAnimation();

                            recordTimer.setVisibility(View.VISIBLE);
                            // The clip length is measured with wall-clock time; the Chronometer
                            // base uses elapsedRealtime only for the display.
                            recordStartTime = System.currentTimeMillis();
                            recordTimer.setBase(SystemClock.elapsedRealtime());
                            recordTimer.setFormat("00:%s");
                            recordTimer.start();
                            recordTimer
                                    .setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                        public void onChronometerTick(
                                                Chronometer cArg) {
                                            long t = System.currentTimeMillis()
                                                    - recordStartTime;

                                            // Ticks during playback are ignored; only a running
                                            // recording is checked against maxTime.
                                            if (!isPlaying) {

                                                // For example, with maxTime 30000 the first tick
                                                // more than 30000 ms after recordStartTime stops the
                                                // recording as if the finger had been lifted, then
                                                // applies the same length check.
                                                if (t > maxTime) {
                                                    UIUtils.showToast("录音超时");
                                                    isRecording = false;
                                                    operationButton
                                                            .setBackgroundResource(R.drawable.one_mine_intro_record);
                                                    stopAnimation();
                                                    recordTimer.stop();
                                                    recordDuration = System
                                                            .currentTimeMillis()
                                                            - recordStartTime;

                                                    // Clips shorter than 3100 ms are discarded:
                                                    // releasing after 2500 ms shows the too-short toast
                                                    // and reset3 returns to record mode, while 4000 ms
                                                    // keeps the clip and shows the play icon.
                                                    if (recordDuration < 3100L) {
                                                        UIUtils.showToast("时间太短，请重新录制");
                                                        recordDuration = 0;
                                                        hasRecording = false;
                                                        reset3();

                                                    } else {
                                                        hasRecording = true;
                                                        showPlayState(hasRecording);
                                                    }

                                                    updateButtons(hasRecording);

                                                    // The Recorder is stopped after the views are
                                                    // updated; its state callback then sets the final
                                                    // timer text.
                                                    Recorder.getInstance().stopRecording();
                                                }
                                            }
                                        }
                                    });

                            Recorder.getInstance().startRecording();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a press that started a recording is finished here: a failed
                        // permission check leaves isRecording false, and a playback press has
                        // hasRecording true.
                        if (isRecording && !hasRecording) {
                            operationButton
                                    .setBackgroundResource(R.drawable.one_mine_intro_record);
                            stopAnimation();
                            recordTimer.stop();
                            recordDuration = System.currentTimeMillis()
                                    - recordStartTime;

                            if (recordDuration < 3100L) {
                                UIUtils.showToast("时间太短，请重新录制");
                                recordDuration = 0;
                                hasRecording = false;
                                reset3();

                            } else {
                                hasRecording = true;
                                showPlayState(hasRecording);
                            }

                            updateButtons(hasRecording);

                            Recorder.getInstance().stopRecording();
                        }
                        break;
                }
                return true;
            }
        });
        animView = (ImageView) view.findViewById(R.id.wish_voice_anim);

        restartView = (TextView) view.findViewById(R.id.wish_voice_restart);
        restartView.setOnClickListener(this);
        saveView = (TextView) view.findViewById(R.id.wish_voice_save);
        saveView.setOnClickListener(this);

        recordTimer.setVisibility(View.INVISIBLE);
        animView.setVisibility(View.INVISIBLE);
        restartView.setVisibility(View.INVISIBLE);
        saveView.setVisibility(View.INVISIBLE);

        // Registered on the shared Recorder singleton; it updates this dialog's views each time
        // the Recorder reaches an end state.
        Recorder.getInstance().setOnStateChangedListener(
                new Recorder.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // recorder states 0 and 3 end the current recording/playback
                        if (state == 0 || state == 3) {
                            stopAnimation();
                            isPlaying = false;

                            // After reset3, the isIdle flag absorbs one end callback so the record
                            // icon stays; otherwise the button becomes the play button.
                            if (!isIdle) {
                                showPlayState(true);

                            } else {
                                isIdle = false;
                            }

                            recordTimer.stop();
                            // The format has no %s, so the timer shows fixed text with the clip's
                            // whole seconds: a recordDuration of 4200 gives 00:00:04.
                            recordTimer.setFormat("00:00:" + String.format("%02d", recordDuration / 1000L));
                        }
                    }

                    @Override
                    public void onError(int error) {
                    }
                });

    }


    /**
     * Shows the animation view and starts its frame animation; the background is cast to
     * AnimationDrawable once and then cached.
     */
    private void startAnimation() {
        animView.setVisibility(View.VISIBLE);

        if (animDrawable == null) {
            animDrawable = (AnimationDrawable) animView.getBackground();
        }

        animDrawable.start();
    }

    /**
     * Hides the animation and rewinds it to frame 0 so the next start begins at the first frame;
     * if no animation was ever started, only the view is hidden.
     */
    final void stopAnimation() {
        animView.setVisibility(View.INVISIBLE);

        if (null != animDrawable) {
            animDrawable.stop();
            animDrawable.selectDrawable(0);
        }
    }

    /**
     * Restart and save appear together and only while a clip exists; GONE also removes them from
     * the layout.
     */
    final void updateButtons(boolean showSaveAndResetBtn) {
        restartView.setVisibility(showSaveAndResetBtn ? View.VISIBLE
                : View.GONE);
        saveView.setVisibility(showSaveAndResetBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the play icon and false the pause icon; the hint text is hidden in both cases.
     */
    final void showPlayState(boolean showAsPlayBtn) {
        ruleText.setVisibility(View.INVISIBLE);
        operationButton
                .setBackgroundResource(showAsPlayBtn ? R.drawable.one_mine_intro_play
                        : R.drawable.one_mine_intro_pause);
    }

    /**
     * Returns to the initial record state: it clears the flags and times, sets isIdle, hides the
     * timer and buttons, shows the hold-to-talk hint and resets the Recorder. It runs for clips
     * that are too short and for the restart button.
     */
    final void reset3() {
        hasRecording = isPlaying = false;
        recordStartTime = recordDuration = 0;
        isIdle = true;
        recordTimer.setVisibility(View.INVISIBLE);
        updateButtons(false);
        ruleText.setVisibility(View.VISIBLE);
        ruleText.setText("按住说话(最长30s)");
        operationButton.setBackgroundResource(R.drawable.one_mine_intro_record);
        Recorder.getInstance().reset();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of 0 keeps the screen behind the dialog from being darkened.
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wish_voice_close:
                dismiss();
                break;
            case R.id.wish_voice_restart:
                reset3();
                break;
            case R.id.wish_voice_save:
                // Saving needs a non-zero sample length and a non-empty path; the dialog is
                // dismissed before the listener gets the path and the length.
                int sampleLength = Recorder.getInstance().sampleLength();
                String sampleFile = Recorder.getInstance().sampleFile().getAbsolutePath();
                if (sampleLength != 0 && !StringUtil.isEmpty(sampleFile)) {
                    dismiss();
                    if (saveListener != null) {
                        saveListener.onSave(sampleFile, sampleLength);
                    }
                } else {
                    UIUtils.showToast("录音有误，请重新录制");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Returns true only when the permission is already granted; otherwise it starts the system
     * request and returns false at once, without waiting for the answer.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(getActivity(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    requestCode);
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }


    /**
     * Stops the shared Recorder along with the base destroy step; it is not a lifecycle override,
     * so callers must call it themselves.
     */
    public void destroy() {
        super.onDestroy();
        Recorder.getInstance().stop();
    }

    public void setListener(OnVoiceSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * Receives the absolute path of the clip file and the Recorder's sample length.
     */
    public interface OnVoiceSaveListener {
        void onSave(String m, int len);
    }
}
