/*
 * show builds and shows a dialog from the first advert in the list, and its close button only
 * dismisses it. Watching dismisses the dialog, saves the advert id and opens the link. It then
 * asks the server to unlock photo userPhotoId of userId with that id, and it calls the listener
 * only when the unlock succeeds.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;

import java.util.List;

/**
 * Offers to unlock a blurred photo by watching an advert. Watching opens the advert's page and
 * sends its id as the payment; the id waits in "advLook" until the unlock succeeds, so a failed
 * unlock is paid by the same advert next time.
 */
public class OneAdvertiseFreeDialog {

    public interface OnSecretListener {
        void onSureClick();
    }

    /**
     * @param vipType 2 for a VIP viewer, 1 otherwise
     */
    public static void show(final Activity activity, final OnSecretListener listener, int vipType,
                            final String userId, final String userPhotoId, List<OneAdvertiseBean> advList) {
        // The list must hold at least one advert; only the first is used.
        final OneAdvertiseBean adv = advList.get(0);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.one_advertise_free_dialog);
        ImageLoader.load((ImageView) dialog.findViewById(R.id.adv_free_picture), adv.imgUrl,
                R.drawable.one_portrait_rect_default);
        dialog.findViewById(R.id.adv_free_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.adv_free_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The id is saved before the browser opens and before the request, so it stays
                // stored even if no reply ever arrives.
                SharePreferenceUtil.saveNum("advLook", adv.id);
                IntentUtils.openWebBrowser(activity, adv.linkUrl);
                // The request is sent right after the browser is opened, without waiting for the
                // page to be seen.
                NetworkDataApi.getInstance().subtractCoinForGroundGlass(UserPreference.getUserId(), adv.id, userId, 2,
                        userPhotoId, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String request, Object result) {
                                OneSubtractResponse res = (OneSubtractResponse) result;
                                // Error code 0 clears the saved id and lets the caller show the
                                // photo. Any other code leaves the id saved and shows the server's
                                // message.
                                if (res.getErrorCode() == 0) {
                                    SharePreferenceUtil.saveNum("advLook", 0);
                                    listener.onSureClick();
                                } else {
                                    UIUtils.showToast(res.getErrorMsg());
                                }
                                // The base callback still gets the result after this handling.
                                return super.onSuccess(request, result);
                            }
                        });
            }
        });
        dialog.show();
    }
}
