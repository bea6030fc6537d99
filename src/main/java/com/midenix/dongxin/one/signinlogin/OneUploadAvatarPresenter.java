/*
 * Sends avatar uploads, big-icon lookups and invite-code checks to the server and routes each
 * reply by its URL path. A progress dialog opens before each upload or lookup and is closed on
 * every reply. The view is cast to OneBaseActivity to reach its fragment manager, so it must be
 * that activity. After a successful upload the new path is written to the in-memory user, the
 * stored user view and the local user table on a background thread, an UpdateUserIcon event is
 * posted, and the view moves to its next screen.
 */
package com.midenix.dongxin.one.signinlogin;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.event.UpdateUserIcon;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.impl.UploadAvatarModelImpl;
import com.midenix.dongxin.model.response.GetUserBigIconResponse;
import com.midenix.dongxin.model.response.UpLoadIconResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.Presenter;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.IUploadAvatarView;
import com.midenix.dongxin.view.widget.InviteDialog;

import org.greenrobot.eventbus.EventBus;

public class OneUploadAvatarPresenter extends Presenter {
    private IUploadAvatarView view;
    private UploadAvatarModelImpl model;
    /**
     * The last path passed to uploadAvatar; the background update reads it when it runs.
     */
    private String avatarPath;
    /**
     * The dialog handed to userInvite, which receives the "/user/userInvite.dx" reply.
     */
    private InviteDialog inviteDialog;

    public OneUploadAvatarPresenter(IUploadAvatarView view) {
        this.view = view;
        model = new UploadAvatarModelImpl();
    }

    public void uploadAvatar(String avatarPath) {
        // -1 marks a login type without a third-party id.
        uploadAvatar(avatarPath, -1);
    }

    public void uploadAvatar(String avatarPath, int loginType) {
        this.avatarPath = avatarPath;
        if (model != null && !StringUtil.isEmpty(avatarPath)) {
            DialogUtils.showProgressFragment(null, ((OneBaseActivity) view).getSupportFragmentManager());
            // Only login type 2 sends Constants.THIRD_PARTY_ID; every other type sends an empty
            // string.
            model.uploadAvatar(this, avatarPath, loginType, loginType == 2? Constants.THIRD_PARTY_ID:"");
        } else {
            // An empty path sends no request and shows no progress dialog.
            UIUtils.showToastSafe("请选择头像");
        }
    }

    public void getUserBigIcon(int sex, long lastId, int pageId, int pageSize) {
        DialogUtils.showProgressFragment(null, ((OneBaseActivity) view).getSupportFragmentManager());
        model.getUserBigIcon(this, sex, lastId, pageId, pageSize);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse t) {
        // The reply is handled here only when the base presenter has not already handled it.
        if (!super.onSuccess(url, t)) {
            if ("/user/uploadIcon.dx".equals(url)) {
                if (t instanceof UpLoadIconResponse) {
                    // Empties the shared image selection so a later visit starts fresh.
                    Constants.mSelectedImage.clear();
                    view.uploadIconSuccess();
                    view.startHome();
                    UIUtils.showToastSafe("上传头像成功");
                    // Updates the in-memory user, the user view, if any, and the local user table
                    // off the main thread, resetting the icon status to 0.
                    ThreadManager.getSinglePool().execute(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getInstance().getUser_2().setPortrait_path(OneUploadAvatarPresenter.this.avatarPath);
                            MyApplication.getInstance().getUser_2().setUseStatus(0);

                            UserView pre = MyApplication.getInstance().getUserView();

                            if (pre != null){
                                pre.setUserIcon(OneUploadAvatarPresenter.this.avatarPath);
                                pre.setIconStatus(0);
                            }

                            OnePeanutContract.UserEntry.updatePortraitAndState2(UIUtils.getContentResolver(), MyApplication.getInstance().getUser_2());
                        }
                    });
                    final UpdateUserIcon icon = new UpdateUserIcon();
                    icon.setPath(avatarPath);
                    EventBus.getDefault().post(icon);
                } else {
                    UIUtils.showToastSafe("上传头像失败");
                }
            } else if (url.equals("/user/getUserBigIcon.dx")) {
                if (t instanceof GetUserBigIconResponse) {
                    GetUserBigIconResponse info = ((GetUserBigIconResponse) t);
                    view.getUserBigIconSuccess(info.getBigUrl());
                }
            } else if (url.equals("/user/userInvite.dx")) {
                inviteDialog.loadInviteMessage(t);
            }
        }
        // Closed now and again after 1000 ms, which also covers a progress dialog that appears
        // late.
        DialogUtils.closeProgressFragment();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeProgressFragment();
            }
        }, 1000);
        // Always reports the reply as handled.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Only the invite check shows its own failure message; the base presenter handles the
        // rest.
        if (url.equals("/user/userInvite.dx")) {
            UIUtils.showToast("验证失败");
        }
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, e);
    }

    public void userInvite(String code, InviteDialog inviteDialog) {
        // The invite code goes through NetworkDataApi rather than the model, with this presenter
        // as callback.
        NetworkDataApi.getInstance().userInvite(code, this);
        this.inviteDialog = inviteDialog;
    }
}
