/*
 * Shows the current user's own profile page: avatar, name and ID, a voice signature player, the
 * text signature, visitor and unread-notice counts, public and private albums, and links to other
 * screens. onViewCreated binds the views, hides rows by gender and Constants.IS_SHOW_ALIPAY, then
 * asks OneMySpacePresenter for data, which answers through the OneMySpaceView methods here. Data
 * is reloaded when the fragment is shown again, on EventBus events, after a picker result and on
 * local broadcasts for unread counts and payment success. EventBus and both receivers are
 * registered in onCreate and released in onDestroy, so they live longer than the view.
 */
package com.midenix.dongxin.one.myspace;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBaseFragment;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;
import com.midenix.dongxin.one.game.OneRiskSettingActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.one.myspace.album.OneSpaceEditIconDialog;
import com.midenix.dongxin.one.myspace.album.OneSpacePhotoView;
import com.midenix.dongxin.one.myspace.attention.OneAttentionFollowActivity;
import com.midenix.dongxin.one.myspace.attention.OneAttentionUtil;
import com.midenix.dongxin.one.myspace.audio.OneSpaceAudioRecordActivity;
import com.midenix.dongxin.one.myspace.back.OneBackActivity;
import com.midenix.dongxin.one.myspace.editinfo.OneSpaceEditInfoActivity;
import com.midenix.dongxin.one.myspace.identity.OneSkillActivity;
import com.midenix.dongxin.one.myspace.integration.OneMyIntegralActivity;
import com.midenix.dongxin.one.myspace.integration.OneSpaceIntegrateView;
import com.midenix.dongxin.one.myspace.myinteraction.OneSpaceInteractionView;
import com.midenix.dongxin.one.myspace.noti.OneMySpaceNotiManager;
import com.midenix.dongxin.one.myspace.noti.OneSpaceNotifyActivity;
import com.midenix.dongxin.one.myspace.set.OneSpaceSetActivity;
import com.midenix.dongxin.one.myspace.signature.OneSpaceEditSignatureActivity;
import com.midenix.dongxin.one.myspace.signature.OneSpaceSignatureView;
import com.midenix.dongxin.one.myspace.visitor.OneSpaceVisitorActivity;
import com.midenix.dongxin.one.payment.OneHeartCoinActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneMySpaceFragment extends MvpBaseFragment<OneMySpacePresenter> implements View.OnClickListener,
		OneMySpaceView {

	private ImageView userIcon;

	private ImageView voicePlayIcon;

	private ImageView voicePlayAnimView;

	private TextView voiceRecordText;

	private TextView voiceGoText;

	private TextView iconStateView;

	private OneSpacePhotoView secretPhotoView;

	private OneSpacePhotoView photoView;

	private OneSpaceSignatureView signatureView;

	private OneSpaceIntegrateView integrateView;

	private OneSpaceInteractionView interactionView;

	private OneSpaceItemView skillItem;

	private OneSpaceItemView backItem;

	private OneSpaceItemView gameItem;

	private OneSpaceItemView visitorItem;

	private OneSpaceItemView heartCoinItem;

	private OneSpaceItemView notiItem;

	private OneSpaceItemView attentionItem;

	/**
	 * Last text signature passed to showSign, handed to the signature editor under KEY_SIGN when
	 * the signature row is tapped.
	 */
	private String sign;

	/**
	 * Extra key under which onClick passes the current signature to OneSpaceEditSignatureActivity.
	 */
	public static final String KEY_SIGN = "sign";

	/**
	 * Replaced by showVoiceSign on every profile load and null before the first one; the voice row
	 * gets its click listener in that same method, so taps cannot reach the player earlier.
	 */
	private MediaPlayUtils voicePlayer;

	/**
	 * Frame animation read from the anim view's background in showVoiceSign; toggleVoiceAnimation
	 * needs it set, which holds once the voice row is clickable.
	 */
	private AnimationDrawable voiceAnimation;

	/**
	 * Play/pause flag flipped by each voice tap; the listener resets it on idle and error but not
	 * on pause, because the tap that pauses has already flipped it.
	 */
	private boolean voicePlaying = false;

	/**
	 * Keeps the play icon and animation in step with the player: idle, pause and error show the
	 * play icon and stop the animation, while playing shows the pause icon.
	 */
	private MediaPlayUtils.OnStateChangedListener playStateListener = new MediaPlayUtils.OnStateChangedListener() {
		@Override
		public void onStateChanged(MediaPlayUtils.State state) {
			LogUtil.i(TAG, "onStateChanged: " + state);
			switch (state) {
				case IDLE_STATE:
					// Playback ended or stopped, so the next tap calls startPlay again instead of
					// pausing.
					voicePlaying = false;
					voicePlayIcon.setImageResource(R.drawable.one_mine_voice_play);
					toggleVoiceAnimation(false);
					break;
				case PLAYING_STATE:
					voicePlayIcon.setImageResource(R.drawable.one_mine_voice_pause);
					break;
				case PLAYING_PAUSED_STATE:
					voicePlayIcon.setImageResource(R.drawable.one_mine_voice_play);
					toggleVoiceAnimation(false);
					break;
			}
		}

		@Override
		public void onPlayingProgress(int totalDuration, int progress, float percent) {

		}

		@Override
		public void onError(MediaPlayUtils.State state) {
			// Same reset as the idle state after a toast, so a failed URL leaves the row ready for
			// another try.
			UIUtils.showToast("地址错误");
			voicePlaying = false;
			voicePlayIcon.setImageResource(R.drawable.one_mine_voice_play);
			toggleVoiceAnimation(false);
		}
	};

	/**
	 * Matches the local broadcast that carries the unread notice count.
	 */
	private IntentFilter notiFilter = new IntentFilter("com.dongxin.noti_action");

	private BroadcastReceiver notiCountReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0, which hides the badge in showNotiNum.
			long count = intent.getLongExtra("unreadcount", 0);
			showNotiNum(count);
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notiCountReceiver, notiFilter);

		// The payment receiver uses the application context from UIUtils and is unregistered
		// through that same context in onDestroy.
		LocalBroadcastManager.getInstance(UIUtils.getContext()).registerReceiver(payResultReceiver,
		                                                                         new IntentFilter(
				                                                                         "com.dongxin.WX_PAY_UI_SUCCESS"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Stops a voice signature that is still playing; voicePlayer is null if no profile ever
		// loaded.
		if (voicePlayer != null) {
			voicePlayer.stopPlay();
		}
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notiCountReceiver);
		LocalBroadcastManager.getInstance(UIUtils.getContext()).unregisterReceiver(payResultReceiver);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.one_myspace_fragment, null);
	}

	@Override
	protected OneMySpacePresenter createPresenter() {
		return new OneMySpacePresenter();
	}

	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		userIcon = ((ImageView) rootView.findViewById(R.id.user_icon));
		iconStateView = (TextView) rootView.findViewById(R.id.icon_state_check);
		rootView.findViewById(R.id.user_info_layout).setOnClickListener(this);
		rootView.findViewById(R.id.user_icon_layout).setOnClickListener(this);
		gameItem = (OneSpaceItemView) rootView.findViewById(R.id.game);
		gameItem.setTitle("冒险游戏设置");
		gameItem.setOnClickListener(this);
		voiceRecordText = (TextView) rootView.findViewById(R.id.user_voice_record);
		voiceRecordText.setOnClickListener(this);
		voiceGoText = (TextView) rootView.findViewById(R.id.user_voice_go);

		OneSpaceItemView vipItem = (OneSpaceItemView) rootView.findViewById(R.id.vip);
		heartCoinItem = (OneSpaceItemView) rootView.findViewById(R.id.heart_coin);
		attentionItem = (OneSpaceItemView) rootView.findViewById(R.id.attent_follower);
		backItem = ((OneSpaceItemView) rootView.findViewById(R.id.back));
		backItem.setTitle("会员签到领百元现金活动");
		backItem.setOnClickListener(this);
		skillItem = ((OneSpaceItemView) rootView.findViewById(R.id.skill));
		skillItem.setOnClickListener(this);
		photoView = ((OneSpacePhotoView) rootView.findViewById(R.id
				                                                       .photo));
		secretPhotoView = ((OneSpacePhotoView) rootView.findViewById(R.id.secret));
		photoView.setActivity(getActivity());
		secretPhotoView.setActivity(getActivity());
		signatureView = (OneSpaceSignatureView) rootView.findViewById(R.id.signature);
		signatureView.setTitleTextSize(15);
		signatureView.setOnClickListener(this);
		heartCoinItem.setTitle("我的动心币");
		// Women get no VIP or heart coin rows, and the private album shows only when
		// IS_SHOW_ALIPAY is 0. Men lose the private album, skill and game rows; with
		// IS_SHOW_ALIPAY 0 the VIP row shows and heart coin follows VIP status, otherwise heart
		// coin shows in place of VIP.
		if (!ToolsUtil.isMan()) {
			vipItem.setVisibility(View.GONE);
			heartCoinItem.setVisibility(View.GONE);
			if (Constants.IS_SHOW_ALIPAY == 0) {
				secretPhotoView.setVisibility(View.VISIBLE);
			} else {
				secretPhotoView.setVisibility(View.GONE);
			}
		} else {
			if (Constants.IS_SHOW_ALIPAY == 0) {
				vipItem.setVisibility(View.VISIBLE);
				vipItem.setTitle("会员中心");
				updateVipVisibility();
			} else {
				vipItem.setVisibility(View.GONE);
				heartCoinItem.setVisibility(View.VISIBLE);
			}
			secretPhotoView.setVisibility(View.GONE);
			skillItem.setVisibility(View.GONE);
			gameItem.setVisibility(View.GONE);
		}
		// Hidden until setOnOff shows it (a man, switch on, IS_SHOW_ALIPAY 0).
		backItem.setVisibility(View.GONE);
		vipItem.setOnClickListener(this);
		heartCoinItem.setOnClickListener(this);

		notiItem = (OneSpaceItemView) rootView.findViewById(R.id.noti);
		notiItem.setOnClickListener(this);

		visitorItem = (OneSpaceItemView) rootView.findViewById(R.id.visitor);
		visitorItem.setTitle("谁查看了我");
		visitorItem.setOnClickListener(this);
		rootView.findViewById(R.id.setting).setOnClickListener(this);
		interactionView = ((OneSpaceInteractionView) rootView
				.findViewById(R.id.interaction));
		integrateView = ((OneSpaceIntegrateView) rootView.findViewById(R
				                                                               .id
				                                                               .integrate));
		integrateView.setOnClickListener(this);
		skillItem.setTitle("动心大神认证");
		attentionItem.setOnClickListener(this);
		attentionItem.setTitle("我的关注和粉丝");
		// The integral row is kept only for women.
		if (ToolsUtil.isMan()) {
			integrateView.setVisibility(View.GONE);
		}
		// Requests profile, interactions and albums; results come back through the show*
		// callbacks.
		refreshData();

		// 刷新未读消息
		OneMySpaceNotiManager.getDefault().refreshUnreadCount();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads the follower count into the attention row's content view each time the fragment
		// starts.
		OneAttentionUtil.getFunsCount(attentionItem.getContent());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// On being shown again, everything is reloaded; the mPresenter check skips this before a
		// presenter exists.
		if (!hidden) {
			if (mPresenter != null) {
				refreshData();
				OneAttentionUtil.getFunsCount(attentionItem.getContent());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.user_info_layout:
				startActivity(new Intent(getActivity(), OneSpaceEditInfoActivity.class));
				break;
			case R.id.user_icon_layout:
				// With icon status 0, showUserIcon shows the state label and no edit dialog is
				// offered; any other status opens the picker dialog.
				if (MyApplication.getInstance().getUserView().getIconStatus() != 0) {
					OneSpaceEditIconDialog dialog = new OneSpaceEditIconDialog();
					dialog.setmListener(new OneSpaceEditIconDialog.OneSpaceEditIconListener() {
						@Override
						public void onDialogPositiveClick(DialogFragment dialog) {
							// Clears the shared selection before opening the picker; 8194 is the
							// tag that iconPrepared later matches as the string "8194".
							Constants.mSelectedImage.clear();
							IntentUtils.toSelectPic(getActivity(), 1, 8194, 1);
						}
					});
					dialog.show(getFragmentManager(), "editicon");
				}
				break;
			case R.id.user_voice:
				// The go text shows only when no voice signature exists, so the tap opens the
				// recorder instead of playing.
				if (voiceGoText.getVisibility() == View.VISIBLE) {
					startVoiceRecord();
				} else {
					// Playback proceeds only when checkSelfPermission returns true for storage;
					// otherwise the tap does nothing here.
					if(ToolsUtil.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,0, getActivity())){
						String voiceSign = MyApplication.getInstance().getUserView()
								                   .getVoiceSign();
						if (!voicePlaying) {
							if (StringUtils.isEmpty(voiceSign)) {
								UIUtils.showToast("你还没有设置语音签名,快去设置吧！");
								return;
							}
							voicePlayer.startPlay(voiceSign, playStateListener);
						} else {
							voicePlayer.pausePlay();
						}
						// Flips after a start or a pause; the early return for an empty signature
						// skips the flip, so the flag stays false.
						voicePlaying = !voicePlaying;
						toggleVoiceAnimation(voicePlaying);
					}
				}
				break;
			case R.id.user_voice_record:
				startVoiceRecord();
				break;
			case R.id.back:
				startActivity(new Intent(getActivity(), OneBackActivity.class));
				break;
			case R.id.setting:
				setting();
				break;
			case R.id.heart_coin:
				Intent it = new Intent(getActivity(), OneHeartCoinActivity.class);
				// Sets the shared payment source and clears payId before opening the heart coin
				// screen.
				Constants.payFrom = 6;
				Constants.payId = "";
				startActivity(it);
				break;
			case R.id.vip:
				Intent intent = new Intent(getActivity(), OnePaymentActivity.class);
				// The "onOff" extra is true whenever backItem is hidden.
				intent.putExtra("onOff", backItem.getVisibility() != View.VISIBLE);
				startActivity(intent);
				break;
			case R.id.noti:
				startActivity(new Intent(UIUtils.getContext(), OneSpaceNotifyActivity
						.class));
				break;
			case R.id.integrate:
				startActivity(new Intent(getActivity(), OneMyIntegralActivity.class));
				break;
			case R.id.game:
				startActivity(new Intent(getActivity(), OneRiskSettingActivity.class));
				break;
			case R.id.skill:
				startActivity(new Intent(getActivity(), OneSkillActivity.class));
				break;
			case R.id.signature:
				Intent whatSign = new Intent(getActivity(), OneSpaceEditSignatureActivity.class);
				whatSign.putExtra(KEY_SIGN, sign);
				startActivity(whatSign);
				break;
			case R.id.attent_follower:
				startActivity(new Intent(getActivity(), OneAttentionFollowActivity.class));
				break;
			case R.id.visitor:
				startActivity(new Intent(getActivity(), OneSpaceVisitorActivity.class));
				break;
			default:
				break;
		}
	}

	public void setting() {
		startActivity(new Intent(getActivity(), OneSpaceSetActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 4386 with non-null data reloads the albums; profile data is left
		// alone.
		if (requestCode == 4386) {
			if (data != null) {
				refreshAlbum();
			}
		}

	}

	private void startVoiceRecord() {
		startActivity(new Intent(getActivity(), OneSpaceAudioRecordActivity.class));
	}

	@Subscribe
	public void iconPrepared(ImageCropEvent event) {
		// Only crops tagged "8194", the tag passed to the picker from the avatar dialog, are
		// uploaded as the avatar.
		if (event.from.equals("8194")) {
			mPresenter.uploadIcon(event.path);
		}

	}

	@Subscribe
	public void refreshMySpaceData(OneRefreshSpaceDataEvent event) {
		// REFRESH_INFO reloads profile, interactions and albums; REFRESH_ABLUM reloads only the
		// albums; other values are ignored.
		switch (event.event) {
			case OneRefreshSpaceDataEvent.REFRESH_INFO:
				refreshData();
				break;
			case OneRefreshSpaceDataEvent.REFRESH_ABLUM:
				refreshAlbum();
				break;
			default:
				break;
		}

	}


	/**
	 * On payment success, men with IS_SHOW_ALIPAY 0 recheck VIP status, so the heart coin row
	 * appears as soon as they become VIP.
	 */
	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (ToolsUtil.isMan() && Constants.IS_SHOW_ALIPAY == 0) {
				updateVipVisibility();
			}
		}
	};

	/**
	 * Applied only in the male layout with IS_SHOW_ALIPAY 0, where the heart coin row is visible
	 * only for VIP users.
	 */
	private void updateVipVisibility() {
		if (ToolsUtil.isVip()) {
			heartCoinItem.setVisibility(View.VISIBLE);
		} else {
			heartCoinItem.setVisibility(View.GONE);
		}
	}

	/**
	 * Profile, interactions and both albums in one go; each request answers separately through the
	 * presenter.
	 */
	private void refreshData() {
		mPresenter.getMeData();
		mPresenter.getMyInteraction();
		refreshAlbum();
	}

	private void refreshAlbum() {
		mPresenter.getAlbum();
	}

	@Override
	public void showUserIcon(String icon) {
		// Icon status 0 shows the state label over the avatar; the placeholder circle is male or
		// female by the user's gender.
		if (MyApplication.getInstance().getUserView().getIconStatus() == 0) {
			iconStateView.setVisibility(View.VISIBLE);
		} else {
			iconStateView.setVisibility(View.GONE);
		}
		ImageLoader.loadCircle(userIcon, icon,
		                       ToolsUtil.isMan() ? R.drawable.one_portrait_male_circle : R
				                       .drawable.one_portrait_female_circle, false);

	}

	/**
	 * An empty nickname shows blank and an empty ID shows just "ID:"; for example ID 1024 gives
	 * "ID:1024".
	 */
	@Override
	public void showNameAndID(String nickName, String userId) {
		((TextView) getView().findViewById(R.id.user_name)).setText(
				StringUtil.isEmpty(nickName) ? "" : nickName);
		((TextView) getView().findViewById(R.id.user_id)).setText(
				StringUtil.isEmpty(userId) ? "ID:" : "ID:" + userId);
	}

	/**
	 * Runs on each profile load. It stops any old player, replaces it with a new one, and rebinds
	 * the voice views.
	 */
	@Override
	public void showVoiceSign(String url) {
		if (voicePlayer != null) {
			voicePlayer.stopPlay();
		}
		voicePlaying = false;
		voicePlayer = new MediaPlayUtils();
		((RelativeLayout) getView().findViewById(R.id.user_voice)).setOnClickListener(this);
		voicePlayIcon = (ImageView) getView().findViewById(R.id.user_voice_play);
		voicePlayAnimView = ((ImageView) getView().findViewById(R.id.user_voice_play_anim));
		voicePlayAnimView.setBackgroundResource(R.drawable.one_mysapce_voice_play_anim);
		voiceAnimation = (AnimationDrawable) voicePlayAnimView.getBackground();
		// An empty URL hides re-record and the animation and shows the go text, which turns the
		// next voice tap into opening the recorder; otherwise re-record and the playable animation
		// show.
		if (StringUtils.isEmpty(url)) {
			voiceRecordText.setVisibility(View.GONE);
			voicePlayAnimView.setVisibility(View.GONE);
			voiceGoText.setVisibility(View.VISIBLE);
		} else {
			voiceRecordText.setText("重录");
			voiceRecordText.setVisibility(View.VISIBLE);
			voicePlayAnimView.setVisibility(View.VISIBLE);
			voiceGoText.setVisibility(View.GONE);
		}
	}

	@Override
	public void showSign(String sign) {
		// Kept so the editor opened from onClick starts from the current text.
		this.sign = sign;
		signatureView.setContent(sign);
	}

	@Override
	public void showVisitorNum(int count) {
		// A positive count shows as blue text, for example 3 gives "3人"; zero or less hides the
		// content.
		if (count > 0) {
			visitorItem.setContentVisiable(true);
			visitorItem.setContentSizeAndColor(15, Color.parseColor("#4a82fa"));
			visitorItem.setContent(count + "人");
		} else {
			visitorItem.setContentVisiable(false);
		}
	}

	@Override
	public void showAlbum(
			                                    List<OneGetUserPhotosResponse.PhotosBean> photosList) {
		photoView.setPhotoData(photosList);

	}

	@Override
	public void showSecretAlbum(
			                                          List<OneGetUserPhotosResponse.PhotosBean>
					                                          photosList) {
		secretPhotoView.setPhotoData(photosList, true);
	}

	@Override
	public void showInteractionData(List<OneAnswerInteraction> data) {
		interactionView.setData(data);
	}

	@Override
	public void setOnOff(boolean on) {
		// The back row shows only for men when on is true and IS_SHOW_ALIPAY is 0, as an icon with
		// empty text; every other case hides it.
		if (ToolsUtil.isMan() && on) {
			if (Constants.IS_SHOW_ALIPAY == 0) {
				backItem.setVisibility(View.VISIBLE);
				backItem.setContent("");
				backItem.setContentLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
						.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
				backItem.setContentDrawable(R.drawable.one_back100_mine_icon);
			} else {
				backItem.setVisibility(View.GONE);
			}
		} else {
			backItem.setVisibility(View.GONE);
		}

	}

	/**
	 * A count above 0 draws a 20dp white number on the badge background, for example 12 shows
	 * "12"; zero or less hides it.
	 */
	public void showNotiNum(long count) {
		if (count > 0) {
			notiItem.setContentVisiable(true);
			notiItem.setContentSizeAndColor(13, Color.WHITE);
			notiItem.setContent(String.valueOf(count));
			notiItem.setContentLayout(UIUtils.dip2px(20), UIUtils
					.dip2px(20), Gravity.CENTER);
			notiItem.setContentBg(R.drawable.one_space_noti_bg);
		} else {
			notiItem.setContentVisiable(false);
		}
	}

	private void toggleVoiceAnimation(boolean value) {
		if (value) {
			voiceAnimation.start();
		} else {
			voiceAnimation.stop();
		}
	}

}
