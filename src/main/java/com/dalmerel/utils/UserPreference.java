/*
 * Static accessors that read and write the user id, token and per-user VIP level through
 * PreferenceUtil under fixed keys.
 */
package com.dalmerel.utils;

import com.dalmerel.common.utils.PreferenceUtil;

/**
 * The signed-in user's id, session token and VIP level, kept in preferences.
 */
public class UserPreference {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "user_token";
    /**
     * Prefix with the user id appended, for example "user_vip_42".
     */
    private static final String KEY_VIP = "user_vip_";

    /**
     * Any write here changes preferences, which makes ModelApplication's listener recheck the id.
     */
    public static void saveUserId(String userId) {
        PreferenceUtil.saveString(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        return PreferenceUtil.getString(KEY_USER_ID);
    }

    public static void saveCurrentToken(String token) {
        PreferenceUtil.saveString(KEY_TOKEN, token);
    }

    public static String getCurrentToken() {
        return PreferenceUtil.getString(KEY_TOKEN);
    }

    /**
     * The level is kept per user, so another account signing in on the device starts at 0.
     */
    public static void saveUserVip(String userId, int vip) {
        PreferenceUtil.saveInt(KEY_VIP + userId, vip);
    }

    public static int getUserVip(String userId) {
        // Must be read with the same userId string used when saving, since that string is part of
        // the key.
        return PreferenceUtil.getInt(KEY_VIP + userId);
    }
}
