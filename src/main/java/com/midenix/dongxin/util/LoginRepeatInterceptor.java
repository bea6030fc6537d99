/*
 * Filters API response bodies by request path. For paths outside a fixed list, a body reporting
 * errorCode -99 sends the user to LogInActivity with a repeatLogin extra, and null is returned in
 * place of the body instead of going on to the base filter.
 */
package com.midenix.dongxin.util;

import android.content.Intent;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.ApiInterceptor;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.view.activityimpl.LogInActivity;

/**
 * 登录重复的拦截器
 *
 */
public class LoginRepeatInterceptor extends ApiInterceptor {
    @Override
    protected String onResponseFilter(String s, String result) {
        try {
            switch (s) {
                // 以下接口不做拦截处理
                case "/user/updateDynamicCreateTime.dx":
                case "/topic/getTopicList.dx":
                case "/space/getUserParam.dx":
                case "/user/step0.dx":
                case "/user/registerV3.dx":
                case "/relationship/getFollowStatus.dx":
                case "/space/getUserInfo1.dx":
                case "/space/getMeUserInfo.dx":
                    break;
                default:
                    // errorCode -99 表示登录已失效
                    boolean b = result != null && result.contains(
                            "\"errorCode\":-99,");
                    if (b) {
                        // No second login screen is opened when LogInActivity is already in front,
                        // and none is opened when no activity is in front, yet null is still
                        // returned in both cases.
                        if (!ToolsUtil.isForeground(UIUtils.getContext(),
                                LogInActivity.class
                                        .getName())) {
                            Intent intent = new Intent(UIUtils.getContext(), LogInActivity.class);
                            intent.putExtra("repeatLogin", "repeatLogin");
                            if (OneBaseActivity.getForegroundActivity() != null) {
                                UIUtils.showToast("登录已失效,重新登录");
                                OneBaseActivity.getForegroundActivity()
                                        .startActivity(intent);
                            }
                        }
                        return null;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onResponseFilter(s, result);
    }
}
