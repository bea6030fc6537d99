/*
 * Drives a voice-recording item view. The action view reports start and finish to this holder,
 * which then checks permission, pauses music playback, starts the shared Recorder, and animates a
 * wave and a progress bar. A self-rescheduling 500 ms timer polls the recorder, pushes formatted
 * time to the IRecord callback and forces completion at the 60 second cap. On finish the recorder
 * is stopped and the callback gets a short-voice or complete event, split at 3.1 seconds.
 * setContext must be called before recording starts, since the permission check uses that context.
 */
package com.midenix.dongxin.view.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemSoundRecordBinding;
import com.midenix.dongxin.function.soundrecorder.IRecord;
import com.midenix.dongxin.function.soundrecorder.RecordActionView;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.util.PermissionUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.view.custome.WaveHelper;

/**
 * <p>语音录制的holder<p/>
 */
public class SoundRecordHolder extends BaseHolder implements RecordActionView.ActionListener {

    private ItemSoundRecordBinding binding;
    private LinearLayout qaContainer;
    private Context context;
    IRecord callback;
    private boolean stopped;
    /**
     * Counted recording time in ms, advanced by 500 per timer tick. It is reset only by
     * updateRecordPb, so a new recording continues the previous count unless that is called first.
     */
    private int elapsedTime = 0;
    private long startTime;

    public void setContext(Context context) {
        this.context = context;
    }

    public SoundRecordHolder(IRecord callback) {
        this.callback = callback;
    }

    @Override
    protected View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_sound_record, null, false);
        binding.action.setActionListener(this);
        waveHelper = new WaveHelper(binding.wave);
        qaContainer = binding.llRecordQaContainer;
        qaContent = binding.recordQaContent;
        // The progress bar range matches the 60 000 ms cap checked in updateTimerView.
        binding.progress.setMax(60000);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    private boolean isRecording;

    @Override
    public void onStartRecord() {
        if (PermissionUtil.isHasPermission(context, true)) {
            isRecording = true;
            LogUtil.i(TAG, "|---------------开始录音");
            startTime = System.currentTimeMillis();
            stopped = false;
            waveHelper.start();
            // Broadcasts the standard music service command that asks a playing music app to
            // pause, so it does not play over the recording.
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");
            UIUtils.getContext().sendBroadcast(i);
            Recorder.getInstance().startRecording();
            updateTimerView();
            callback.onStartRecord();
            binding.progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ticks only while the recorder reports state 1; any other state ends the chain, because no
     * next tick is posted.
     */
    public void updateTimerView() {
        int state = Recorder.getInstance().state(); //状态为 1 时继续计时
        boolean updateTime = state == 1;
        long progress = Recorder.getInstance().progress();
        LogUtil.i(TAG, " update timer= " + progress + " state= " + state);
        callback.onUpdate(TimeUtil.formatTimer(progress));
        if (updateTime) {
            elapsedTime += 500;
            // The cap trips on the tick that takes elapsedTime from 60 000 to 60 500, the 121st
            // counted tick. onRecordComplete then sets stopped, so the tick posted just after it
            // does nothing.
            if (elapsedTime > 60000) {
                binding.action.stop();
                onRecordComplete();
            }
            UIUtils.postDelayed(timerTask, 500L);
            binding.progress.setProgress(elapsedTime);
        }
    }

    /**
     * 计时
     */
    private Runnable timerTask = new Runnable() {

        @Override
        public void run() {
            if (!stopped) {
                updateTimerView();
            }
        }
    };

    private WaveHelper waveHelper;
    private TextView qaContent;

    @Override
    public void onRecordComplete() {
        if (isRecording) {
            waveHelper.cancel();
            binding.progress.setVisibility(View.INVISIBLE);
            binding.progress.setProgress(0);
            LogUtil.i(TAG, "|---------------结束----录音");
            stopped = true;
            Recorder.getInstance().stopRecording();
            // Wall-clock time since onStartRecord decides the short case, not elapsedTime: a 3 000
            // ms recording goes to onRecordShortVoice, a 3 200 ms one to onRecordComplete.
            if ((System.currentTimeMillis() - startTime) < 3100L) {
                UIUtils.showToast("时间太短");
                callback.onRecordShortVoice();
            } else {
                callback.onRecordComplete();
            }
        }
    }

    public void setContainerVisiable(boolean flag) {
        if (flag)
            qaContainer.setVisibility(View.VISIBLE);
        else
            qaContainer.setVisibility(View.GONE);
    }

    public void setPromptText(String text) {
        qaContent.setText(text);
    }

    public void updateRecordPb() {
        elapsedTime = 0;
        binding.progress.setProgress(elapsedTime);
    }
}
