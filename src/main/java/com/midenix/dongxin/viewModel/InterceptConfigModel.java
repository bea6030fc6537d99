/*
 * Fetches the intercept configuration from the server or from a stored local copy and keeps it in
 * a static field shared by all instances. loadConfig does nothing unless the current user's
 * logged-in flag is set; it then either calls the server or reads the stored copy. A good server
 * reply is saved and published to that field on a background pool thread, so getConfig can return
 * null or an older value until that task or readConfig has run.
 */
package com.midenix.dongxin.viewModel;

import android.support.annotation.Nullable;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.utils.UserPreference;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.dao.ObjectDao;
import com.midenix.dongxin.model.response.InterceptConfResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.TimeUtil;

public class InterceptConfigModel extends LibraryModel {
    /**
     * Shared by every instance; null until set by the background task in onSuccess or by
     * readConfig.
     */
    static InterceptConfResponse config;
    public InterceptConfigModel(@Nullable Object mView) {
        super(mView);
    }

    /**
     * Passing true skips the once-per-day check and always asks the server.
     */
    public void loadConfig(boolean ignoreCast) {
        if (!PreferenceUtil.getBoolean(UserPreference.getUserId() + "logined")) {
            return;
        }
        if (ignoreCast) {
            NetworkDataApi.interceptConf(InterceptConfigModel.this);
        } else {
            // Unless ignoreCast is set, the server is asked at most once per day under the
            // "InterceptConf_miss" key, or again after an error reply. Later calls that day read
            // the stored copy instead.
            boolean anotherDay = TimeUtil.anotherDay("InterceptConf_miss");
            if (anotherDay) {
                NetworkDataApi.interceptConf(InterceptConfigModel.this);
            } else {
                readConfig();
            }
        }
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        switch (url) {
            case "/user/interceptConf.dx":
                final InterceptConfResponse response1 = (InterceptConfResponse) response;
                // An error reply is neither kept nor used, and clearing the day mark lets the next
                // loadConfig ask the server again.
                if (response1 == null || response1.getErrorCode() != 0) {
                    SharePreferenceUtil.saveString("InterceptConf_miss", "");
                    break;
                }
                // Saving runs off the calling thread, and config is assigned only after the save
                // call returns.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        ObjectDao.save(UIUtils.getContext(), "InterceptConf_miss", response1);
                        config = response1;
                    }
                });
                break;
        }
        return true;
    }

    public static void readConfig() {
        InterceptConfResponse interceptConfResponse =
                ObjectDao.query(UIUtils.getContext(), "InterceptConf_miss", InterceptConfResponse.class);
        // Replaces config with whatever the query returned, including a null result.
        config = interceptConfResponse;
        LogUtil.i("InterceptConfigModel", "getConfig from database:  " + interceptConfResponse);
    }

    public synchronized static InterceptConfResponse getConfig() {
        return config;
    }
}
