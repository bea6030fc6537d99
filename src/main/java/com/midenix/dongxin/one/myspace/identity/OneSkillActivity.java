/*
 * Shows a skills page with three rows (emotion, game, short video), each with a status text that
 * reflects the user's verification state for that skill. On every start it asks the presenter for
 * three statuses by type and sub-type pair. The replies arrive through setIdentityStatus, which
 * routes each one by sub-type to applyAuthState and keeps the emotion and game replies for later
 * taps. Tapping emotion opens the emotion screen with the stored status. Tapping game first asks
 * for an adventure status, and the answer in setGameModify decides between the game screen and a
 * dialog that leads to the setting screen.
 */
package com.midenix.dongxin.one.myspace.identity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.game.OneRiskSettingActivity;
import com.midenix.dongxin.one.svideo.OneShortVideoIdentityActivity;
import com.midenix.dongxin.one.util.OneTwoAndTitleDialog;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.DialogUtils;

public class OneSkillActivity extends MvpBaseActivity<OneIdentityPresenter> implements View
        .OnClickListener, OneIdentityView {

	private RelativeLayout emotionLayout;
	private TextView emotionStateText;
	private RelativeLayout gameLayout;
	private TextView gameStateText;
	private RelativeLayout shortVideoLayout;
	private TextView shortVideoStateText;

	/**
	 * Replies kept from setIdentityStatus; both stay null until a matching reply arrives, and
	 * while one is null a tap on its row does nothing.
	 */
	private OneIdentityResponse emotionIdentity;
	private OneIdentityResponse gameIdentity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_skill_activity);

		emotionLayout = findViewById(R.id.skill_emotion);
		emotionLayout.setOnClickListener(this);
		emotionStateText = findViewById(R.id.skill_emotion_state);
		gameLayout = findViewById(R.id.skill_game);
		gameLayout.setOnClickListener(this);
		gameStateText = findViewById(R.id.skill_game_state);
		shortVideoLayout = findViewById(R.id.skill_short_video);
		shortVideoLayout.setOnClickListener(this);
		shortVideoStateText = findViewById(R.id.skill_short_video_state);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// These requests run in onStart rather than onCreate, so the rows refresh each time the
		// screen becomes visible again, for example after returning from a verification screen.
		// The pairs are type 2 with sub-types 201 and 202, and type 3 with 301, the same sub-types
		// setIdentityStatus switches on.
		mBasePresenter.getIdentStatus(2, 201);
		mBasePresenter.getIdentStatus(2, 202);
		mBasePresenter.getIdentStatus(3, 301);
		Utils.setSendAllMsgShow();
	}

	@Override
	protected OneIdentityPresenter createPresenter() {
		return new OneIdentityPresenter();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.skill_emotion:
				if (emotionIdentity != null) {
					Intent emotionIntent = new Intent(OneSkillActivity.this,
					        OneEmotionActivity.class);
					emotionIntent.putExtra(OneEmotionActivity.IDENTITY_TYPE,
					        emotionIdentity.userIdent.authStatus);
					startActivity(emotionIntent);
				}
				break;
			case R.id.skill_game:
				if (gameIdentity != null) {
					// The game screen is not opened here; it opens only when the adventure status
					// comes back in setGameModify.
					mBasePresenter.getAdventureStatus();
				}
				break;
			case R.id.skill_short_video:
				startActivity(new Intent(this,OneShortVideoIdentityActivity.class));
				break;
		}
	}

	/**
	 * Maps an authStatus code to the row's text, color, arrow and clickability. -2 and -1 show the
	 * arrow and make the row clickable, 0 removes the arrow and disables taps, and 1 shows the
	 * arrow but leaves clickability as it was; any other value changes nothing.
	 */
	private static void applyAuthState(RelativeLayout layout, TextView view, int authStatus) {
		switch (authStatus) {
			case -2://未提交信息
				view.setText("去认证");
				view.setTextColor(Color.parseColor("#242424"));
				Drawable drawableWeight = UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
				// Drawables given to setCompoundDrawables need explicit bounds; without setBounds
				// the arrow would be drawn with zero size.
				drawableWeight.setBounds(0, 0, drawableWeight.getMinimumWidth(), drawableWeight.getMinimumHeight());
				view.setCompoundDrawables(null, null, drawableWeight, null);
				view.setCompoundDrawablePadding(UIUtils.dip2px(6));
				layout.setClickable(true);
				break;
			case -1://认证未通过
				view.setText("审核未通过");
				view.setTextColor(Color.parseColor("#242424"));
				Drawable drawableFailed = UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
				drawableFailed.setBounds(0, 0, drawableFailed.getMinimumWidth(), drawableFailed.getMinimumHeight());
				view.setCompoundDrawables(null, null, drawableFailed, null);
				view.setCompoundDrawablePadding(UIUtils.dip2px(6));
				layout.setClickable(true);
				break;
			case 0://审核中
				view.setText("审核中");
				view.setTextColor(Color.parseColor("#fcb710"));
				view.setCompoundDrawables(null, null, null, null);
				// A non-clickable view does not deliver onClick, so a row under review ignores
				// taps.
				layout.setClickable(false);
				break;
			case 1://认证通过
				view.setText("认证完成");
				view.setTextColor(Color.parseColor("#242424"));
				Drawable drawable = UIUtils.getDrawable(R.drawable.one_mine_arrow_rigblack);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				view.setCompoundDrawables(null, null, drawable, null);
				break;
		}
	}

	@Override
	public void setIdentityStatus(OneIdentityResponse data) {
		// A reply with no userIdent marks both emotion and game as not yet sent but leaves the
		// short-video row alone.
		if (data == null) return;
		if (data.userIdent == null) {
			applyAuthState(emotionLayout, emotionStateText, -2);
			applyAuthState(gameLayout, gameStateText, -2);

		} else if (data.userIdent.subType == 201) {
			//情绪
			emotionIdentity = data;
			applyAuthState(emotionLayout, emotionStateText, data.userIdent.authStatus);

		} else if (data.userIdent.subType == 202) {
			//游戏
			gameIdentity = data;
			applyAuthState(gameLayout, gameStateText, data.userIdent.authStatus);
		}else if (data.userIdent.subType == 301){
			// The short-video reply is not stored, because its row opens its screen without
			// needing the status.
			applyAuthState(shortVideoLayout,shortVideoStateText,data.userIdent.authStatus);
		}
	}

	@Override
	public void setGameModify(OneGameStatusResponse data) {
		//游戏
		if (gameIdentity != null && data.isModified == 1) {
			Intent gameIntent = new Intent(OneSkillActivity.this, OneGameIdenActivity.class);
			gameIntent.putExtra(OneGameIdenActivity.IDENTITY_TYPE, gameIdentity.userIdent
			.authStatus);
			startActivity(gameIntent);
		}else{
			DialogUtils.showTwoBtnAndTitleDialog(OneSkillActivity.this, "转盘认证", UIUtils.getString(R.string.one_game_dialog),
					"再等等", "火速设置", new OneTwoAndTitleDialog.OnDialogListener() {
						@Override
						public void onLeftClick() {

						}

						@Override
						public void onRightClick() {
							Intent intent = new Intent(OneSkillActivity.this,
									OneRiskSettingActivity.class);
							startActivity(intent);
						}
					});
		}
	}
}
