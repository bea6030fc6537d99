/*
 * Full-screen activity that plays one short video named by Intent extras and shows a profile card
 * for its poster over it. onCreate reads the video and preview-frame paths, shows the frame with
 * Glide and starts the MyVideoView at once. The info listener added in onPrepared then hides the
 * frame and spinner when rendering begins, and toggles the spinner around buffering. onPause and
 * onResume share the playbackPaused flag, so playback only restarts after a real pause. Taps on
 * the avatar, the meet button and the close icon all go through one onClick.
 */
package com.midenix.dongxin.one.svideo.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.one.conversation.OneLabel;
import com.midenix.dongxin.one.detail.OneDetialScoreView;
import com.midenix.dongxin.one.detail.OneWrapLayout;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

public class OneShortVideoPlayerActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

	/**
	 * Intent extra keys under which callers put the video path, the frame path, and the integer
	 * width and height.
	 */
	public static final String SHORT_VIDEO_PATH = "short_video_path";
	public static final String SHORT_FRAME_PATH = "short_frame_path";
	public static final String SHORT_VIDEO_WIDTH = "short_video_width";
	public static final String SHORT_VIDEO_HEIGHT = "short_video_height";

	private MyVideoView videoView;
	private MediaController mediaController;
	private ImageView closeButton;

	private String videoPath;
	private String framePath;
	private int videoWidth;
	private int videoHeight;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the screen awake during playback and, with the previous and next lines, removes
		// the title and status bar. requestWindowFeature must run before setContentView.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.one_short_video_player);
		videoPath = getIntent().getStringExtra(SHORT_VIDEO_PATH);
		framePath = getIntent().getStringExtra(SHORT_FRAME_PATH);
		// Width and height fall back to -1 when the extras are absent.
		videoWidth = getIntent().getIntExtra(SHORT_VIDEO_WIDTH, -1);
		videoHeight = getIntent().getIntExtra(SHORT_VIDEO_HEIGHT, -1);
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		closeButton = (ImageView) findViewById(R.id.short_video_close);
		closeButton.setOnClickListener(this);
		// Any failure in setting up playback is only printed, so the profile card below is still
		// filled in.
		try {
			// 展示预览图
			frameImage = (ImageView) findViewById(R.id.image);
			Glide.with(this).load(framePath).into(frameImage);
			videoView = (MyVideoView) findViewById(R.id.videoview);
			// This controller only toggles the close button; see VideoMediaController.
			mediaController = new OneShortVideoPlayerActivity.VideoMediaController(this);
			videoView.setMediaController(mediaController);
			videoView.setOnCompletionListener(this);
			videoView.setOnPreparedListener(this);
			videoView.setVideoURI(getUri());
			// Playback starts straight away, and the preview frame stays on screen until the
			// player reports that rendering has begun.
			videoView.start();
			playbackPaused = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The profile card has its own try block, so a bad extra here does not affect the player
		// set up above.
		try {
			userId = getIntent().getStringExtra("userId");
			TextView state = (TextView) findViewById(R.id.play_item_state);
			// States 1, 2 and 3 pick a dot icon, a colour and a label for free, busy and
			// do-not-disturb. Any other value, including the missing-extra default -1, leaves the
			// TextView as the layout defines it.
			int s = getIntent().getIntExtra("state", -1);
			// The dot is drawn 6dp square; setCompoundDrawables needs the bounds set beforehand or
			// the drawable has no size.
			int size = UIUtils.dip2px(6);
			switch (s) {
				case 1:
					Drawable online = UIUtils.getDrawable(R.drawable.one_conversation_online);
					online.setBounds(0, 0, size, size);
					state.setCompoundDrawables(online, null, null, null);
					state.setTextColor(Color.parseColor("#17db3c"));
					state.setText("空闲");
					break;
				case 2:
					Drawable busy = UIUtils.getDrawable(R.drawable.one_conversation_busy);
					busy.setBounds(0, 0, size, size);
					state.setCompoundDrawables(busy, null, null, null);
					state.setText("忙线");
					state.setTextColor(Color.parseColor("#fb3942"));
					break;
				case 3:
					Drawable leave = UIUtils.getDrawable(R.drawable.one_conversation_leave);
					leave.setBounds(0, 0, size, size);
					state.setCompoundDrawables(leave, null, null, null);
					state.setText("勿扰");
					state.setTextColor(Color.parseColor("#9c9c9c"));
					break;
			}
// 女神头像
			ImageView icon = (ImageView) findViewById(R.id.icon);
			icon.setOnClickListener(this);
			userIcon = getIntent().getStringExtra("icon");
			ImageLoader.loadCircle(icon, userIcon);
			// 昵称
			TextView nick = (TextView) findViewById(R.id.nickname);
			nickname = getIntent().getStringExtra("nick");
			nick.setText(nickname);
			// 话题内容
			TextView content = (TextView) findViewById(R.id.content);
			content.setText(getIntent().getStringExtra("content"));
			// 标签
			List<OneLabel> labels = getIntent().getParcelableArrayListExtra("tag");
			OneWrapLayout wrapLayout = (OneWrapLayout) findViewById(R.id.play_item_assess);
			// At most three labels are shown: with five labels, subList(0, 3) passes only the
			// first three to addLabels.
			if (CollectionUtils.hasData(labels)) {
				wrapLayout.setVisibility(View.VISIBLE);
				if (labels.size() > 3) {
					addLabels(wrapLayout, labels.subList(0, 3));
				} else {
					addLabels(wrapLayout, labels);
				}
			} else {
				wrapLayout.setVisibility(View.GONE);
			}
			// 评分
			OneDetialScoreView score = (OneDetialScoreView) findViewById(R.id.play_item_star);
			// A missing or zero score is shown as 3 rather than 0.
			float s2 = getIntent().getFloatExtra("score", 0);
			if (s2 == 0) {
				score.setScore(3);
			} else {
				score.setScore(s2);
			}
// 立即约见
			findViewById(R.id.btn).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String userId;
	private String userIcon;
	private String nickname;
	private ImageView frameImage;
	private ProgressBar loadingBar;

	public Uri getUri() {
		return Uri.parse(videoPath);
	}

	/**
	 * Rebuilds the label row from scratch with one checked, non-clickable CheckBox per label
	 * reading name(total), so the tags look selected but cannot be toggled.
	 */
	private void addLabels(OneWrapLayout wrapLayout, List<OneLabel> labels) {
		wrapLayout.removeAllViews();
		for (int i = 0; i < labels.size(); i++) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText(labels.get(i).labelName + "(" + labels.get(i).total + ")");
			checkBox.setButtonDrawable(UIUtils.getDrawable(R.drawable.one_conversation_check_bg));
			checkBox.setTextColor(UIUtils.getColorStateList(R.drawable.one_tag_text_color));
			checkBox.setBackgroundResource(R.drawable.one_tag_bg);
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			checkBox.setPadding(UIUtils.dip2px(8), UIUtils.dip2px(3), UIUtils.dip2px(8), UIUtils.dip2px(3));
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, UIUtils.dip2px(8), 0);
			checkBox.setChecked(true);
			checkBox.setClickable(false);
			wrapLayout.addView(checkBox, params);
		}
	}

	/**
	 * The info listener is attached only once the video is prepared, and from then on it drives
	 * the preview frame and the loading spinner.
	 */
	@Override public void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			/**
			 * 播放器开始渲染
			 */
			private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
			/**
			 * 当前正在缓冲，将要停止播放
			 */
			private static final int MEDIA_INFO_BUFFERING_START = 701;
			/**
			 * 当前缓冲结束，继续播放
			 */
			private static final int MEDIA_INFO_BUFFERING_END = 702;

			// Rendering start hides both the frame and the spinner, while buffering start and end
			// show and hide only the spinner. Returning true marks every info event as handled.
			@Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MEDIA_INFO_VIDEO_RENDERING_START) {//视频开始渲染
					frameImage.setVisibility(View.GONE);
					loadingBar.setVisibility(View.GONE);
				} else if (what == MEDIA_INFO_BUFFERING_START) {//缓冲开始
					loadingBar.setVisibility(View.VISIBLE);
				} else if (what == MEDIA_INFO_BUFFERING_END) {//缓冲结束
					loadingBar.setVisibility(View.GONE);
				}
				return true;
			}
		});
	}

	@Override public void onCompletion(MediaPlayer mediaPlayer) {

	}

	/**
	 * Stops playback and lets VideoView release its player when the activity is destroyed.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		videoView.stopPlayback();
	}

	private boolean playbackPaused;

	/**
	 * Restarts only if onPause ran before, because on first launch onCreate has already started
	 * playback. If the player is not yet playing after start, the frame and spinner are shown
	 * again until the rendering-start info hides them.
	 */
	@Override protected void onResume() {
		super.onResume();
		if (videoView != null) {
			if (playbackPaused) {
				videoView.start();
				playbackPaused = false;
				if (!videoView.isPlaying()) {
					frameImage.setVisibility(View.VISIBLE);
					loadingBar.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override protected void onPause() {
		super.onPause();
		if (videoView != null) {
			// Pauses whenever the activity pauses and records that, so onResume knows to restart.
			videoView.pause();
			playbackPaused = true;
		}
	}

	@Override protected void onStop() {
		super.onStop();
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.icon:
				IntentUtils.startDetailActivity(this, userId);
				break;
			case R.id.btn:
				// The button opens a video chat with the poster only when ToolsUtil.isMan() is
				// true; otherwise a one-button notice is shown instead.
				if (ToolsUtil.isMan()) {
					OneVideoChatUtils.openVideoChat(this, userId, userIcon, nickname);
				} else {
					DialogUtils.showSingleButtonFragment("很抱歉\n此功能暂且只对异性开放", "再等等", getFragmentManager());
				}
				break;
			case R.id.short_video_close:
				finish();
				break;
		}
	}

	/**
	 * Controller that never shows its own panel: show() skips the superclass and only reveals the
	 * close button, while hide() hides both.
	 */
	final class VideoMediaController extends MediaController {
		public VideoMediaController(Context context) {
			super(context);
		}

		@Override public void show() {
			closeButton.setVisibility(View.VISIBLE);
		}

		@Override public void hide() {
			super.hide();
			closeButton.setVisibility(View.GONE);
		}
	}
}
