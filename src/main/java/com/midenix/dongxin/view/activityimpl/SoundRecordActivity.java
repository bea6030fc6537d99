/*
 * Runs a two-step voice recording screen: the content area shows one holder at a time, switched by
 * show, and the holders report back through the IRecord callbacks. The shared Recorder singleton
 * holds the take. onSave reads its length and file and hands the path to SoundRecordModel, which
 * upload is chosen by the start flag and the email. The public result methods close the progress
 * dialog opened in onSave, then either finish with a result or tell the ready holder that the save
 * failed.
 */
package com.midenix.dongxin.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ActivitySoundRecordBinding;
import com.midenix.dongxin.function.soundrecorder.IRecord;
import com.midenix.dongxin.function.soundrecorder.Recorder;
import com.midenix.dongxin.model.bean.DynamicTopic;
import com.midenix.dongxin.model.response.PutAudioDynamicResponse;
import com.midenix.dongxin.model.response.PutAudioSignResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.view.holder.SoundReadyHolder;
import com.midenix.dongxin.view.holder.SoundRecordHolder;
import com.midenix.dongxin.viewModel.SoundRecordModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 录制语音: SoundRecordHolder records, then SoundReadyHolder plays the take back, records again or
 * saves it. KEY_FLAG 1138 publishes the take as a voice dynamic (a "dynamic_topic" shows as the
 * prompt); a start with an "email" sends it as a love letter; any other start (1136) saves it as
 * the user's voice signature.
 */
public class SoundRecordActivity extends OneBaseActivity implements IRecord {

    private ActivitySoundRecordBinding binding;
    private SoundRecordModel model;
    private SoundRecordHolder recordHolder;
    private SoundReadyHolder readyHolder;
    /** The holder shown in content; onUpdate writes into its timer. */
    private BaseHolder currentHolder;
    /**
     * KEY_FLAG from the intent, 0 when absent; 1138 picks both the title and the dynamic upload.
     */
    private int flag;
    /**
     * When not empty, it picks the love letter upload, unless the flag is 1138.
     */
    private String email;

    public static void start(Object fragmentOrActivity, int flag) {
        start(fragmentOrActivity, flag, null);
    }

    /**
     * The flag is also the request code of the result.
     */
    public static void start(Object fragmentOrActivity, int flag, String email) {
        // The intent is built from UIUtils.getContext, so the caller object is needed only by
        // IntentUtils to start the screen for a result.
        Intent intent = new Intent(UIUtils.getContext(), SoundRecordActivity.class);
        intent.putExtra("KEY_FLAG", flag);
        // A null email is stored as well and reads back as null, which leads to a path other than
        // the letter.
        intent.putExtra("email", email);
        IntentUtils.startActivityForResult(intent, flag, fragmentOrActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySoundRecordBinding) bindView(R.layout.activity_sound_record);
        flag = getIntent().getIntExtra("KEY_FLAG", 0);
        email = getIntent().getStringExtra("email");
        model = new SoundRecordModel(this);

        // The flag changes only the title; the same two holders serve every mode.
        binding.navigation.setTitle(flag == 1138 ? "发布语音" : "录制语音");
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordHolder = new SoundRecordHolder(this);
        recordHolder.setContext(this);
        readyHolder = new SoundReadyHolder(this);
        DynamicTopic topic = (DynamicTopic) getIntent().getSerializableExtra("dynamic_topic");
        // The prompt container shows only when the intent carries a topic.
        recordHolder.setContainerVisiable(topic != null);
        if (topic != null) {
            recordHolder.setPromptText(topic.getTopicContent());
        }
        // Shows the record holder first, which also sets currentHolder before any onUpdate can
        // arrive.
        show(recordHolder);
    }

    private void show(BaseHolder holder) {
        currentHolder = holder;
        // Removing first detaches whichever holder was shown, so a holder shown before can be
        // added again without already having a parent.
        binding.content.removeAllViews();
        binding.content.addView(holder.getRootView());
    }

    @Override
    public void onUpdate(String recordRealTimeStr) {
        ((TextView) currentHolder.getRootView().findViewById(R.id.timer)).setText(recordRealTimeStr);
    }

    @Override
    public void onReRecord() {
        // Resetting the shared recorder drops the current take before the record holder comes
        // back.
        Recorder.getInstance().reset();
        recordHolder.updateRecordPb();
        show(recordHolder);
    }

    /**
     * SoundRecordHolder calls this when recording starts, SoundReadyHolder when playback starts;
     * only playback needs its timer driven from here.
     */
    @Override
    public void onStartRecord() {
        // An identity check against the shown holder tells playback apart from recording.
        if (currentHolder == readyHolder) {
            readyHolder.updateTimerView();
        }
    }

    @Override
    public void onRecordComplete() {
        // The ready holder becomes currentHolder before refreshView, so timer updates from then on
        // go to its timer.
        show(readyHolder);
        readyHolder.refreshView();
    }

    @Override
    public void onRecordShortVoice() {
        // The record holder stays shown and only its progress display is updated.
        recordHolder.updateRecordPb();
    }

    @Override
    public void onStartPlay() {
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onSave() {
        int sampleLength = Recorder.getInstance().sampleLength();
        File sampleFile = Recorder.getInstance().sampleFile();
        // A zero length or a missing file stops here, before any upload starts or the progress
        // dialog opens.
        if (sampleLength == 0 || sampleFile == null || !sampleFile.exists()) {
            UIUtils.showToast("录音有误，请重新录制");
            readyHolder.onSaveFail();
            return;
        }
        // Opened here and closed by each result method below.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        String path = sampleFile.getAbsolutePath();
        // Flag 1138 takes precedence; only without it does a non-empty email pick the letter
        // upload.
        if (flag == 1138) {
            model.uploadAudioFromDynamic(sampleLength, path, false, null, null);
        } else if (!StringUtils.isEmpty(email)) {
            model.uploadAudioFromLoverLetter(sampleLength, path);
        } else {
            model.uploadAudio(sampleLength, path);
        }
    }

    /** Voice signature saved or not. */
    public void onUploadSignResponse(boolean success) {
        DialogUtils.closeProgressFragment();
        if (success) {
            UIUtils.showToast("保存成功");
            // RESULT_OK goes back to the starter under the request code that was passed as the
            // flag.
            setResult(RESULT_OK);
            finish();
            // finish does not end the method, so the refresh event is still posted after it.
            EventBus.getDefault().post(new OneRefreshSpaceDataEvent(OneRefreshSpaceDataEvent.REFRESH_INFO));
        } else {
            UIUtils.showToast("保存失败");
            readyHolder.onSaveFail();
        }
    }

    /**
     * Love letter sent (its file location goes back as "fileLocation"); a failed letter or voice
     * dynamic upload also ends here, with a null response.
     */
    public void onUploadSignResponseByLetter(PutAudioSignResponse response, boolean success) {
        DialogUtils.closeProgressFragment();
        if (success) {
            // response is read only on success; on failure it may be null.
            setResult(RESULT_OK, new Intent().putExtra("fileLocation", response.getFileLocation()));
            finish();
        } else {
            UIUtils.showToast("上传失败");
            readyHolder.onSaveFail();
        }
    }

    /** The voice dynamic is published. */
    public void uploadDynamicResult(PutAudioDynamicResponse response) {
        DialogUtils.closeProgressFragment();
        // There is no failure branch: it closes the dialog, returns RESULT_OK and ends the screen.
        UIUtils.showToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    public void uploadTemplateSuccess() {
        // No result is set, so the starter receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is a singleton that outlives this screen.
        Recorder.getInstance().stop();
    }
}
