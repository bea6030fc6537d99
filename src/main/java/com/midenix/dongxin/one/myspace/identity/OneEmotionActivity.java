/*
 * Builds an emotion certification from an introduction text, one recorded voice clip and up to
 * three photos, plus a protocol checkbox. OneEmotionPresenter does the network work and reports
 * back through setCertificate, setMedias and setUploadSuccess. mediaList is shared by reference
 * with MediaAdapter. Its element 0 is a placeholder with type -100 that draws the add-picture
 * button, and uploaded images follow it. A recording from OneEmotionVoiceDialog is uploaded as
 * mediaType 2's sibling type 3. Photos picked with request code 17 arrive in onActivityResult and
 * are uploaded as mediaType 2. The commit button is enabled only with text, a voice URL, the box
 * checked and at least one image.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.payment.OneServiceTalentActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class OneEmotionActivity extends MvpBaseActivity<OneEmotionPresenter> implements View.OnClickListener, OneEmotionView {
    /**
     * Intent extra key; only the value 1 causes an existing certificate to be loaded.
     */
    public static String IDENTITY_TYPE = "IDENTITY_TYPE";
    private LinearLayout voiceRecordLayout, voicePlayLayout;
    private TextView recordText;
    private OneVoicePlayView voicePlayView;
    private int voiceDuration;//录音的时长
    private RecyclerView picRecycler;
    private EditText introduceInput;
    private Button commitButton;

    /**
     * The voice item whose id is sent on commit; it is set by setCertificate or by a voice upload
     * reply.
     */
    private OneMediaBean voiceMedia;//语音
    private OneEmotionActivity.MediaAdapter mediaAdapter;

    /**
     * The same list instance the adapter edits, so its deletions and this activity's additions are
     * seen by both.
     */
    private List<OneMediaBean> mediaList;//图片的mediaList

    private CheckBox protocolCheckBox;//同意协议的勾选框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_emotion_activity);
        introduceInput = (EditText) findViewById(R.id.emoticon_introduce);
        voicePlayView = (OneVoicePlayView) findViewById(R.id.emotion_voice_play);
        recordText = (TextView) findViewById(R.id.emotion_record);
        commitButton = (Button) findViewById(R.id.emotion_commit);
        voiceRecordLayout = (LinearLayout) findViewById(R.id.emotion_voice_record);
        voicePlayLayout = (LinearLayout) findViewById(R.id.emotion_voice_layout);
        protocolCheckBox = (CheckBox) findViewById(R.id.emotion_protocol);
        picRecycler = (RecyclerView) findViewById(R.id.emotion_pic_recycler);

        recordText.setOnClickListener(this);
        voiceRecordLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Starts disabled, since text, voice and images are all still missing.
        commitButton.setEnabled(false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        introduceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateCommitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateCommitEnabled();
            }
        });
        findViewById(R.id.emotion_protocol_text).setOnClickListener(this);
        //初始化为录音的形式
        setVoiceMode(false);
        // Yields -1 when the extra is absent, so no load is requested.
        int type = getIntent().getIntExtra(IDENTITY_TYPE, -1);

        //初始化图片的List，第一项为添加图片的按钮
        mediaList = new ArrayList<OneMediaBean>();
        OneMediaBean addBean = new OneMediaBean();
        // -100 is the view type MediaAdapter renders as the add button; real items must carry
        // other types.
        addBean.type = -100;
        mediaList.add(addBean);

        if (type == 1) {
            // Requests certificate type 201, the same type commit sends; the reply fills this
            // screen through setCertificate.
            mBasePresenter.getCertificate(201);
        }
        mediaAdapter = new OneEmotionActivity.MediaAdapter(mediaList, this);

        //初始化图片list的adapter和设置间距
        picRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picRecycler.setAdapter(mediaAdapter);
        picRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 16dp gap to the right of every item in the horizontal list.
                outRect.set(0, 0, UIUtils.dip2px(16), 0);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected OneEmotionPresenter createPresenter() {
        return new OneEmotionPresenter();
    }

    /**
     * 更新提交按钮的状态
     */
    void updateCommitEnabled() {
        String introduce = introduceInput.getText().toString();
        // size() > 1 means at least one real image besides the placeholder. The voice check reads
        // the play view's URL, which only setVoiceAudio sets.
        if (introduce.length() > 0 && !StringUtils.isEmpty(voicePlayView.getUrl())
                && protocolCheckBox.isChecked() && mediaList.size() > 1) {
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
    }

    /**
     * 设置语音模式
     *
     * @param voiceMode true：录音播放的形式  false：录音的形式
     */
    private void setVoiceMode(boolean voiceMode) {
        if (voiceMode) {
            voiceRecordLayout.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.VISIBLE);
            // Switches the record label to the re-record text; the false branch does not change it
            // back.
            recordText.setText("重录");
        } else {
            voiceRecordLayout.setVisibility(View.VISIBLE);
            voicePlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_voice_record:
                showVoiceDialog();
                break;
            case R.id.emotion_record:
                showVoiceDialog();
                break;
            case R.id.emotion_protocol_text:
                startActivity(new Intent(this, OneServiceTalentActivity.class));
                break;
            case R.id.emotion_commit:
                List<String> mediaIds = new ArrayList<String>();
                // Starts at 1 to skip the placeholder. For example, [add, A, B] gives the ids
                // [A.id, B.id].
                for (int i = 1; i < mediaList.size(); i++) {
                    mediaIds.add(mediaList.get(i).id);
                }
                // Without a voice item nothing is sent.
                if (voiceMedia != null) {
                    mBasePresenter.commit(201,
                            voiceMedia.id, introduceInput.getText().toString(), mediaIds);
                }
                break;
            default:
                break;
        }
    }

    private void showVoiceDialog() {
        // A new dialog is made on each click, with its own save listener.
        OneEmotionVoiceDialog voiceDialog = new OneEmotionVoiceDialog();
        voiceDialog.show(getFragmentManager(), "");
        voiceDialog.setListener(new OneEmotionVoiceDialog.OnVoiceSaveListener() {
            @Override
            public void onSave(String path, int time) {
                List<String> mSelectedImage = new ArrayList<String>();
                mSelectedImage.add(path);
                // Uploads the recording as mediaType 3 with its duration; the reply comes back
                // through setMedias.
                mBasePresenter.uploadMedia(3, time, mSelectedImage);
            }
        });
    }

    /**
     * 语音上传成功设置语音及改变布局样式
     *
     * @param url      语音地址
     * @param duration 语音的时长
     */
    private void setVoiceAudio(String url, int duration) {
        // Setting the URL is what satisfies the voice part of updateCommitEnabled.
        voicePlayView.setUrl(url);
        voicePlayView.setLayoutBg(true);
        voiceDuration = duration;
        setVoiceMode(true);
        updateCommitEnabled();
    }

    @Override
    public void setUploadSuccess() {
        // Called by the presenter after a successful commit; it then closes the screen.
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("上传成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17 is the request code the add button passes to the picker. resultCode is not checked,
        // so an upload starts whenever the shared selection holds items.
        if (requestCode == 17) {
            if (CollectionUtils.hasData(Constants.mSelectedImage)) {
                // Reads the shared static selection list; setMedias clears it once the image reply
                // arrives.
                mBasePresenter.uploadMedia(2, 0, Constants.mSelectedImage);
            }
        }
    }

    /**
     * 设置视图
     *
     * @param oneCertificateResponse
     */
    @Override
    public void setCertificate(OneCertificateResponse oneCertificateResponse) {
        // Loaded images are appended after the placeholder and any images already in the list.
        if (CollectionUtils.hasData(oneCertificateResponse.data.images)) {
            mediaList.addAll(oneCertificateResponse.data.images);
        }
        mediaAdapter.notifyDataSetChanged();

        // Assigned even when null, and the play view is updated only when an audio item exists.
        voiceMedia = oneCertificateResponse.data.audio;
        if (oneCertificateResponse.data.audio != null) {
            setVoiceAudio(oneCertificateResponse.data.audio.path, oneCertificateResponse.data.audio.time);
        }

        if (!StringUtils.isEmpty(oneCertificateResponse.data.text)) {
            // Setting the text fires the TextWatcher, which re-evaluates the commit button.
            introduceInput.setText(oneCertificateResponse.data.text);
        }
    }

    @Override
    public void setMedias(OneUploadMediaResponse oneUploadMediaResponse) {
        // 2 and 3 match the image and voice types passed to uploadMedia.
        if (oneUploadMediaResponse.mediaType == 2) {
            if (CollectionUtils.hasData(oneUploadMediaResponse.medias)) {
                mediaList.addAll(oneUploadMediaResponse.medias);
            }
            mediaAdapter.notifyDataSetChanged();
            // Clears the selection only after the image reply, so onActivityResult does not upload
            // it again.
            Constants.mSelectedImage.clear();
            updateCommitEnabled();
        } else if (oneUploadMediaResponse.mediaType == 3) {
            if (CollectionUtils.hasData(oneUploadMediaResponse.medias)) {
                // Only the first returned item is used as the voice clip.
                voiceMedia = oneUploadMediaResponse.medias.get(0);
                setVoiceAudio(oneUploadMediaResponse.medias.get(0).path, oneUploadMediaResponse.medias.get(0).time);
            }
        }
    }

    /**
     * Holds a real image with its delete icon.
     */
    final class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView picView;
        public ImageView deleteView;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.emotion_pic_show);
            deleteView = (ImageView) itemView.findViewById(R.id.emotion_pic_delete);

        }
    }

    /**
     * Wraps the bare ImageView built for the add button.
     */
    final class AddPicViewHolder extends RecyclerView.ViewHolder {

        public AddPicViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * function ： 照片墙的adapter
     * file : OneEmotionActivity
     * description : 无
     */
    final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity's mediaList itself, placeholder included.
         */
        private List<OneMediaBean> medias;
        private Context context;

        public MediaAdapter(List<OneMediaBean> medias, Context context) {
            this.medias = medias;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The placeholder's type picks the add button; any other type inflates an image cell.
            if (viewType == -100) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.one_inde_addpic);
                return new OneEmotionActivity.AddPicViewHolder(imageView);
            } else {
                View picWrapper = LayoutInflater.from(context).inflate(R.layout.one_emotion_pic_show, parent, false);
                return new PicViewHolder(picWrapper);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            OneMediaBean bean;
            //超过3项时不显示添加按钮，跳过第一项
            if (medias.size() > 3) {
                bean = medias.get(position + 1);
            } else {
                bean = medias.get(position);
            }
            if (getItemViewType(position) == -100) {
                OneEmotionActivity.AddPicViewHolder addHolder = (OneEmotionActivity.AddPicViewHolder) holder;
                addHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first argument is 4 - medias.size(). With [add, A] that is 2, the
                        // slots left below three images.
                        IntentUtils.toSelectPic(OneEmotionActivity.this, 4 - medias.size(),
                                6553,
                                17);
                    }
                });
            } else {
                PicViewHolder picHolder = (PicViewHolder) holder;
                ImageLoader.load(picHolder.picView, bean.path);
                picHolder.picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                picHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time with the same offset as binding.
                        // For example, with [add, A, B, C], deleting position 1 removes index 2
                        // (B), leaving [add, A, C], and the add button comes back.
                        if (medias.size() > 3) {
                            medias.remove(position + 1);
                        } else {
                            medias.remove(position);
                        }
                        updateCommitEnabled();
                        // A full rebind refreshes the positions captured by every listener after
                        // the removal.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (medias.size() > 3) {
                // Every visible item is a real image when the placeholder is hidden; 2 only needs
                // to differ from -100.
                return 2;
            } else {
                // Below the cap, each item's own type decides, so the placeholder at index 0
                // yields -100.
                return medias.get(position).type;
            }
        }

        @Override
        public int getItemCount() {
            // Caps the display at three items, which with the placeholder hidden means three
            // images.
            if (medias.size() <= 3) {
                return medias.size();
            } else {
                return 3;
            }
        }
    }
}
