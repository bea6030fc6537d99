/*
 * Keeps the logged-in user's profile in a single eagerly created instance. load fetches the
 * profile over the network and skips the call while one is outstanding. On a reply for the same
 * user it copies the counters into the view, raises the visitor notice, updates the stored
 * portrait and verification statuses, and saves the view in the background. getUserView serves the
 * cached view, else the saved copy for the current user id, else a blank one; setUserView replaces
 * and saves it.
 */
package com.midenix.dongxin.data;

import android.text.TextUtils;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.ObjectDao;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.impl.SpaceModelImpl;
import com.midenix.dongxin.model.response.OneGetMeUserInfoResponse;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.SharePreferenceUtil;

public class UserProvider {
    private UserView userView;

    /**
     * Set before the request and cleared in both callbacks, so load does nothing while a request
     * is outstanding; volatile makes the callback's reset visible to the thread that calls load
     * next.
     */
    private volatile boolean loading;

    private static UserProvider instance;

    static {
        instance = new UserProvider();
    }

    private UserProvider() {

    }

    public static UserProvider getInstance() {
        return instance;
    }

    public void load() {


        if (!loading) {
            loading = true;
            // Captured so the reply can be checked against whoever is logged in when it arrives.
            final String userId = UserPreference.getUserId();

            new SpaceModelImpl().getMeUserInfo(UIUtils.getScreenWidth(), UIUtils.dip2px(415),
                    UIUtils.getScreenWidth(), UIUtils.getScreenHeight(), new DefaultCallBack() {
                        @Override
                        public boolean onFailure(String publishTag, HttpException e) {
                            // Cleared before delegating so a later load call can retry after a
                            // failure.
                            loading = false;
                            return super.onFailure(publishTag, e);
                        }

                        @Override
                        public boolean onSuccess(String publishTag, Object response) {
                            loading = false;

                            // userView is replaced only when the response has the expected type and
                            // is not for a user who has since logged out. A null user view in that
                            // response still overwrites the cached value with null.
                            if (response != null && response instanceof OneGetMeUserInfoResponse
                                    && TextUtils.equals(userId, UserPreference.getUserId())) {
                                OneGetMeUserInfoResponse rsp = (OneGetMeUserInfoResponse) response;
                                userView = rsp.getUserView();

                                if (userView != null) {
                                    userView.setNotesCount(rsp.getNotesCount());
                                    userView.setUserQACount(rsp.getUserQACount());

                                    userView.setVisitNum(rsp.getVisitNum());//访客
                                    userView.setVisitUnReadNum(rsp.getVisitUnReadNum());//访客未读数
                                    // Only a positive unread visitor count raises the notice; zero
                                    // leaves the notification count as it was.
                                    if (rsp.getVisitUnReadNum() > 0) {
                                        // 2: 访客通知
                                        IMConnect.setNotiCount(2, 1);
                                    }

                                    //更新一个头像到数据库
                                    OnePeanutContract.UserEntry.UpdateUserPortrait(UIUtils.getContentResolver(), userView);

                                    //实名认证
                                    SharePreferenceUtil.saveIdnoStatus(userView.getIdcardStatus());
                                    SharePreferenceUtil.saveWeChatCertiStatus(userView.getWeixinStatus());

                                    persistUserView(userView);
                                }

                            }

                            return super.onSuccess(publishTag, response);
                        }
                    });
        }
    }

    public UserView getUserView() {

        // Any exception while reading the saved copy is printed and treated as no copy. The blank
        // UserView created otherwise is cached too, so later calls skip the stored read until load
        // or setUserView replaces it.
        if (userView == null) {
            try {
                UserView t = ObjectDao.query(UIUtils.getContext(),
                        userViewKey(UserPreference.getUserId()), UserView.class);
                if (t != null) {
                    userView = t;
                    return userView;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            userView = new UserView();
        }

        return userView;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
        // Passing null clears the cache without saving, so the next getUserView reads the saved
        // copy again.
        persistUserView(userView);
    }

    /**
     * Saves on the long-task pool, keyed by the view's own user id, which may differ from the
     * current login; a null view saves nothing.
     */
    private void persistUserView(final UserView userView) {
        if (userView != null) {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    ObjectDao.save(UIUtils.getContext(), userViewKey(userView.getUserId()), userView);
                }
            });
        }
    }

    /**
     * For user id "42" the key is "userview_42"; a null id gives "userview_null" by string
     * concatenation.
     */
    private static String userViewKey(String userId) {
        return "userview_" + userId;
    }
}
