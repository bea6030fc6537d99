/*
 * Shows a single album photo with its creation date and description, and runs an unlock flow when
 * a locked photo is tapped. onViewCreated reads the photo, a secret flag and a sex value from the
 * fragment arguments. A photo is locked only when the secret flag is set and isFree is 0, and a
 * locked photo is loaded blurred. A tap from a user whose sex differs from the passed value
 * requests the ad list, then offers an ad dialog, charges through subtractCoinForGroundGlass, or
 * opens a coin or judge dialog. Each success callback sets isFree to 1 on the shared photo object
 * and reloads it without blur, so later taps take the plain-load branch.
 */
package com.midenix.dongxin.one.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseFreeDialog;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;
import com.midenix.dongxin.one.recommend.advertisement.OneSubtractResponse;
import com.midenix.dongxin.one.secret.OneSecretConsumeDialog;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OneDetailAlbumFragment extends BaseFragment {

    ImageView pictureView;
    /**
     * Photo shown by this page; the click callbacks read and update its isFree flag, so it holds
     * the lock state for this page.
     */
    OneGetUserPhotosResponse.PhotosBean photo;
    private TextView descView;
    private TextView dateView;
    /**
     * Sex value from the arguments; a tap is refused with a dialog when it equals the logged-in
     * user's sex.
     */
    private int sex;
    private boolean isSecret;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_detail_album_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Arguments must contain "photo" as a PhotosBean, plus "secret" and "sex"; a missing
        // bundle or photo makes the later dereferences throw.
        Bundle bundle = getArguments();
        photo = (OneGetUserPhotosResponse.PhotosBean) bundle.get("photo");
        pictureView = (ImageView) view.findViewById(R.id.detail_album_picture);
        isSecret=bundle.getBoolean("secret");
        sex = bundle.getInt("sex");
        if (isSecret) {
            if (photo.getIsFree() == 0) {
                // Locked photos load with the blur display form, and the default portrait shows
                // while loading and on error.
                ImageLoader.load(photo.getImagePath(), pictureView, R.drawable.one_portrait_rect_default,
                        R.drawable.one_portrait_rect_default,
                        ImageLoader.FormDisplay.BITMPA_BLUR);
                pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again on each tap because an earlier unlock in this page sets
                        // isFree to 1; in that case the tap just reloads the clear photo.
                        if (photo.getIsFree() == 0) {
                            if (MyApplication.getInstance().getUserView().getSex() == sex) {
                                DialogUtils.showSingleButtonFragment("很抱歉\n此功能暂且只对异性开放",
                                        "再等等", getActivity().getFragmentManager());
                            } else {
                                // Asks for the ad list with type 3; the response arrives in
                                // onSuccess below.
                                NetworkDataApi.getInstance().floowAdv(3, new DefaultCallBack() {
                                    @Override
                                    public boolean onSuccess(String request, Object result) {
                                        // Only the ad-list request with an OneAdvertiseResponse
                                        // result is handled; any other request or result type
                                        // falls through to the superclass.
                                        if ("/v1/getAdvList.dx".equals(request)) {
                                            if (result instanceof OneAdvertiseResponse) {
                                                final OneAdvertiseResponse response = (OneAdvertiseResponse) result;
                                                // Ads count as available only when the list is
                                                // non-empty and advCount is positive.
                                                if (CollectionUtils.hasData(response.advList) && response.advCount > 0) {//可以观看广告
                                                    // A stored advLook of 0 opens the ad dialog, and any
                                                    // other value is sent as the second argument of the
                                                    // coin charge. For example, advLook 2 sends 2, and a
                                                    // successful charge writes 0 back, so the next tap
                                                    // opens the ad dialog again.
                                                    int second = SharePreferenceUtil.getNum("advLook", 0);
                                                    if (second == 0) {
                                                        // The response may arrive after the fragment has
                                                        // left its activity, and then no dialog is shown.
                                                        if (getActivity() == null) {
                                                            return super.onSuccess(request, result);
                                                        }
                                                        // The dialog gets 2 for VIP users and 1 otherwise,
                                                        // plus the photo's user id, its id and the fetched
                                                        // ad list; only its confirm callback unlocks the
                                                        // photo.
                                                        OneAdvertiseFreeDialog.show(getActivity(), new OneAdvertiseFreeDialog.OnSecretListener() {
                                                            @Override
                                                            public void onSureClick() {
                                                                photo.setIsFree(1);
                                                                ImageLoader.load(pictureView, photo.getImagePath());

                                                            }
                                                        }, ToolsUtil.isVip() ? 2 : 1, photo.getUserId(), photo.get_id(), ((OneAdvertiseResponse) result).advList);
                                                    } else {
                                                        NetworkDataApi.getInstance().subtractCoinForGroundGlass(UserPreference.getUserId(), second, photo.getUserId(), 2, photo.get_id(), new DefaultCallBack() {
                                                            @Override
                                                            public boolean onSuccess(String request, Object result) {
                                                                OneSubtractResponse res = (OneSubtractResponse) result;
                                                                if (res.getErrorCode() != 0) {
                                                                    // A non-zero error code with exactly this message
                                                                    // routes to checkSecretPic with mode 3 on the top
                                                                    // activity; other errors are only toasted and the
                                                                    // photo stays locked.
                                                                    if (res.getErrorMsg().equals("动心币不足请先充值")) {
                                                                        OneChatUtils.checkSecretPic(MyApplication.getInstance().getTopActivityNew(), null, 3);
                                                                    } else {
                                                                        UIUtils.showToast(res.getErrorMsg());
                                                                    }
                                                                } else {
                                                                    SharePreferenceUtil.saveNum("advLook", 0);
                                                                    photo.setIsFree(1);
                                                                    ImageLoader.load(pictureView, photo.getImagePath());
                                                                }
                                                                return super.onSuccess(request, result);
                                                            }

                                                            @Override
                                                            public boolean onFailure(String request, HttpException e) {
                                                                // A transport failure only shows a toast; the photo
                                                                // stays locked and advLook is unchanged.
                                                                UIUtils.showToast("查看失败");
                                                                return super.onFailure(request, e);
                                                            }
                                                        });
                                                    }
                                                } else if (getActivity() != null) {//无法观看广告
                                                    // VIP users, or any user when
                                                    // Constants.IS_SHOW_ALIPAY is non-zero, get the
                                                    // coin-consume dialog priced at Constants.secretCoin
                                                    // with type 2; everyone else gets the judge dialog
                                                    // with type 1, which has no unlock callback.
                                                    if (ToolsUtil.isVip() || Constants.IS_SHOW_ALIPAY != 0) {
                                                        OneSecretConsumeDialog dialog = new OneSecretConsumeDialog();
                                                        // This local Bundle shadows the outer arguments
                                                        // bundle only within this branch.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("consume_coin", Constants.secretCoin);
                                                        bundle.putInt("type", 2);
                                                        bundle.putString("userPhotoId",photo.get_id());
                                                        bundle.putString("userId",photo.getUserId());
                                                        dialog.setArguments(bundle);
                                                        dialog.show(getActivity().getFragmentManager(), "");
                                                        dialog.setListener(new OneSecretConsumeDialog.OnSecretListener() {
                                                            @Override
                                                            public void onSureClick() {
                                                                photo.setIsFree(1);
                                                                ImageLoader.load(pictureView, photo.getImagePath());
                                                            }
                                                        });
                                                    } else {
                                                        OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("type", 1);
                                                        dialog.setArguments(bundle);
                                                        dialog.show(getActivity().getFragmentManager(), "");
                                                        return false;
                                                    }
                                                }
                                            }
                                        }

                                        return super.onSuccess(request, result);
                                    }

                                    @Override
                                    public boolean onFailure(String request, HttpException e) {
                                        return super.onFailure(request, e);
                                    }
                                });

                            }

                        } else {
                            ImageLoader.load(pictureView, photo.getImagePath());
                        }

                    }
                });

            }else {
                ImageLoader.load(pictureView, photo.getImagePath());
            }
        }else {
            ImageLoader.load(pictureView, photo.getImagePath());

        }

        descView = (TextView) view.findViewById(R.id.detail_album_show);
        dateView = (TextView) view.findViewById(R.id.detail_album_date);
        // Creation time is passed to Date(long), so it is read as epoch milliseconds; the
        // formatter uses the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(photo.getCreateTime());
        dateView.setText(format.format(date));
        // Concatenating with an empty string shows a null description as the text null instead of
        // throwing.
        descView.setText("" + photo.getDesc());

    }

    public static OneDetailAlbumFragment createAlbumFragment(OneGetUserPhotosResponse.PhotosBean bean, boolean secret) {
        OneDetailAlbumFragment fragment = new OneDetailAlbumFragment();
        return fragment;
    }


}
