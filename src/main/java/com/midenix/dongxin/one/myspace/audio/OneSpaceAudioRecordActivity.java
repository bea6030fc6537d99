/*
 * Screen for recording a voice signature by holding a button, replaying it, and saving it, with a
 * horizontal list of sample voices the user can play. Pressing and releasing the record button
 * drives the singleton Recorder, and a chronometer tick enforces a 30-second limit. A take shorter
 * than 3100 ms is dropped. Saving goes through the presenter, whose callbacks close the progress
 * dialog; on success they store the returned location on the application's user view, close the
 * screen and post a refresh event. Sample data comes from the presenter's demo request, sent once
 * at the end of onCreate.
 */
package com.midenix.dongxin.one.myspace.audio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 录制我的签名(声音签名)
 */
public class OneSpaceAudioRecordActivity extends MvpBaseActivity<OneSpaceAudioPresenter> implements View.OnClickListener, OneSpaceAudioView {

    /**
     * 录音按钮
     */
    ImageView recordButton;
    /**
     * 录音计时
     */
    Chronometer recordTimer;
    /**
     * 操作提示
     */
    TextView actionPrompt;
    /**
     * 时间提示
     */
    TextView timePrompt;
    /**
     * 是否有录制
     */
    boolean hasRecording;
    /**
     * 录制的时长
     */
    long recordLength;
    /**
     * 录制开始时间
     */
    long recordStartTime;

