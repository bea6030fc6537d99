/*
 * Saves and reads a boolean gift flag per user in preferences, and sets the flag when a chat
 * message is a gift message.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.utils.UserPreference;

/**
 * 管理礼物的相关状态
 */
public class GiftStateManager {
	public static final String PREFIX = "GiftStateManager";

	/** 更新礼物的状态 */
	public static void update(String userId, boolean isShow) {
		// The key pairs the given userId with the logged-in id, so each account has its own flags;
		// userId 7 with logged-in id 3 gives gift_7_on_3.
		PreferenceUtil.saveBoolean(PREFIX, "gift_" + userId + "_on_"
				+ UserPreference.getUserId(), isShow);
	}
	
	/** 查询礼物状态  */
	public static boolean hasGift(String userId) {
		return PreferenceUtil.getBoolean(PREFIX, "gift_" + userId + "_on_"
				+ UserPreference.getUserId(), false);
				
	}
	
	public static void checkGiftMessage(String userId, String message){
		if (ChatUtils.isGiftMessage(message)) {
			GiftStateManager.update(userId, true);
		}
	}

}
