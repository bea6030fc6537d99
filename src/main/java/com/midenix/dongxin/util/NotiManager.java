/*
 * Shows a system notification for an incoming chat message, but only while the app is in the
 * background. The text is chosen by message type and the large icon by the current user's sex, and
 * the launcher badge is then set to the unread count. A lazily created NotificationManager, one
 * builder reused on every call, and the time of the last shown notification are shared across
 * calls. Every notification uses id 1, so each new one replaces the one before, and tapping it
 * opens OneHomeActivity with the message type in the NOTI_TYPE extra.
 */
package com.midenix.dongxin.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.home.OneHomeActivity;

import java.util.Random;

public class NotiManager {

	/**
	 * Extra key under which getDefalutIntent stores the message type for OneHomeActivity.
	 */
	public static final String NOTI_TYPE = "noti_type";
	private static final String tag = NotiManager.class.getSimpleName();
	private static NotificationManager nm;
	private static NotificationCompat.Builder builder;
	/**
	 * Time in milliseconds of the last notification actually shown, used by the one-per-second
	 * throttle.
	 */
	private static long lastNotiTime = 0;
	/**
	 * Both arrays need at least seven entries, because the index comes from nextInt(7) further
	 * down.
	 */
	private static final int[] manIcons = new int[] { R.drawable.noti_icon_man_01,
			R.drawable.noti_icon_man_02, R.drawable.noti_icon_man_03, R.drawable.noti_icon_man_04,
			R.drawable.noti_icon_man_05, R.drawable.noti_icon_man_06, R.drawable.noti_icon_man_07 };
	private static final int[] womanIcons = new int[] { R.drawable.noti_icon_woman_01,
			R.drawable.noti_icon_woman_02, R.drawable.noti_icon_woman_03, R.drawable.noti_icon_woman_04,
			R.drawable.noti_icon_woman_05, R.drawable.noti_icon_woman_06,
			R.drawable.noti_icon_woman_07 };