    private TextView reRecordButton;
    private TextView saveButton;
    /**
     * Background animation of the anim_bg view, looked up on the first startAnim; stopAnim relies
     * on it staying null until then.
     */
    private AnimationDrawable recordAnim;
    /**
     * One player shared by every sample item, created on the first tap and then reused, so at most
     * one sample plays through it at a time.
     */
    private MediaPlayUtils audioPlayer;
    boolean playing;//播放录制的声音
    /**
     * Holds the sample list; getVoiceDemoSuccess refills its list in place.
     */
    private DemoAdapter demoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_audio_record_activity);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each sample item gets 11 dp of space on its right, converted to pixels.
                outRect.right = UIUtils.dip2px(11);
            }
        });
        demoAdapter = new DemoAdapter();
        recyclerView.setAdapter(demoAdapter);
        recordButton = (ImageView) findViewById(R.id.record_btn);
        recordButton.setOnTouchListener(new RecordTouchListener());
        timePrompt = (TextView) findViewById(R.id.time_prompt);
        recordTimer = (Chronometer) findViewById(R.id.record_time);
        actionPrompt = (TextView) findViewById(R.id.action_prompt);
        reRecordButton = (TextView) findViewById(R.id.re_record);
        saveButton = (TextView) findViewById(R.id.save);

        reRecordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The listener is set on the process-wide Recorder. When it reports state 0 or 3, the
        // playback animation and flag are reset, and if a kept recording exists the button returns
        // to the play icon so it can be replayed.
        Recorder.getInstance().setOnStateChangedListener(new Recorder.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    case 0:
                    case 3:
                        stopAnim();
                        playing = false;
                        if (hasRecording) {
                            setPlayState(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(int code) {

            }
        });
        getData();
    }

    @Override
    protected OneSpaceAudioPresenter createPresenter() {
        return new OneSpaceAudioPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_record:
                resetRecord();
                break;
            case R.id.save:
                // The length and file come from the Recorder, not from recordLength. A zero
                // length, a null file or a file that does not exist all give the error toast
                // instead of an upload; an empty path does nothing.
                int sampleLength = Recorder.getInstance().sampleLength();
                File sampleFile = Recorder.getInstance().sampleFile();
                if (sampleLength != 0 && sampleFile != null && sampleFile.exists()) {
                    String file_path = sampleFile.getAbsolutePath();
                    if (!StringUtils.isEmpty(file_path)){
                        // The progress dialog opens only once the save is sent; the save's
                        // success or failure closes it.
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // The int sample length is widened to the presenter's long parameter.
                        mBasePresenter.saveAudioSign(sampleLength, file_path);
                    }
                } else {
                    UIUtils.showToast("录音有误，请重新录制");
                }
                break;
            default:
                break;
        }
    }

    public void getData() {
        mBasePresenter.getVoiceDemo();
    }

    @Override
    public void saveAudioSignSuccess(String signUrl) {
        DialogUtils.closeProgressFragment();
        //更新 我的签名(声音签名)
        MyApplication.getInstance().getUserView().setVoiceSign(signUrl);
        finish();
        EventBus.getDefault().post(new OneRefreshSpaceDataEvent(OneRefreshSpaceDataEvent.REFRESH_INFO));
    }

    @Override
    public void saveAudioSignFail() {
        DialogUtils.closeProgressFragment();

        UIUtils.showToast("保存失败");
    }

    @Override
    public void getVoiceDemoSuccess(ArrayList<OneVoiceDemo> voiceDemos) {
        // The list is refilled in place because the adapter reads this same list object.
        demoAdapter.demos.clear();
        demoAdapter.demos.addAll(voiceDemos);
        demoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVoiceDemoFail() {
        UIUtils.showToast("语音示例获取失败");
    }

    /**
     * @param mPermission 要申请的权限
     * @param requestCode 申请码
     * @param activity    要申请权限的activity
     */
    public boolean checkSelfPermission(String mPermission, int requestCode, Activity activity) {
        // Returns true only if the permission is already granted. Otherwise it starts an
        // asynchronous request and returns false, and the answer arrives later in
        // onRequestPermissionsResult under the given requestCode.
        boolean permission = true;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, mPermission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{mPermission}, requestCode);
            permission = false;
        }
        return permission;
    }


    private void startAnim() {
        if (recordAnim == null) {
            // Assumes the anim_bg view's background is an AnimationDrawable; the cast fails
            // otherwise.
            recordAnim = (AnimationDrawable) ((ImageView) findViewById(R.id.anim_bg)).getBackground();
        }
        recordAnim.start();
    }

    final void stopAnim() {
        if (recordAnim != null) {
            recordAnim.stop();
            // Rewinding to frame 0 leaves the first frame showing instead of whichever frame the
            // animation stopped on.
            recordAnim.selectDrawable(0);
        }
    }

    final void setActionButtons(boolean enable) {
        reRecordButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the play icon (ready to replay), false shows the pause icon (playing).
     */
    final void setPlayState(boolean enable) {
        recordButton.setBackgroundResource(enable ? R.drawable.one_mine_intro_play : R.drawable.one_mine_intro_pause);
    }

    /**
     * Returns the screen to its starting state: no kept take, no playback, action buttons hidden,
     * prompt visible, Recorder reset and the record icon shown.
     */
    private void resetRecord() {
        hasRecording = false;
        playing = false;
        recordStartTime = 0;
        recordLength = 0;
        setActionButtons(false);
        actionPrompt.setVisibility(View.VISIBLE);
        Recorder.getInstance().reset();
        recordButton.setBackgroundResource(R.drawable.one_mine_intro_record);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Codes 2 (storage) and 1 (audio) match the codes the record button asks with; code 0 from
        // the sample list is only passed to super.
        if (requestCode == 2) {//申请写入权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission Granted
                // Once storage is granted, audio permission is checked next, so the two prompts
                // come one after the other.
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, 1)) {
                    resetRecord();
                }
            } else {
                resetRecord();
            }
        } else if (requestCode == 1) {//申请录制权限
            // Both branches end in resetRecord, so after any permission answer the user has to
            // press the button again to record.
            resetRecord();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 录音触摸监听
     */
    final class RecordTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://1.按下
                    // With a kept recording, a press toggles playback of it; otherwise a press
                    // starts a new recording.
                    if (hasRecording) {
                        if (playing) {//停止播放录音
                            setPlayState(true);
                            Recorder.getInstance().stopPlayback();
                            playing = false;
                            stopAnim();
                        } else {
                            setPlayState(false);
                            Recorder.getInstance().startPlayback(0);
                            playing = true;
                            startAnim();
                        }
                    } else {//开始录音
                        // Both checks must pass. Storage is checked first, and if it fails the
                        // audio check is never made because && short-circuits.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2) && checkSelfPermission(Manifest.permission.RECORD_AUDIO, 1)) {
                            recordButton.setBackgroundResource(R.drawable.one_mine_intro_recording);
                            actionPrompt.setText("松开停止");
                            timePrompt.setVisibility(View.GONE);

                            startAnim();

                            // The wall-clock start time gives the take's length; the chronometer's
                            // elapsedRealtime base only drives what it displays.
                            recordStartTime = System.currentTimeMillis();
                            recordTimer.setVisibility(View.VISIBLE);
                            recordTimer.setBase(SystemClock.elapsedRealtime());
                            // The chronometer puts its MM:SS text in place of %s, so the display
                            // reads like 00:00:12.
                            recordTimer.setFormat("00:%s");
                            recordTimer.start();
                            recordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                @Override
                                public void onChronometerTick(Chronometer chronometer) {
                                    long time = System.currentTimeMillis() - recordStartTime;
                                    // Once more than 30000 ms have passed, the recording is
                                    // stopped here with the same steps as a finger release, so the
                                    // limit holds while the button is still held.
                                    if ((!playing) && time > 1000 * 30) {
                                        UIUtils.showToast("录音超时");

                                        Recorder.getInstance().stopRecording();
                                        recordButton.setBackgroundResource(R.drawable.one_mine_intro_record);
                                        actionPrompt.setVisibility(View.GONE);
                                        timePrompt.setVisibility(View.GONE);

                                        stopAnim();

                                        recordTimer.setVisibility(View.GONE);
                                        recordTimer.stop();
                                        recordLength = System.currentTimeMillis() - recordStartTime;
                                        if (recordLength < 3100) {
                                            timePrompt.setVisibility(View.VISIBLE);
                                            actionPrompt.setVisibility(View.VISIBLE);
                                            recordButton.setBackgroundResource(R.drawable.one_mine_intro_record);
                                            hasRecording = false;
                                            recordLength = 0;
                                        } else {
                                            LogUtil.i(TAG, "time === " + recordLength);
                                            // Setting hasRecording here makes the later ACTION_UP
                                            // skip its stop steps, so the same take is not
                                            // finished twice.
                                            hasRecording = true;
                                            setActionButtons(hasRecording);
                                            setPlayState(hasRecording);
                                        }
                                        LogUtil.i(TAG, "sampleLength() === " + Recorder.getInstance().sampleLength());
                                    }
                                }
                            });
                            // Recording starts only after the timer and its tick listener are set
                            // up.
                            Recorder.getInstance().startRecording();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP://2.离开
                    // A release finishes only a recording in progress; with a kept take it does
                    // nothing, because playback is toggled on press.
                    if (!hasRecording) {
                        Recorder.getInstance().stopRecording();
                        recordButton.setBackgroundResource(R.drawable.one_mine_intro_record);
                        actionPrompt.setVisibility(View.GONE);
                        timePrompt.setVisibility(View.GONE);

                        stopAnim();

                        recordTimer.setVisibility(View.GONE);
                        recordTimer.stop();
                        // Example: releasing 2500 ms after the press gives 2500 < 3100, so the
                        // take is dropped, the prompts reappear and the button offers recording
                        // again. Releasing 4000 ms after the press keeps the take and shows
                        // re-record, save and the play icon.
                        recordLength = System.currentTimeMillis() - recordStartTime;
                        if (recordLength < 3100) {
                            timePrompt.setVisibility(View.VISIBLE);
                            actionPrompt.setVisibility(View.VISIBLE);
                            recordButton.setBackgroundResource(R.drawable.one_mine_intro_record);
                            hasRecording = false;
                            recordLength = 0;
                        } else {
                            LogUtil.i(TAG, "time === " + recordLength);
                            hasRecording = true;
                            setActionButtons(hasRecording);
                            setPlayState(hasRecording);
                        }
                        LogUtil.i(TAG, "sampleLength() === " + Recorder.getInstance().sampleLength());
                    }
                    break;
            }
            // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared Recorder when the screen goes away; the sample player is stopped and
        // dropped only if it is playing at that moment.
        Recorder.getInstance().stop();
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stopPlay();
            audioPlayer = null;
        }
    }

    /**
     * Keeps the play/pause badge of the one sample item that started playback in step with the
     * player; that item's icon is passed in when playback starts.
     */
    final class PlaybackStateListener implements MediaPlayUtils.OnStateChangedListener {
        ImageView playIcon;

        public PlaybackStateListener(ImageView playIcon) {
            this.playIcon = playIcon;
        }

        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            LogUtil.i(TAG, "onStateChanged: " + state);
            // Player states not listed here leave the icon unchanged.
            switch (state) {
                case IDLE_STATE://空闲状态：向左三角
                    playIcon.setImageResource(R.drawable.one_mine_intro_re_play);
                    break;
                case PLAYING_STATE://播放状态：暂停
                    playIcon.setImageResource(R.drawable.one_mine_intro_re_pause);
                    break;
                case PLAYING_PAUSED_STATE://暂停状态：向左三角
                    playIcon.setImageResource(R.drawable.one_mine_intro_re_play);
                    break;
            }
        }

        @Override
        public void onPlayingProgress(int progress, int max, float ratio) {

        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // On a playback error, the badge goes back to the play icon so the item can be tapped
            // again.
            UIUtils.showToast("地址错误");
            playIcon.setImageResource(R.drawable.one_mine_intro_re_play);
        }
    }

    final class DemoAdapter extends RecyclerView.Adapter {
        ArrayList<OneVoiceDemo> demos = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DemoViewHolder viewHolder = (DemoViewHolder) holder;
            final OneVoiceDemo demo = demos.get(position);
            // The placeholder avatar depends on ToolsUtil.isMan() and shows until the sample's
            // icon loads.
            ImageLoader.loadCircle(viewHolder.icon,
                    demo.iconUrl,
                    ToolsUtil.isMan() ? R.drawable.one_portrait_male_circle : R.drawable.one_portrait_female_circle,
                    false);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {//播放和停止
                @Override
                public void onClick(View v) {
                    // Uses request code 0, which onRequestPermissionsResult only passes to super,
                    // so if permission is missing this tap does nothing and must be repeated after
                    // granting.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, OneSpaceAudioRecordActivity.this)) {
                        if (audioPlayer == null) {
                            audioPlayer = new MediaPlayUtils();
                        }
                        // Because the player is shared, a tap while any sample is playing stops
                        // that sample, even if another item was tapped; a second tap then starts
                        // the tapped sample.
                        if (audioPlayer.isPlaying()) {
                            audioPlayer.stopPlay();
                        } else {
                            // Each start gets a new listener bound to this item's mask, so only
                            // the badge of the item that was started changes.
                            audioPlayer.startPlay(demo.amrUrl, new PlaybackStateListener(viewHolder.mask));
                        }
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DemoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.one_space_audio_demo_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return demos.size();
        }
    }

    final class DemoViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;//头像
        ImageView mask;//播放和停止标志

        public DemoViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            // icon shows the sample's avatar; mask is the play/pause badge that
            // PlaybackStateListener updates.
            mask = (ImageView) itemView.findViewById(R.id.mask);
        }
    }

}
