/*
 * Decides whether the second recommendation flow applies to the current user, keeping it on for
 * seven days from the first check.
 */
package com.midenix.dongxin.util;

import android.app.Activity;

import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.User;

public class RecommendHelper {
    public static final String USER_NICKNAME = "USER_NICKNAME";
    public static final String USER_ICON = "USER_ICON";
    public static final String USER_ID = "USER_ID";
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String FIRST_FRAME = "FIRST_FRAME";
    public static final String REASON = "REASON";

    public static boolean isShouldRecommend() {
        return false;
    }

    public static boolean isShouldRecommendV2() {
        // Short-circuits, so the user id is parsed only when both ToolsUtil checks pass. The id
        // must then be even, and a non-numeric id makes parseLong throw NumberFormatException.
        return ToolsUtil.isRecommend() && ToolsUtil.isMan() && Long.parseLong(getUserId()) % 2 == 0;
    }

    public static boolean isShowRecommendV2() {
        // 是否满足推荐条件
        if (isShouldRecommendV2()) {
            String userId = getUserId();
            String registTimeStr = SharePreferenceUtil.getString(
                    "KEY_REGIST_TIME" + userId, "");
            // The first check stores the current time under a per-user key and returns true. Later
            // checks return true until 604,800,000 ms, or seven days, after that time.
            if (StringUtil.isEmpty(registTimeStr)) {
                SharePreferenceUtil.saveString("KEY_REGIST_TIME" + userId,
                        System.currentTimeMillis() + "");
                return true;
            } else {
                // 注册时间在7天以内
                return System.currentTimeMillis() < Long.parseLong(registTimeStr) + 7 * 24 * 60 * 60 * 1000;
            }
        }
        return false;
    }

    public static String getUserId() {
        // Prefers the id of the user held by MyApplication, falling back to UserPreference when
        // that user is null or has an empty id.
        User user_2 = MyApplication.getInstance().getUser_2();
        return user_2 != null && !StringUtil.isEmpty(user_2.getUserId()) ? user_2.getUserId()
                : UserPreference.getUserId();
    }

    public static void showRegistRecommendActivity(Activity activity) {
    }

    public static void sayHelloCount() {
    }
}
