/*
 * Drives the step after a recording, with play, re-record and save buttons and a timer showing the
 * sample length. Clicks are passed to the IRecord callback, and playback goes through the Recorder
 * singleton. updateTimerView polls Recorder every 500 ms, reporting elapsed time to the callback
 * until playback stops, then restores the play button. Each save tap disables the button for two
 * seconds, and onSaveFail enables it again early.
 */
package com.midenix.dongxin.view.holder;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemSoundReadyBinding;
import com.midenix.dongxin.function.soundrecorder.IRecord;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.util.TimeUtil;

public class SoundReadyHolder extends BaseHolder implements View.OnClickListener {

    private IRecord recordCallback;
    private ItemSoundReadyBinding binding;

    public SoundReadyHolder(IRecord recordCallback) {
        this.recordCallback = recordCallback;
    }

    @Override
    protected View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.item_sound_ready, null, false);
        binding.play.setOnClickListener(this);
        binding.portrait.setOnClickListener(this);
        binding.reRecord.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        // Shows the whole recorded length, formatted by TimeUtil.formatTimer.
        int length = Recorder.getInstance().sampleLength();
        binding.timer.setText(TimeUtil.formatTimer(length));
    }

    public void updateTimerView() {
        int state = Recorder.getInstance().state();
        // state 2: playback in progress
        boolean isPlaying = state == 2;
        long time = Recorder.getInstance().playBackTimeless();
        LogUtil.e(TAG, " update timer play= " + TimeUtil.formatTimer(time) + " state= " + state);
        recordCallback.onUpdate(TimeUtil.formatTimer(time));
        // Repeats through updateTimerTask every 500 ms while playing. playVoice does not start
        // this loop; the first outside call to updateTimerView does.
        if (isPlaying) {
            UIUtils.postDelayed(updateTimerTask, 500);
        } else {
            binding.play.setClickable(true);
            binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_play));
            binding.tvPlayerTips.setText("点击试听");
            recordCallback.onPlayComplete();//播放结束
        }
    }

    private Runnable updateTimerTask = new Runnable() {
        @Override
        public void run() {
            updateTimerView();
        }
    };

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.play:
                playVoice(null);
                break;
            case R.id.re_record:
                recordCallback.onReRecord();
                break;
            case R.id.save:
                // Disabled for 2000 ms so repeated taps can't save twice; onSaveFail enables it
                // sooner.
                v.setEnabled(false);
                recordCallback.onSave();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 2000);
                break;
        }
    }

    public void playVoice(String recordPath) {
        LogUtil.i(TAG, " 播放 ： " + Recorder.getInstance().playProgress());
        // The play button stays unclickable until updateTimerView sees that playback has stopped.
        binding.play.setClickable(false);
        binding.play.setImageDrawable(UIUtils.getDrawable(R.drawable.voice_btn_pause));
        // A null or empty path replays the current recording from position 0; otherwise the given
        // file is played.
        if (StringUtils.isEmpty(recordPath)) {
            Recorder.getInstance().startPlayback(0);
        } else {
            Recorder.getInstance().startPlay(recordPath);
        }
        recordCallback.onStartRecord();
    }

    public void onSaveFail() {
        binding.save.setEnabled(true);
    }
}
