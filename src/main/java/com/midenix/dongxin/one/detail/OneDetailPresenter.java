/*
 * Issues the network calls behind a user detail screen and routes each reply to the matching
 * OneDetailView callback, chosen by request URL. Every request goes through NetworkDataApi with
 * this presenter as the callback. onSuccess dispatches profile info, public and private photos,
 * follow status, blacklist changes and reports. onFailure handles only the blacklist request.
 * Replies are passed on only while a view is attached and only when the base handler's result is
 * false.
 */
package com.midenix.dongxin.one.detail;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.request.GetUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.GetUserInfoResponse;
import com.midenix.dongxin.model.response.ModifyBlackListResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;

public class OneDetailPresenter extends MvpBasePresenter<OneDetailView> {

    /**
     * Packs the small and big image sizes, the looked-at user, the source page and the reason into
     * one request. The reply arrives in onSuccess under the getUserInfo1 URL.
     */
    public void getUserInfo(int smallWidth, int smallHeight, int bigWidth, int bigHeight, String userId, boolean areaOpen, int fromPage, String recReason) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setSmallHeight(smallHeight);
        request.setSmallWidth(smallWidth);
        request.setBigHeight(bigHeight);
        request.setBigWidth(bigWidth);
        request.setLookUserId(userId);
        request.setFromPage(fromPage);
        request.setRecReason(recReason);
        NetworkDataApi.getInstance().getUserInfo(request, GetUserInfoResponse.class, this);
    }

    /**
     * Starts two independent requests: public photos, and private photos at image level 102. Their
     * replies may arrive in either order and go to setPhotos and setSecretPhotos respectively.
     */
    public void getPhotos(long userId) {
        NetworkDataApi.getInstance().getPhotos(userId, this);
        NetworkDataApi.getInstance().getSecretPhotos(userId, 102, this);
    }

    /**
     * Fetches only the private photos, at the same image level 102 that getPhotos uses.
     */
    public void getSecretPhotos(long userId) {
        int imageLevel = 102;
        NetworkDataApi.getInstance().getSecretPhotos(userId, imageLevel, this);
    }

    public void getRelationShipStatus(String lookUserId) {
        NetworkDataApi.getInstance().getRelationShipStatus(lookUserId, this);
    }

    public void pullBlack2(String toUserId, int opType) {
        NetworkDataApi.getInstance().modifyBlackList(toUserId, opType, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The base handler's result gates dispatch: the reply is routed below only when
        // super.onSuccess returns false and a view is attached. The method then returns the result
        // of a second super.onSuccess call.
        if (!super.onSuccess(url, response) && isViewAttached()) {
            if ("/space/getUserInfo1.dx".equals(url)) {
                if (response instanceof GetUserInfoResponse) {
                    GetUserInfoResponse respContent = (GetUserInfoResponse) response;
                    UserView userView = respContent.getUserView();
                    // Profile fields that arrive at the top level of the response are copied onto
                    // the UserView, so the view receives them in one object. A null UserView is
                    // still passed to setUserView.
                    if (userView != null) {
                        userView.setNotesCount(respContent.getNotesCount());
                        userView.setUserQACount(respContent.getUserQACount());
                        userView.setMsgPrivilege(respContent.getMsgPrivilege());
                        userView.isShowFirstFollow = respContent.isShowFirstFollow;
                        userView.isShowFollowGetBei = respContent.isShowFollowGetBei;
                        userView.setMyUserInfoState(respContent.getMyUserInfoState());
                        userView.setVoiceView(respContent.getVoiceView());
                    }
                    getView().setUserView(userView);
                }
            } else if ("/user/getPhotosV2.dx".equals(url)) {
                if (response instanceof OneGetUserPhotosResponse) {
                    getView().setPhotos((OneGetUserPhotosResponse) response);
                }
            } else if ("/user/getPrivatePhotos.dx".equals(url)) {
                if (response instanceof OneGetUserPhotosResponse) {
                    getView().setSecretPhotos((OneGetUserPhotosResponse) response);
                }
            } else if ("/relationship/getFollowStatus.dx".equals(url)) {
                if (response instanceof RelationShipStatusResponse) {
                    getView().setRelationShip((RelationShipStatusResponse) response);
                }
            } else if ("/relationship/modifyBlackList.dx".equals(url)) {
                // The progress dialog is closed before the type check, so it closes even when the
                // reply is not a ModifyBlackListResponse.
                DialogUtils.closeProgressFragment();
                if (response instanceof ModifyBlackListResponse) {
                    // Status 1 means success. Any other status leads to the same onPullblackFail
                    // callback that onFailure uses for a failed request.
                    if (response.getStatus() == 1) {
                        getView().onPullblackSuccess();
                    } else {
                        getView().onPullblackFail();
                    }
                }
            } else if ("/relationship/modifyReportList.dx".equals(url)) {
                if (response instanceof CommonResponse) {
                    CommonResponse commonResponse = (CommonResponse) response;
                    if (commonResponse.getStatus() == 1) {
                        getView().onReportSuccess();
                    } else {
                        getView().onReportFail((CommonResponse) response);
                    }
                }
            }
        }

        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException ex) {
        // Only the blacklist request has failure handling here. A failed profile, photo,
        // follow-status or report request produces no view callback from this class.
        if ("/relationship/modifyBlackList.dx".equals(url) && isViewAttached()) {
            DialogUtils.closeProgressFragment();
            getView().onPullblackFail();
        }
        return super.onFailure(url, ex);
    }

    /**
     * Unlike the other requests, this one calls modifyReportList on the NetworkDataApi class
     * itself rather than on getInstance(). Its reply is handled under the modifyReportList URL in
     * onSuccess.
     */
    public void report(int reportType, String lookUserId, String description) {
        NetworkDataApi.modifyReportList(reportType, lookUserId, description, this);
    }
}
