/*
 * Full-screen popup for choosing what kind of post to publish. The constructor inflates the panel,
 * makes it fill the window and take focus, and plays a 500 ms bounce that lifts the three entry
 * layouts by 30 px. The close button plays the opposite movement and dismisses the window. The
 * voice entry opens SoundRecordActivity, and the video entry shows a toast saying the feature is
 * not yet open.
 */
package com.midenix.dongxin.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.view.activityimpl.SoundRecordActivity;

public class SendDynamicPop extends PopupWindow {
    private final View contentView;
    /**
     * Only assigned here; the click handlers below see the constructor's Activity parameter, which
     * shadows this field.
     */
    private Context context;
    private RelativeLayout dynamicPublishHidden;
    View videoPublishLayout;
    View imgPublishLayout;
    View voicePublishLayout;
    ImageView publishPhoto;
    ImageView publishVoice;
    ImageView publishVideo;

    public SendDynamicPop(final Activity context) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the MATCH_PARENT size set below on the window decides
        // the layout size.
        contentView = inflater.inflate(R.layout.item_publish_dynamic, null);
        final View view =
                contentView.findViewById(R.id.dynamic_publish_hidden);
        // The panel is forced visible so the entries can be seen and animated as soon as the popup
        // is shown.
        view.setVisibility(View.VISIBLE);
        this.setContentView(contentView);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable popup together with outside touch gets back presses and outside taps, which
        // close it without running the close animation.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        videoPublishLayout = contentView.findViewById(R.id.video_publish_layout);
        imgPublishLayout = contentView.findViewById(R.id.img_publish_layout);
        voicePublishLayout = contentView.findViewById(R.id.voice_publish_layout);

        dynamicPublishHidden = (RelativeLayout) contentView.findViewById(R.id.dynamic_publish_hidden);
        // An empty listener still makes the panel clickable, so taps on it are consumed there and
        // do not reach views behind it.
        dynamicPublishHidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // translationY is an absolute offset, so each entry settles 30 px above its laid-out
        // position and then bounces under BounceInterpolator.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(videoPublishLayout, "translationY", -30);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imgPublishLayout, "translationY", -30);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(voicePublishLayout, "translationY", -30);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new BounceInterpolator());
        set.playTogether(animator1, animator2, animator3);
        set.start();

        contentView.findViewById(R.id.dynamic_publish_hidden_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These animators move the same three views to 100 px below their laid-out
                // position, the reverse of the opening lift.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(videoPublishLayout, "translationY", 100);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(imgPublishLayout, "translationY", 100);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(voicePublishLayout, "translationY", 100);
                AnimatorSet set = new AnimatorSet();
                set.setDuration(500);
                set.setInterpolator(new BounceInterpolator());
                set.playTogether(animator1, animator2, animator3);
                set.start();

                // dismiss is called straight after start, not from an animator end callback, so
                // the window may close before the 500 ms movement completes.
                SendDynamicPop.this.dismiss();
            }
        });

        publishPhoto = (ImageView) contentView.findViewById(R.id.publish_photo);
        publishPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //发布语音
        publishVoice = (ImageView) contentView.findViewById(R.id.publish_voice);
        publishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context here is the constructor's Activity parameter, so startActivity needs no
                // new-task flag.
                Intent intent = new Intent(context, SoundRecordActivity.class);
                // SoundRecordActivity reads this integer under the "KEY_FLAG" extra key.
                intent.putExtra("KEY_FLAG", 1138);
                context.startActivity(intent);

            }
        });

        //发布视频
        publishVideo = (ImageView) contentView.findViewById(R.id.publish_video);
        publishVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToast("此功能暂未开放");
            }
        });
    }
}
