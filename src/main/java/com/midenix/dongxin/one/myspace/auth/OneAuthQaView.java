/*
 * Lets the user pick a question type, a first question within that type and a second question, and
 * plays the voice clip tied to the first question. Options come from OneAuthInstance's authQa and
 * saved answers from its ansStatus, and every choice is written back to the same singleton in
 * qaType, qIdOne, qIdTwo and voice. Tapping a row calls showType, which builds a list for an
 * OneAuthQaDialog and applies the pick in its callback. The host should call initData once both
 * singleton fields are loaded, and call destroy when done so playback stops.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.detail.OneDetailTopView;

import java.util.ArrayList;

public class OneAuthQaView extends FrameLayout implements View.OnClickListener {

    private RelativeLayout typeLayout;
    private RelativeLayout question1Layout;
    private RelativeLayout question2Layout;
    private TextView typeText;
    private TextView question1Text;
    private TextView question2Text;
    private LinearLayout voiceSignLayout;
    private ImageView voiceStartImage;
    private ImageView voiceBgImage;
    private MediaPlayUtils mediaPlayUtils;
    private AnimationDrawable voiceAnimation;
    /**
     * True while this view treats the clip as playing. The voice click flips it, and stopVoice,
     * the IDLE state and onError clear it, so after any of those the next click starts playback
     * rather than pausing.
     */
    private boolean isPlaying;

    public OneAuthQaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.one_auth_qa_layout, this);
        typeLayout = (RelativeLayout) view.findViewById(R.id.auth_qa_layout_type);
        typeLayout.setOnClickListener(this);
        question1Layout = (RelativeLayout) view.findViewById(R.id.auth_qa_question_1);
        question1Layout.setOnClickListener(this);
        question2Layout = (RelativeLayout) view.findViewById(R.id.auth_qa_question_2);
        question2Layout.setOnClickListener(this);
        typeText = (TextView) view.findViewById(R.id.auth_qa_type);
        question1Text = (TextView) view.findViewById(R.id.auth_qa_question_text_1);
        question2Text = (TextView) view.findViewById(R.id.auth_qa_question_text_2);
        voiceSignLayout = (LinearLayout) view.findViewById(R.id.auth_voice_sign);
        voiceSignLayout.setOnClickListener(this);
        mediaPlayUtils = new MediaPlayUtils();
        voiceStartImage = (ImageView) view.findViewById(R.id.auth_voice_start);
        voiceBgImage = (ImageView) view.findViewById(R.id.auth_voice_bg);
        // The background of auth_voice_bg must be an AnimationDrawable; any other drawable makes
        // this cast throw during construction.
        voiceAnimation = (AnimationDrawable) voiceBgImage.getBackground();
        voiceSignLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the check returns false, this click does nothing. An empty voice URL only
                // shows a toast and leaves isPlaying unchanged.
                if (OneDetailTopView.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", 0)) {
                    if (!StringUtils.isEmpty(OneAuthInstance.getInstance().voice)) {
                        if (!isPlaying) {
                            mediaPlayUtils.startPlay(OneAuthInstance.getInstance().voice, stateListener);
                        } else {
                            mediaPlayUtils.pausePlay();
                        }
                        // The flag flips after the player call, and the background animation then
                        // follows it: a click while playing pauses and stops the animation, and
                        // the next click calls startPlay again.
                        isPlaying = !isPlaying;
                        if (isPlaying) {
                            voiceAnimation.start();
                        } else {
                            voiceAnimation.stop();
                        }
                    } else {
                        UIUtils.showToast("对方还没有设置语音签名");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row maps to a list mode of showType: 1 for types, 2 for first questions, 3 for
        // second questions.
        switch (v.getId()) {
            case R.id.auth_qa_layout_type:
                showType(1);
                break;
            case R.id.auth_qa_question_1:
                showType(2);
                break;
            case R.id.auth_qa_question_2:
                showType(3);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the option list for the given mode from authQa and shows it in a dialog. It does
     * nothing when authQa is null, and shows a toast without a dialog when the list is empty. The
     * selection callback captures the final type, so each dialog writes back to the field of its
     * own mode.
     */
    public void showType(final int type) {
        ArrayList<OneAuth> temp = new ArrayList<>();
        final OneAuthQaResponse response = OneAuthInstance.getInstance().authQa;
        if (response != null) {
            if (type == 1) {
                for (int i = 0; i < response.qTypes.size(); i++) {
                    OneAuth oneAuth = new OneAuth();
                    oneAuth.name = response.qTypes.get(i).qtName;
                    oneAuth.id = response.qTypes.get(i).qtId;
                    temp.add(oneAuth);
                }
            } else if (type == 2) {
                for (int i = 0; i < response.qaList.size(); i++) {
                    int qType = response.qaList.get(i).qType;
                    // Entries of qType 8 are never offered, even when qaType is 8; in that case
                    // the list ends up empty and the toast shows instead.
                    if (qType == 8) {
                        continue;
                    }
                    // Filters by the type held in the singleton, which this view sets only when a
                    // type is picked from the mode 1 dialog. For example, qaType 2 lists only
                    // entries with qType 2.
                    if (qType == OneAuthInstance.getInstance().qaType) {
                        OneAuth oneAuth = new OneAuth();
                        oneAuth.name = response.qaList.get(i).qName;
                        oneAuth.id = response.qaList.get(i).qid;
                        oneAuth.voice = response.qaList.get(i).voiceUrl;
                        temp.add(oneAuth);
                    }
                }
            } else if (type == 3) {
                for (int i = 0; i < response.qaList.size(); i++) {
                    // Second questions are only the entries with qType 0, the same rule initData
                    // uses when restoring qIdTwo.
                    if (response.qaList.get(i).qType == 0) {
                        OneAuth oneAuth = new OneAuth();
                        oneAuth.name = response.qaList.get(i).qName;
                        oneAuth.id = response.qaList.get(i).qid;
                        temp.add(oneAuth);
                    }

                }
            }

            if (temp.size() == 0) {
                UIUtils.showToast("暂无内容");
                return;
            }

            OneAuthQaDialog dialog = new OneAuthQaDialog();
            Bundle bundle = new Bundle();
            if (type == 1) {
                bundle.putString("title", "选择问题类型");
            } else {
                bundle.putString("title", "选择问题内容");
            }
            bundle.putParcelableArrayList("content", temp);
            dialog.setArguments(bundle);
            // The context must be an Activity, because its platform FragmentManager hosts the
            // dialog; another context type makes this cast throw.
            dialog.show(((Activity) getContext()).getFragmentManager(), "");
            dialog.setListener(new OneAuthQaDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, OneAuth oneAuth) {
                    // Picking a type preselects that type's first question via setQuestion1 and
                    // stops any clip, since the voice URL may have changed. It then records the
                    // type for later mode 2 lists.
                    if (type == 1) {
                        typeText.setText(oneAuth.name);
                        setQuestion1(oneAuth.id);
                        stopVoice();
                        OneAuthInstance.getInstance().qaType = oneAuth.id;
                    } else if (type == 2) {
                        question1Text.setText(oneAuth.name);
                        OneAuthInstance.getInstance().qIdOne = oneAuth.id;
                        // The chosen question's voice URL replaces the stored one, and stopVoice
                        // resets isPlaying so the next voice click starts the new clip instead of
                        // pausing.
                        OneAuthInstance.getInstance().voice = oneAuth.voice;
                        stopVoice();
                    } else {
                        // Mode 3 updates only the label and qIdTwo; the voice clip is left alone.
                        question2Text.setText(oneAuth.name);
                        OneAuthInstance.getInstance().qIdTwo = oneAuth.id;
                    }
                }
            });
        }
    }

    /**
     * Takes the first qaList entry whose qType equals id, shows it as the first question, and
     * stores its qid and voice URL. When no entry matches, the labels and the singleton stay as
     * they were. authQa must be non-null here.
     */
    private void setQuestion1(Integer id) {
        OneAuthQaResponse response = OneAuthInstance.getInstance().authQa;
        for (int i = 0; i < response.qaList.size(); i++) {
            OneAuthAnswer answer = response.qaList.get(i);
            if (answer.qType == id) {
                question1Text.setText(answer.qName);
                OneAuthInstance.getInstance().qIdOne = answer.qid;
                OneAuthInstance.getInstance().voice = answer.voiceUrl;
                break;
            }
        }
    }

    /**
     * Restores the labels from ansStatus when isOpen is above zero, and otherwise fills in
     * defaults. ansStatus and authQa must be loaded, and qTypes must be non-empty whenever the
     * fallback to its first type is taken.
     */
    public void initData() {
        OneAuthAnsStatus response = OneAuthInstance.getInstance().ansStatus;
        if (response.isOpen > 0) {
            // getQuestionText also stores the matching voice URL and sets the type label as a side
            // effect; it writes neither qIdOne nor qaType.
            String question1 = getQuestionText(response.qIdOne);
            if (question1 != null) {
                question1Text.setText(question1);
            } else {
                OneAuthQaResponse response1 = OneAuthInstance.getInstance().authQa;
                // Falls back to the first question of the first type.
                setQuestion1(response1.qTypes.get(0).qtId);
            }

            // A qIdTwo of zero or more counts as set. If no qType 0 entry has that qid, question2
            // stays null and the label ends up empty.
            if (response.qIdTwo >= 0) {
                OneAuthQaResponse response2 = OneAuthInstance.getInstance().authQa;
                String question2 = null;
                for (int i = 0; i < response2.qaList.size(); i++) {
                    if (response2.qaList.get(i).qid == response.qIdTwo && response2.qaList.get(i).qType == 0) {
                        question2 = response2.qaList.get(i).qName;
                        break;
                    }
                }
                question2Text.setText(question2);
            } else {
                question2Text.setText("请选择");
            }
        } else {
            // With nothing saved, the first question of the first type is preselected and the
            // second question shows the placeholder prompt.
            OneAuthQaResponse response1 = OneAuthInstance.getInstance().authQa;
            setQuestion1(response1.qTypes.get(0).qtId);
            question2Text.setText("请选择");
        }
    }

    /**
     * Returns the name of the first qaList entry with the given qid, or null when none matches. On
     * a match it also stores that entry's voice URL, and shows its type's name when that type is
     * in qTypes.
     */
    private String getQuestionText(int questionId) {
        OneAuthQaResponse response = OneAuthInstance.getInstance().authQa;
        for (int i = 0; i < response.qaList.size(); i++) {
            if (response.qaList.get(i).qid == questionId) {
                OneAuthInstance.getInstance().voice = response.qaList.get(i).voiceUrl;
                for (int j = 0; j < response.qTypes.size(); j++) {
                    if (response.qTypes.get(j).qtId == response.qaList.get(i).qType) {
                        typeText.setText(response.qTypes.get(j).qtName);
                        break;
                    }
                }
                return response.qaList.get(i).qName;
            }
        }
        return null;
    }

    /**
     * The host must call this when the view is no longer used, so the player and the animation
     * stop.
     */
    public void destroy() {
        stopVoice();
    }

    /**
     * Clears the flag first so a later click starts playback. The animation is stopped only if it
     * is running, while the player is always asked to stop.
     */
    private void stopVoice() {
        isPlaying = false;
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
        if (mediaPlayUtils != null) {
            mediaPlayUtils.stopPlay();
        }
    }

    /**
     * Java runs field initializers before the constructor body, so this listener is already set
     * when the voice click passes it to startPlay.
     */
    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            switch (state) {
                // IDLE resets the flag and the icon, so the next click calls startPlay again.
                case IDLE_STATE:
                    isPlaying = false;
                    voiceStartImage.setImageResource(R.drawable.one_mine_voice_play);
                    voiceAnimation.stop();
                    break;
                case PLAYING_STATE:
                    voiceStartImage.setImageResource(R.drawable.one_mine_voice_pause);
                    break;
                // A pause leaves isPlaying as it is; the voice click that calls pausePlay has
                // already set it to false.
                case PLAYING_PAUSED_STATE:
                    voiceStartImage.setImageResource(R.drawable.one_mine_voice_play);
                    voiceAnimation.stop();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayingProgress(int totalDuration, int currentPoint, float percent) {
        }

        // Handled like IDLE plus a toast, so a bad URL leaves the view ready for another try.
        @Override
        public void onError(MediaPlayUtils.State statCode) {
            UIUtils.showToast("地址错误");
            isPlaying = false;
            voiceStartImage.setImageResource(R.drawable.one_mine_voice_play);
            voiceAnimation.stop();
        }
    };
}