	public static void sendNoti(final Chat msg) {
		LogUtil.i(tag, "NotiManager ==" + msg.getType());
		if (!PollingUtil.isApplicationBroughtToBackground(UIUtils.getContext())) {
			// In the foreground no notification is shown
			"-400".equals(msg.getType());
		} else {
			// Show at most one notification per second
			long currentPlayTime = System.currentTimeMillis();
			// For example, if the last notification was at 10,000 ms, a call at 10,600 ms gives
			// 600 < 1000 and returns. lastNotiTime is not updated, so the window counts from the
			// last shown notification.
			if (currentPlayTime - lastNotiTime < 1000) {
				return;
			}
			lastNotiTime = currentPlayTime;
			if (nm == null) {
				nm = (NotificationManager) UIUtils.getContext().getSystemService(
						Context.NOTIFICATION_SERVICE);
			}
			// The same builder is reused, so every field set below, including the large icon,
			// overwrites the values from the previous message.
			if (builder == null) {
				builder = new NotificationCompat.Builder(UIUtils.getContext());
			}
			String type = msg.getType();
			String txt;
			// msg.getType() must not be null, since equals is called on it. Pairing types ("14",
			// "-212" or any listed in IMConnect.notifyTypeList) take a random line from a string
			// array, with a fixed fallback if that line is empty.
			if (type.equals("14")
					|| IMConnect.notifyTypeList.contains(type)
					|| type.equals("-212")) {
				String[] content = UIUtils.getResources().getStringArray(R.array.noti_content_pair);
				txt = content[(new Random().nextInt(content.length))];
				if (StringUtil.isEmpty(txt)) {
					txt = "有一条新的配对通知,等你启封,立即查看!";
				}
			} else if (type.equals("15")) {
				txt = "今天的缘分已送达,快来看看吧";
			} else if (type.equals("-511")) {
				txt = msg.getMsg();
			} else if (type.equals("2002")) {
				txt = "你已被选中，和他聊天即可获得10积分哦。";
			} else if (type.equals("-400")) {
				txt = msg.getMsg();
			} else if (type.equals("100603")) {
				txt = msg.getNickname() + "送来一朵花，点击回复并领取>>";
			} else if (type.equals("100703")) {
				txt = msg.getNickname() + "送来一朵花，点击回复并领取>>";
			} else {
				// Any other type uses the extension's tips when they are present and non-empty,
				// otherwise a default line built from the sender's nickname.
				MessageExt ext = msg.getExtObject();
				if (ext != null && !StringUtils.isEmpty(ext.getTips())) {
					txt = ext.getTips();
				} else {
					txt = msg.getNickname() + "发来纸条,正在等待你的回复";
				}
			}
			com.dalmerel.common.utils.LogUtil.i(tag, "sendNoti: 提示文本" + txt + " 、\tchat:" + msg);

			// The content intent is built with 512 as its PendingIntent flags. DEFAULT_ALL turns
			// on the default sound, vibration and lights.
			builder.setContentTitle(UIUtils.getString(R.string.app_new_name))
					.setContentText(txt)
					.setContentIntent(getDefalutIntent(512, msg))
					.setTicker(txt).setWhen(System.currentTimeMillis())
					.setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)
					.setOngoing(false).setDefaults(Notification.DEFAULT_ALL)
					.setSmallIcon(R.mipmap.logo);
			Resources res = UIUtils.getResources();

			int largeIcon = 0;
			// Type "-400" gets a fixed red-bag icon. Otherwise a sex of 0 picks a random man icon,
			// any other value picks a random woman icon, and with no user the first man icon is
			// used.
			if ("-400".equals(msg.getType())) {
				largeIcon = R.drawable.redbag_logo;
			} else {
				int iconIndex = new Random().nextInt(7);
				if (MyApplication.getInstance().getUser_2() != null) {
					int sex = MyApplication.getInstance().getUser_2().getSex();
					if (sex == 0) {
						largeIcon = manIcons[iconIndex];
					} else {
						largeIcon = womanIcons[iconIndex];
					}
				} else {
					largeIcon = R.drawable.noti_icon_man_01;
				}
			}
			builder.setLargeIcon(BitmapFactory.decodeResource(res, largeIcon));
			final Notification notify = builder.build();
			// The constant id 1 makes this notification replace any earlier one still shown.
			nm.notify(1, notify);
			LogUtil.i(tag, "show notificaiton !!");
			// The unread count is computed off the calling thread, and the callback passes the
			// built notification to BridgeUtil along with the count.
			ContactsDao.statisticsUnreadCountInbackground(new ContactsDao.Callback() {
				@Override
				public void onResultCallback(int unreadCount) {
					LogUtil.v("mengl_0119", String.valueOf(unreadCount));
					BridgeUtil.setBadgeCount(UIUtils.getContext(), unreadCount, notify);
				}
			});
		}
	}

	public static PendingIntent getDefalutIntent(int flags, Chat msg) {
		Intent intent = new Intent(UIUtils.getContext(), OneHomeActivity.class);
		intent.putExtra(NOTI_TYPE, msg.getType());
		// The request code is the current time truncated to int, so each message gets its own
		// PendingIntent carrying its own NOTI_TYPE extra instead of matching an earlier one.
		PendingIntent pendingIntent = PendingIntent.getActivity(UIUtils.getContext(),
				(int) System.currentTimeMillis(), intent, flags);
		LogUtil.i(tag, "intent  notiType  =   " + intent.getStringExtra(NOTI_TYPE));
		return pendingIntent;
	}

	/**
	 * 播放提示音
	 *
	 */
	public static void playAlertSound(String type) {
		// Plays the default notification sound once through a Ringtone that is not kept, so this
		// class cannot stop it later.
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone mRingtone = RingtoneManager.getRingtone(UIUtils.getContext(), uri);
		mRingtone.play();
	}

}
