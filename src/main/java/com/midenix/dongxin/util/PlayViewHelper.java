package com.midenix.dongxin.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;

public class PlayViewHelper {
    static ImageView currentPlayView;
    //true表示第一步要播放
    static boolean defaultPlayState = true;

    /**
     * 设置全局监听
     *
     * @param listener
     */
    public static void setPlayView(final Activity activity, View parentView, final ImageView playView, final String url,
                                   final int playAnimRes, final int iconRes, final MediaPlayUtils mediaPlayUtils, final PlayClickListener listener) {
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, activity)) {
                    if (currentPlayView == null) {
                        //首次不用管
                    } else if (playView != currentPlayView) {
                        // Reassigns the previous view's own background to itself, leaving its
                        // animation as it was; only its tag is reset below so its next click
                        // starts playback.
                        currentPlayView.setBackgroundDrawable(currentPlayView.getBackground());
                        //第一次播放的时候需要变更状态
                        Boolean tag = true;
                        currentPlayView.setTag(tag);
                    }
                    // From here on this view is the one whose state is tracked across different
                    // rows; a later click on another view resets this one's tag.
                    currentPlayView = playView;
                    if (playView.getTag() == null) {
                        playView.setTag(defaultPlayState);
                    }
                    // Read before the listener runs, because a listener that stops the shared
                    // player makes the idle callback below reset the tag. Unboxing assumes the
                    // tag is a Boolean; any other tag set on this view elsewhere throws
                    // ClassCastException here.
                    final boolean play = (boolean) playView.getTag();

                    if (listener != null) {
                        // A listener returning true consumes the click before any tag toggle, so
                        // the play/stop state stays unchanged.
                        if (listener.onClick(v)) {
                            return;
                        }
                    }
                    // Without a shared player each click gets a new MediaPlayUtils, so the
                    // stopPlay branch acts on a player other than the one started earlier.
                    final MediaPlayUtils mpUtils = mediaPlayUtils == null ? new MediaPlayUtils() : mediaPlayUtils;
                    // Flips the tag on every handled click, before the player is called, so the
                    // next click on this view does the opposite: Boolean.TRUE means "start playing
                    // next", false means "stop next". A view starts at defaultPlayState, so the
                    // first click plays. The idle and error callbacks, which may run at once
                    // inside startPlay or stopPlay, set it back to "start playing next".
                    playView.setTag(!play);

                    if (play) {
                        try {
                            // The cast fails if playAnimRes is not an animation-list; the catch
                            // keeps playback going with a static background.
                            playView.setBackgroundDrawable(UIUtils.getDrawable(playAnimRes));
                            ((AnimationDrawable) playView.getBackground()).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mpUtils.startPlay(url, new MediaPlayUtils.OnStateChangedListener() {
                            @Override
                            public void onStateChanged(MediaPlayUtils.State playState) {
                                LogUtil.i("PlayViewHelper", "onStateChanged: " + playState);
                                switch (playState) {
                                    case IDLE_STATE:
                                        // Idle means playback ended or stopped, so the plain icon
                                        // replaces the animation and the tag is reset so the next click plays.
                                        playView.setBackgroundDrawable(UIUtils.getDrawable(iconRes));
                                        playView.setTag(Boolean.TRUE);
                                        LogUtil.i("PlayViewHelper", "onStateChanged: " + playView.toString());
                                        break;
                                    case PLAYING_STATE:
                                        try {
                                            playView.setBackgroundDrawable(UIUtils.getDrawable(playAnimRes));
                                            ((AnimationDrawable) playView.getBackground()).start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onPlayingProgress(int total, int progress, float progressOfSecond) {

                            }

                            @Override
                            public void onError(MediaPlayUtils.State playState) {
                                if (playState == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                                    UIUtils.showToast("播放错误DD");
                                } else {
                                    UIUtils.showToast("播放错误 " + playState);
                                }
                                playView.setBackgroundDrawable(UIUtils.getDrawable(iconRes));
                                playView.setTag(Boolean.TRUE);
                            }
                        });

                    } else {
                        playView.setBackgroundDrawable(UIUtils.getDrawable(iconRes));
                        mpUtils.stopPlay();
                    }
                }

            }
        });
    }


    public interface PlayClickListener {
        /**
         * @param view
         * @return boolean true表示我已经处理了该事件，您无需处理，否则走默认播放机制
         */
        boolean onClick(View view);
    }

    /**
     * Returns true only if already granted; otherwise it fires a request and returns false, so the
     * click is dropped and must be repeated after the user allows it.
     */
    public static boolean checkSelfPermission(String permission, int requestCode, Activity activity) {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(activity,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Not granted yet: ask for it; the result arrives in the activity's callback.
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    requestCode);
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }
}
