/*
 * Turns a text view into a press-and-hold record button. Half a second after a press it dims
 * itself, tells the listener recording started and starts a countdown. Half a second after a
 * release or cancel it restores opacity, reports completion and cancels the countdown. When the
 * countdown runs out, stop() feeds a synthetic release through the same touch path, and the shared
 * stopped flag makes that release's delayed handler skip completion.
 */
package com.midenix.dongxin.function.soundrecorder;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;

/**
 * 控制录音命令
 * start ，stop 等
 */
public class RecordActionView extends TextView {

    private Context context;

    /**
     * Recording limit in milliseconds, read only when the timer is built, so the default 30 000
     * gives a 30-second countdown.
     */
    private long countDownTime = 30 * 1000;

    RecordCountDownTimer timer;

    /**
     * Set by stop() and consumed by the next delayed release handler, which clears it and returns
     * without restoring opacity or reporting.
     */
    boolean stopped = false;
    boolean actionEnabled = true;

    ActionListener listener;

    public RecordActionView(Context context) {
        super(context);
        this.context = context;
    }


    public RecordActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public RecordActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Creates the timer once; an existing timer is kept, so a later setCountDownTime call does not
     * change its duration.
     */
    final void ensureTimer() {
        if (timer == null) {
            timer = new RecordCountDownTimer(countDownTime);
        }
    }

    final class RecordCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         */
        public RecordCountDownTimer(long millisInFuture) {
            // Ticks every 500 ms but ticks only log, so the only effect is onFinish after the full
            // duration.
            super(millisInFuture, 500);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            LogUtil.i("RecordActionView", "onTick -----------------millisUntilFinished -" + millisUntilFinished);
        }

        @Override
        public final void onFinish() {
            LogUtil.i("RecordActionView", "onFinish ------------------");
            //录音时长到
            stop();
        }
    }

    /**
     * 设置录音时长
     * 默认30s
     *
     * @param countDownTime 毫秒
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
        ensureTimer();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!actionEnabled) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i("RecordActionView", "ACTION_DOWN");
                // Start work waits 500 ms, and nothing in the release path removes this posted
                // runnable.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAlpha(0.6f);
                        //开始录音；
                        if (listener != null) {
                            listener.onStartRecord();
                        }
                        //定时任务开始
                        ensureTimer();
                        timer.start();
                    }
                }, 500);
                break;

            case MotionEvent.ACTION_MOVE:
                LogUtil.i("RecordActionView", "ACTION_MOVE");
                break;

            // No break: a cancel is handled exactly like a release.
            case MotionEvent.ACTION_CANCEL:
                LogUtil.i("RecordActionView", "ACTION_CANCEL");
            case MotionEvent.ACTION_UP:
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The release synthesized by stop() ends here; clearing the flag lets the
                        // next real release report completion.
                        if (stopped) {
                            stopped = false;
                            return;
                        }
                        LogUtil.i("RecordActionView", "ACTION_UP");
                        //还原背景
                        setAlpha(1.0f);
                        onRecordComplete();
                    }
                }, 500);
                break;

            case MotionEvent.ACTION_OUTSIDE:
                LogUtil.i("RecordActionView", "ACTION_OUTSIDE");
                break;
        }
        // Consuming every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void onRecordComplete() {
        if (listener != null) {
            listener.onRecordComplete();
        }
        // Guarantees a non-null timer to cancel even if no press ever started one.
        ensureTimer();
        timer.cancel();
    }


    public void stop() {

        long downTime = SystemClock.uptimeMillis();
        // Must be set before dispatching so the delayed release handler sees it.
        stopped = true;
        // Both timestamps are now and the coordinates are zero; onTouchEvent only reads the
        // action.
        MotionEvent up = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 0f, 0f, 0);
        onTouchEvent(up);
        up.recycle();
    }

    /**
     * When disabled, touches go to TextView's default handling, but runnables already posted still
     * run.
     */
    public void setActionEnable(boolean enabled) {
        actionEnabled = enabled;
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }


    public interface ActionListener {

        /**
         * 开始录音
         */
        void onStartRecord();

        /**
         * 录音结束
         */
        void onRecordComplete();
    }
}
