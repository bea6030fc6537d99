/*
 * Stores app settings and per-user flags in one private SharedPreferences file, fetched through
 * MyApplication on every call. Typed save and get pairs write with apply and read with a default
 * for an absent key. The per-user helpers build a key by appending a user id, and sometimes a
 * content id, to a fixed prefix, and then call those pairs. The daily login record is a string
 * that saveLoginCountByDay rewrites from what getLoginCountByDay reads, so the save depends on the
 * read.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;

/**
 * Key-value store of the app (one preferences file), plus the per-user records built on it.
 * Every call goes through MyApplication's instance, so the application must exist first.
 */
public class SharePreferenceUtil {

    /**
     * Name of the preferences file; changing it leaves everything stored under the old name
     * unread.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void saveNum(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing was saved under the key.
     */
    public static int getNum(String key) {
        return getNum(key, 0);
    }

    public static int getNum(String key, int defValue) {
        // Reading a key that was saved with another type, for example through saveString, throws
        // ClassCastException instead of returning the default.
        return getPreferences().getInt(key, defValue);
    }

    public static void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing was saved under the key.
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    /**
     * Id of the logged-in user.
     */
    public static String getUserId() {
        return UserPreference.getUserId();
    }

    /**
     * 1 when the user has paid, 0 when not (also when never saved).
     */
    public static void savePayStatus(int status) {
        // Pay, ID-number and WeChat certification statuses use fixed keys with no user id, so all
        // users on the device share them.
        saveNum("pay_status", status);
    }

    public static int getPayStatus() {
        return getNum("pay_status", 0);
    }

    public static void saveIdnoStatus(int status) {
        saveNum("idno_status", status);
    }

    public static void saveWeChatCertiStatus(int status) {
        saveNum("wechat_certi_status", status);
    }

    /**
     * Counts one more login of the user today. The record is "yyyy-MM-dd#count"; a record of an
     * earlier day starts again at 1.
     */
    public static void saveLoginCountByDay(String userId) {
        // Example: the record "2024-05-01#2" read on that day gives 2, so "2024-05-01#3" is saved.
        // Read on the next day it gives 0, so 1 is saved with the new date.
        saveString("login_count_by_day" + userId, StringUtil.getCurrentDate() + "#" + (getLoginCountByDay(userId) + 1));
    }

    /**
     * Logins of the user today: 0 before the first one.
     */
    public static int getLoginCountByDay(String userId) {
        // The key joins the prefix and the id directly, e.g. user 42 gives "login_count_by_day42".
        // An absent record is "", which splits into one part and so yields 0.
        String record = getString("login_count_by_day" + userId, "");
        String[] dayAndCount = record.split("#");
        // Both parts must be present and the day must be today; a count that is not a number also
        // falls back to 0.
        if (dayAndCount.length == 2 && dayAndCount[0].equals(StringUtil.getCurrentDate())) {
            try {
                return Integer.parseInt(dayAndCount[1]);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Keeps now as the time of the user's first login of the day.
     */
    public static void saveLastFirstLoginTime(String userId) {
        // Wall-clock time, so a change of the device clock shifts the stored value.
        saveLong("last_first_login_time" + userId, System.currentTimeMillis());
    }

    /**
     * 0 when no first login was kept yet.
     */
    public static long getLastFirstLoginTime(String userId) {
        return getLong("last_first_login_time" + userId);
    }

    public static void saveLightSupplyAccessShow(String userId, int show) {
        // Keyed by prefix plus userId, like the login records above.
        saveNum("light_supply_access_show" + userId, show);
    }

    /**
     * Marks that the receive-gift guide was shown to the logged-in user.
     */
    public static void saveHasGuideReceiveGift() {
        // The id is read from UserPreference at call time, so saving before login or after a user
        // switch writes under another key.
        saveBoolean("has_guide_receive_gift" + getUserId(), true);
    }

    public static boolean getHasGuideReceiveGift() {
        return getBoolean("has_guide_receive_gift" + getUserId(), false);
    }

    /**
     * Marks the dynamic as liked by the logged-in user.
     */
    public static void saveUserDynamicLikedState(String cid) {
        // The key joins user id and cid with "_", e.g. user 7 and cid 15 give "dynamic_liked7_15".
        // Only true is ever written here.
        saveBoolean("dynamic_liked" + getUserId() + "_" + cid, true);
    }

    public static boolean getUserDynamicLikedState(String cid) {
        return getBoolean("dynamic_liked" + getUserId() + "_" + cid, false);
    }
}
