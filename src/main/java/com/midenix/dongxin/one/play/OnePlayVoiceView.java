/*
 * Voice player widget. Tapping its layout checks the storage permission, lazily creates a
 * MediaPlayUtils player, and toggles between starting the url and pausing it while a frame
 * animation runs. Player state changes come back through stateListener, which resets the button
 * icon, animation and time text when playback goes idle, pauses or fails. The playing flag is
 * flipped by the tap handler and cleared by the idle and error callbacks. An optional
 * OnVoicePlayListener receives the player on each permitted tap. setClicked lets the host
 * intercept touches so the tap handler does not run.
 */
package com.midenix.dongxin.one.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class OnePlayVoiceView extends FrameLayout {
    private ImageView playButton, animView;
    private LinearLayout layout;
    private String url;

    private TextView timeView;
    private MediaPlayUtils player;
    /**
     * While clicked is true, onInterceptTouchEvent takes touches from the children, so the inner
     * layout's click handler does not see them.
     */
    private boolean playing, clicked;
    private AnimationDrawable animation;
    /**
     * Duration set through setTime, shown as "<time>s" and put back into the time text when
     * playback goes idle or stop is called.
     */
    private int time;
    private OnVoicePlayListener playListener;
    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            switch (state) {
                // Idle clears playing, stops the animation and restores the full duration; e.g.
                // time 15 shows "15s" again.
                case IDLE_STATE:
                    playButton.setImageResource(R.drawable.one_voice_play);
                    playing = false;
                    updateAnimation(false);
                    setTime(time);
                    break;
                // Pause only changes the icon and animation; the playing flag is left to the tap
                // handler.
                case PLAYING_PAUSED_STATE:
                    playButton.setImageResource(R.drawable.one_voice_play);
                    updateAnimation(false);
                    break;
                case PLAYING_STATE:
                    playButton.setImageResource(R.drawable.one_voice_pause);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            UIUtils.showToast("地址错误");
            playing = false;
            playButton.setImageResource(R.drawable.one_voice_play);
            updateAnimation(false);
        }

        @Override
        public void onPlayingProgress(int curMillisecond, int totalMillisecond, float percent) {
            // Writes the current progress value with an "s" suffix over the duration text while
            // playing.
            timeView.setText(curMillisecond + "s");
        }
    };

    public OnePlayVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.one_play_voice_view, this);
        playButton = (ImageView) v.findViewById(R.id.voice_play_start);
        animView = (ImageView) v.findViewById(R.id.voice_play_anim);
        layout = (LinearLayout) v.findViewById(R.id.voice_play_layout);
        timeView = (TextView) v.findViewById(R.id.voice_play_time);

        // The animation view's background must be an AnimationDrawable, or this cast fails.
        animation = (AnimationDrawable) animView.getBackground();
        // When the storage permission is missing, a tap only requests it with request code 1;
        // playback needs another tap after it is granted.
        layout.setOnClickListener(view -> {
            //检查权限
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1)) {
                if (player == null) {
                    player = new MediaPlayUtils();
                }
                // The listener gets the player on each permitted tap before playback toggles, even
                // when the url is empty.
                if (playListener != null) {
                    playListener.voicePlay(player);
                }
                if (!StringUtils.isEmpty(url)) {
                    // Toggles on the local flag: the first tap starts, the next pauses, and the
                    // one after calls startPlay again with the same url.
                    if (!playing) {
                        player.startPlay(url, stateListener);
                    } else {
                        player.pausePlay();
                    }
                    playing = !playing;
                    updateAnimation(playing);
                } else {
                    UIUtils.showToast("地址错误");
                }
            }
        });
        setLayoutBg(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts the gesture, so this view handles it instead of its children.
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean res;
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // The view's context must be an Activity whenever the permission is missing, because
            // it is cast to make the request.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission}, requestCode);
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    public boolean isPlay() {
        return playing;
    }

    public void setPlayListener(OnVoicePlayListener listener) {
        playListener = listener;
    }

    /**
     * Uses the argument, not the field, to start or stop the frame animation.
     */
    private void updateAnimation(boolean playing) {
        if (playing) {
            animation.start();
        } else {
            animation.stop();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTime(int time) {
        this.time = time;
        timeView.setText(time + "s");
    }

    /**
     * Resets the time text and animation, and stops the player if a first tap has created it.
     */
    public void stop() {
        timeView.setText(time + "s");
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
        if (player != null) {
            player.stopPlay();
        }
    }

    /**
     * Sets the play button's background, not its image: true uses the play drawable and false the
     * unplay one; the constructor starts with true.
     */
    public void setLayoutBg(boolean play) {
        if (play) {
            playButton.setBackgroundResource(R.drawable.one_voice_play);
        } else {
            playButton.setBackgroundResource(R.drawable.one_intro_unplay);
        }
    }

    public interface OnVoicePlayListener {
        void voicePlay(MediaPlayUtils player);
    }
}
