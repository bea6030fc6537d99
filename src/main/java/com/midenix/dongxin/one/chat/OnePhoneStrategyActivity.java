/*
 * Shows a full-screen incoming-call screen for the Chat passed in the intent, playing a looping
 * ring and setting Constants.phoneShow while it is open. Answering stops the ring, stores payFrom
 * 14 and the caller id, then opens the heart-coin screen for VIPs or the payment screen otherwise.
 * Refusing stores a "call refused" message (type 10015) for non-VIPs and opens the chat. If
 * neither button is pressed within 45 seconds, a delayed task stores a caller-cancelled message,
 * clears the contact's unread count and opens the chat. The buttons and onDestroy set the shared
 * callEnded flag, which stops that delayed task from acting once the call is handled.
 */
package com.midenix.dongxin.one.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.payment.OneHeartCoinActivity;
import com.midenix.dongxin.one.payment.OnePaymentActivity;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;

public class OnePhoneStrategyActivity extends OneBaseActivity implements View.OnClickListener {

	private ImageView backgroundImage;
	private RelativeLayout contentLayout;
	private ImageView portraitImage;
	private TextView nickTextView;
	private TextView answerButton;
	private TextView refuseButton;
	Chat chat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_activity_phone_strategy);

		backgroundImage = (ImageView) findViewById(R.id.phone_strategy_bg);
		contentLayout = (RelativeLayout) findViewById(R.id.phone_strategy_content);
		portraitImage = (ImageView) findViewById(R.id.phone_strategy_portrait);
		nickTextView = (TextView) findViewById(R.id.phone_strategy_nick);
		answerButton = (TextView) findViewById(R.id.phone_strategy_answer);
		refuseButton = (TextView) findViewById(R.id.phone_strategy_refuse);

		answerButton.setOnClickListener(this);
		refuseButton.setOnClickListener(this);

		// The intent must carry a Chat under the key "chat", and it is used without a null check
		// on the next line.
		chat = getIntent().getExtras().getParcelable("chat");
		// The portrait is loaded only when a background picture exists, so an icon alone is never
		// shown.
		if (!StringUtils.isEmpty(chat.getPic())) {
			ImageLoader.load(backgroundImage, chat.getPic());
			ImageLoader.loadCircle(portraitImage, chat.getIcon());
		}
		if (!StringUtils.isEmpty(chat.getNickname()))
			nickTextView.setText(chat.getNickname());
		// Runs after 45 * 1000 = 45000 ms even if the screen has already closed, so callEnded is
		// what turns it into a no-op.
		UIUtils.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!callEnded) {
					if (chat != null) {
						MessageBean msg = new MessageBean();
						User user = MyApplication.getInstance().getUser_2();
						// Stored as an incoming message: the caller is the sender, the current
						// user the receiver, and isCreateByMyself is false; the refuse path swaps
						// these.
						msg.setSendId(chat.getFrom());
						msg.setReceiveId(user.getUserId());
						msg.setMsgId(String.valueOf(System.currentTimeMillis()));
						msg.setNickName(chat.getNickname());
						msg.setContent("对方已取消");
						msg.setTypeId("10015");
						msg.setAvatar(chat.getIcon());
						msg.setIsCreateByMyself(false);
						msg.setSendTime(System.currentTimeMillis());

						MessageExt ext = new MessageExt();
						// Both call messages carry a MessageExt with phone set to 1, serialized to
						// JSON into the ext field.
						ext.setPhone(1);
						msg.setExt(JSON.toJSONString(ext));

						MessageDao.insertMsg(msg);

						// Clears the caller's unread count because the chat is opened right after.
						ContactsDao.updateUnreadCountZero(msg.getSendId(), true);

						IntentUtils.toChat(OnePhoneStrategyActivity.this, chat.getFrom(), chat.getIcon(), chat.getNickname(), null);
						finish();
						UIUtils.showToast("对方已挂断");
					}
				}
			}
		}, 45*1000);

		// The ring loops until stopPlay is called by a button handler or onDestroy.
		ringPlayer = new MediaPlayUtils();
		ringPlayer.startPlay(R.raw.ring, true);
		Constants.phoneShow = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmsUitl.pullServer("msg_ring");
	}


	/**
	 * Left empty so Back cannot dismiss the call; only the buttons or the timeout close the
	 * screen.
	 */
	@Override
	public void onBackPressed() {
	}

	boolean callEnded;
	private MediaPlayUtils ringPlayer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_strategy_refuse:
			callEnded = true;
			if (chat != null) {
				// VIP users get no stored refused-call message, but every user is still sent to
				// the chat below.
				if (!ToolsUtil.isVip()) {
					MessageBean msg = new MessageBean();
					msg.setSendId(MyApplication.getInstance().getUser_2().getUserId());
					msg.setReceiveId(chat.getFrom());
					msg.setMsgId(String.valueOf(System.currentTimeMillis()));
					msg.setNickName(chat.getNickname());
					msg.setIsCreateByMyself(true);
					msg.setContent("通话已拒绝");
					msg.setTypeId("10015");
					msg.setAvatar(chat.getIcon());
					msg.setSendTime(System.currentTimeMillis());
					MessageExt ext = new MessageExt();
					ext.setPhone(1);
					msg.setExt(JSON.toJSONString(ext));

					MessageDao.insertMsg(msg);
				}
			}
			IntentUtils.toChat(OnePhoneStrategyActivity.this, chat.getFrom(), chat.getIcon(), chat.getNickname(), null);
			ringPlayer.stopPlay();
			finish();
			break;

		case R.id.phone_strategy_answer:
			callEnded = true;
			ringPlayer.stopPlay();
			// Set in shared Constants before either screen starts; payId falls back to an empty
			// string when chat is null.
			Constants.payFrom = 14;
			Constants.payId = chat == null ? "" : chat.getFrom();
			if (ToolsUtil.isVip()) {
				startActivity(new Intent(OnePhoneStrategyActivity.this, OneHeartCoinActivity.class));
			} else {
				startActivity(new Intent(OnePhoneStrategyActivity.this, OnePaymentActivity.class));
			}
			finish();
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Covers closings that skip the buttons, and resetting phoneShow keeps it true only while
		// this screen exists.
		if (ringPlayer != null)ringPlayer.stopPlay();
		callEnded = true;
		Constants.phoneShow = false;
		super.onDestroy();
	}

}
