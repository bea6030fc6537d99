/*
 * A DialogFragment that here only reacts to the result of an invite-code check, with a toast in
 * either case.
 */
package com.midenix.dongxin.view.widget;

import android.support.v4.app.DialogFragment;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;

/**
 * Invite-code dialog of the avatar step; OneUploadAvatarPresenter.userInvite hands it the answer of
 * the code check.
 */
public class InviteDialog extends DialogFragment {

    /**
     * A passed check closes the dialog; a failed one keeps it open and shows the server's message.
     */
    public void loadInviteMessage(BaseResponse response) {
        if (response != null && response.isSuccessful()) {
            UIUtils.showToastSafe("验证成功");
            dismissAllowingStateLoss();
        } else {
            // A null response, or one without an error message, falls back to the fixed failure
            // text.
            UIUtils.showToastSafe(response == null || response.getErrorMsg() == null ? "验证失败" : response.getErrorMsg());
        }
    }
}
