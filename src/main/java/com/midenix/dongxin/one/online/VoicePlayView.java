/*
 * A tap-to-play voice clip widget. Tapping the inner layout first checks the storage permission,
 * then lazily creates one MediaPlayUtils player and either starts the set URL or pauses it. The
 * playing flag is flipped on each accepted tap and corrected by the player's state callbacks.
 * Those callbacks also swap the play/pause icon, drive the frame animation and show elapsed
 * seconds. The host supplies the URL and duration through setters, can observe the player through
 * OnVoicePlayListener, and can block every tap with setClicked.
 */
package com.midenix.dongxin.one.online;

import android.Manifest;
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

/**
 * 线上线下播放
 */
public class VoicePlayView extends FrameLayout {

    private TextView timeView;
    /**
     * Duration in seconds shown when idle or stopped; for example 15 is displayed as "15s".
     */
    private int time;
    private ImageView playButton;
    private ImageView animView;
    private AnimationDrawable animation;
    private MediaPlayUtils player;

    private String url;
    private LinearLayout layoutView;
    /**
     * Local play/pause toggle; it is flipped on every accepted tap with a URL and reset to false
     * by the IDLE callback or an error.
     */
    private boolean playing;

    /**
     * When true, onInterceptTouchEvent takes all touches away from the children, so the layout's
     * click listener never fires.
     */
    private boolean clicked;

    private OnVoicePlayListener playListener;

    public VoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.voice_play_view, this);
        playButton = (ImageView) view.findViewById(R.id.voice_play_start);
        animView = (ImageView) view.findViewById(R.id.voice_play_anim);
        layoutView = (LinearLayout) view.findViewById(R.id.voice_play_layout);
        timeView = (TextView) view.findViewById(R.id.voice_play_time);

        // The animation view's background in the layout must be an AnimationDrawable, or this cast
        // throws.
        animation = (AnimationDrawable) animView.getBackground();
        layoutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission this only requests it and returns, so playback needs
                // another tap once the permission is granted.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                    if (player == null) {
                        player = new MediaPlayUtils();
                    }
                    if (playListener != null) {
                        // The listener gets the shared player on each accepted tap, before it is
                        // started or paused, even when the URL is empty.
                        playListener.voicePlay(player);
                    }
                    if (!StringUtils.isEmpty(url)) {
                        if (!playing) {
                            player.startPlay(url, stateListener);
                        } else {
                            player.pausePlay();
                        }
                        // Example: a first tap with a URL starts playback and sets playing to
                        // true, and a second tap pauses and sets it back to false.
                        playing = !playing;
                        setAnimating(playing);
                    } else {
                        UIUtils.showToast("地址错误");
                    }

                }
            }
        });
        // Start with the playable background and button.
        setLayoutBg(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps touches from the children, which disables the tap handler.
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getContext(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            // The request result goes to the hosting Activity, not to this view; the cast means
            // the context must be an Activity whenever the permission is missing.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    public boolean isPlay() {
        return playing;
    }

    public void setPlayListener(OnVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    private void setAnimating(boolean animating) {
        if (animating) {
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
     * Restores the duration text and stops the animation and player; both are null-checked because
     * the player is only created on the first accepted tap.
     */
    public void stop() {
        timeView.setText(time + "s");
        if (animation != null && animation.isRunning())
            animation.stop();
        if (player != null)
            player.stopPlay();
    }

    /**
     * Picks the playable or unplayable look of the container and button; the constructor applies
     * the playable one.
     */
    public void setLayoutBg(boolean isPlay) {
        if (isPlay) {
            layoutView.setBackgroundResource(R.drawable.one_media_shape);
            playButton.setBackgroundResource(R.drawable.one_voice_play);
        } else {
            layoutView.setBackgroundResource(R.drawable.one_detail_media_shape_no);
            playButton.setBackgroundResource(R.drawable.one_intro_unplay);
        }
    }

    private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            switch (state) {
                // Finished or reset: return to the play icon, clear the flag, stop the animation
                // and show the full duration again.
                case IDLE_STATE:
                    playButton.setImageResource(R.drawable.one_voice_play);
                    playing = false;
                    setAnimating(playing);
                    setTime(time);
                    break;
                case PLAYING_STATE:
                    playButton.setImageResource(R.drawable.one_voice_pause);
                    break;
                case PLAYING_PAUSED_STATE:
                    playButton.setImageResource(R.drawable.one_voice_play);
                    setAnimating(false);
            }
        }

        @Override
        public void onPlayingProgress(int progress, int progressInt, float progressFloat) {
            // Shows the progress value as seconds, replacing the duration text until IDLE or
            // stop() restores it.
            timeView.setText(progress + "s");
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // Resets the same way as IDLE, except the time text is left as it was.
            UIUtils.showToast("地址错误");
            playing = false;
            playButton.setImageResource(R.drawable.one_voice_play);
            setAnimating(playing);
        }
    };

    public interface OnVoicePlayListener {
        void voicePlay(MediaPlayUtils player);
    }
}
