/*
 * Plays a single audio URL on tap and shows a wave animation while it plays. The click handler
 * flips the playing flag and calls startPlay or pausePlay. The player's state callbacks then swap
 * the button icon and stop the animation when playback pauses, ends or fails. The playing flag is
 * shared between the handler and the callbacks, so each callback that ends playback resets it. A
 * URL must be set with setUrl before a tap can start anything, and stop halts both the animation
 * and any player already created.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

public class OneVoicePlayView extends FrameLayout {
	private ImageView playButton;
	private ImageView playAnimView;
	private LinearLayout playLayout;

	private MediaPlayUtils mediaPlayer;
	private boolean playing;

	private String url;
	//动画
	private AnimationDrawable waveAnimation;

	public OneVoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.one_voice_play_view, this);

		playButton = view.findViewById(R.id.voice_play_start);
		playAnimView = view.findViewById(R.id.voice_play_anim);
		playLayout = view.findViewById(R.id.voice_play_layout);
		// The layout must give the animation view an AnimationDrawable background, or this cast
		// fails during construction.
		this.waveAnimation = (AnimationDrawable) this.playAnimView.getBackground();

		playLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The player is created lazily on the first tap, so a view that is never tapped
				// holds no player.
				if (mediaPlayer == null) {
					mediaPlayer = new MediaPlayUtils();
				}
				if (!StringUtils.isEmpty(url)) {
					if (!playing) {
						mediaPlayer.startPlay(url, stateListener);
					} else {
						mediaPlayer.pausePlay();
					}
					// The flag flips right after the call and before any state callback, so a
					// quick second tap already takes the pause branch.
					playing = !playing;
					setAnimating(playing);
				} else {
					UIUtils.showToast("地址错误");
				}
			}
		});

		// Starts in the plain look; callers switch to the highlighted look with setLayoutBg(true).
		setLayoutBg(false);
	}

	private MediaPlayUtils.OnStateChangedListener stateListener = new MediaPlayUtils
	        .OnStateChangedListener() {
		@Override
		public void onStateChanged(MediaPlayUtils.State state) {
			switch (state) {
				case PLAYING_STATE:
					playButton.setImageResource(R.drawable.one_mine_voice_pause);
					break;
				// Idle, meaning playback ended, stops the wave and clears playing, so the
				// next tap calls startPlay again.
				case IDLE_STATE:
					playing = false;
					playButton.setImageResource(R.drawable.one_mine_voice_play);
					setAnimating(false);
					break;
				// Pausing comes from the click handler, which has already cleared playing, so only
				// the icon and animation change here.
				case PLAYING_PAUSED_STATE:
					playButton.setImageResource(R.drawable.one_mine_voice_play);
					setAnimating(false);
					break;
				default:
					break;
			}
		}

		@Override
		public void onPlayingProgress(int i, int i1, float v) {

		}

		@Override
		public void onError(MediaPlayUtils.State state) {
			// An error resets the same state as idle, so the next tap tries startPlay again.
			UIUtils.showToast("地址错误");
			playing = false;
			playButton.setImageResource(R.drawable.one_mine_voice_play);
			setAnimating(false);
		}
	};

	private void setAnimating(boolean animating) {
		if (animating) {
			waveAnimation.start();
		} else {
			waveAnimation.stop();
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void stop(){
		if (waveAnimation != null && waveAnimation.isRunning()) {
			waveAnimation.stop();
		}
		// the player only exists once playback has been started
		if (mediaPlayer != null) {
			mediaPlayer.stopPlay();
		}
	}

	/**
	 * true selects the highlighted layout background and play button; false selects the plain
	 * ones.
	 */
	public void setLayoutBg(boolean current) {
		if (current) {
			playLayout.setBackgroundResource(R.drawable.one_detail_media_shape);
			playButton.setBackgroundResource(R.drawable.one_detail_voice_play);
		} else {
			playLayout.setBackgroundResource(R.drawable.one_detail_media_shape_no);
			playButton.setBackgroundResource(R.drawable.one_intro_unplay);
		}
	}
}
