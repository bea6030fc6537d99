/*
 * Fetches the current user's profile, both albums and interactions through NetworkDataApi, uploads
 * a new avatar, and routes each response by its URL path to the OneMySpaceView callbacks. The
 * fragment triggers the get* and uploadIcon calls, and onSuccess and onFailure receive the
 * results. A response goes to the base presenter first. A successful avatar upload calls getMeData
 * again so the new icon shows.
 */
package com.midenix.dongxin.one.myspace;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.OneGetMeUserInfoResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class OneMySpacePresenter extends MvpBasePresenter<OneMySpaceView> {

	/**
	 * Last profile from getMeUserInfo, also stored on MyApplication, where the fragment reads icon
	 * status and the voice signature.
	 */
	private UserView userView;

	public void getMeData() {
		Map<String, Object> param = new HashMap<>();
		param.put("smallWidth", 200);
		param.put("smallHeight", 200);
		param.put("bigWidth", 999);
		param.put("bigHeight", 999);
		NetworkDataApi.getOneMeUserInfo(param, this);
	}



	public void uploadIcon(String path) {
		NetworkDataApi.upLoadUserIcon(this, path, -1, "");
	}

	public void getAlbum() {
		// Nothing is requested without a stored user ID, and the ID must parse as a long or
		// parseLong throws; public and private albums are requested together.
		if(!StringUtils.isEmpty(SharePreferenceUtil.getUserId())){
			NetworkDataApi.getInstance().getPhotos(Long.parseLong(SharePreferenceUtil.getUserId()),this);
			NetworkDataApi.getInstance().getSecretPhotos(Long.parseLong(SharePreferenceUtil.getUserId()), 102, this);
		}
	}

	public void getMyInteraction(){
		NetworkDataApi.getInstance().getDetailInteraction(UserPreference.getUserId(),this);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		// Stops here when the base presenter has handled the response.
		if (super.onSuccess(url, response)) {
			return true;
		} else {
			if (url.equals("/space/getMeUserInfo.dx")) {
				if (response instanceof OneGetMeUserInfoResponse) {
					OneGetMeUserInfoResponse res = (OneGetMeUserInfoResponse) response;
					userView = res.getUserView();
					if (userView != null) {
						MyApplication.getInstance().setUserView(userView);
						getView().showUserIcon(userView.getUserIcon());
						getView().showNameAndID(userView.getNickName(), userView.getUserId());
						getView().showVoiceSign(userView.getVoiceSign());
						getView().showSign(StringUtil.isEmpty(userView.getSign()) ?
								                   "" : userView.getSign());
						getView().showVisitorNum(userView.getVisitUnReadNum());
					}
					// An "on" value hides the back row through setOnOff(false); any other value
					// passes true, which shows it only for men with IS_SHOW_ALIPAY 0.
					String onOff = res.getOnOff();
					if (onOff.equals("on")) {
						getView().setOnOff(false);
					} else {
						getView().setOnOff(true);
					}
				}
			} else if (url.equals("/user/uploadIcon.dx")) {
				if (response.isSuccessful()) {
					UIUtils.showToast("头像上传成功");
					// Reloads the profile so the new avatar and icon status appear.
					getMeData();
				} else {
					UIUtils.showToast("头像上传失败");
				}
			} else if (url.equals("/user/getPhotosV2.dx")) {
				if (response instanceof OneGetUserPhotosResponse) {
					OneGetUserPhotosResponse res = (OneGetUserPhotosResponse) response;
					getView().showAlbum(res.getPhotos());
				}
			}  else if (url.equals("/user/getPrivatePhotos.dx")) {
				if (response instanceof OneGetUserPhotosResponse) {
					OneGetUserPhotosResponse res = (OneGetUserPhotosResponse) response;
					getView().showSecretAlbum(res.getPhotos());
				}
			} else if(url.equals("/v2/liveVideo/getInteract.dx")){


			}
		}
		// Every response counts as handled, whether or not a branch matched.
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		// Only a failed avatar upload gets a toast; every failure then goes to the base presenter.
		if (url.equals("/user/uploadIcon.dx")) {
			UIUtils.showToast("头像上传失败");
		}
		return super.onFailure(url, error);
	}
}
