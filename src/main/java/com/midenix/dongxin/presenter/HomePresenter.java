/*
 * Connects a home view to NetworkDataApi calls and handles their replies in onSuccess by URL. Only
 * three replies reach the view or the app. The addInvitation reply goes to pinResponse. A
 * successful manPublishDate reply shows a toast and posts a DatingCityRefreshEvent. The
 * isFirstPublicDate reply goes to loadFirstPublishDate, and every other matched URL is accepted
 * without action. handleFirstLogin and handleSecondLogin read the current user's per-day login
 * count from preferences and act only on counts of 1 and 2.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.event.DatingCityRefreshEvent;
import com.midenix.dongxin.model.response.FirstPublishDateResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.view.IHomeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends Presenter {

    private static final String logTag = HomePresenter.class.getSimpleName();
    private IHomeView view;

    public HomePresenter(IHomeView view) {
        this.view = view;
    }

    public void getVisitorCount(long since) {
        // The reply matches a branch in onSuccess but is not passed to the view.
        NetworkDataApi.getVisitorCount(since, this);
    }

    public void getTopicList(int listType) {
    }

    public void addInvitation(String content) {
        NetworkDataApi.getInstance();
        // The reply to this call is the only one forwarded to the view's pinResponse.
        NetworkDataApi.addInvitation(content, this);
    }

    public void getMyInvitationStatus() {
        NetworkDataApi.getMyInvitationStatus(this);
    }

    public void getDefaultTopic(int topicId) {
        NetworkDataApi.getInstance().getListByTopicId(topicId, this);
    }

    public void getAllTopic() {
        NetworkDataApi.getAllTopic(this);
    }

    public void selectLable(ArrayList<Integer> labelIds, int type,int firstTime) {
        NetworkDataApi.selectLable(labelIds,type,firstTime,this);
    }
    public void manPublishDatePower(int type,int recommendType) {
    }
    public void hadAddDateTemp() {
        NetworkDataApi.hadAddDateTemp(this);
    }
    public void isFirstPublicDate(){
        NetworkDataApi.isFirstPublicDate(this);
    }

    @Override
    public boolean onStart(String url) {
        // Returns true without calling the parent, so the parent's start handling is skipped for
        // every request.
        return true;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // A reply the parent handles returns here before any URL branch is checked.
        if (super.onSuccess(url, baseResponse)) return true;
        if (url.equals("/dynamic/getTopicList.dx")) {

        } else if (url.equals("/user/loginGuide.dx")) {

        } else if (url.equals("/space/getVisitorCount.dx")) {

        } else if (url.equals("/dynamic/getListByTopicId.dx")) {

        } else if (url.equals("/topic/getAllTopic.dx")) {

        } else if (url.equals("/confidante/addInvitation.dx")) {
            view.pinResponse(baseResponse);
        } else if (url.equals("/confidante/getMyInvitationStatus.dx")) {

        } else if (url.equals("/lightTouch/openAuto.dx")) {
            if (baseResponse.isSuccessful()) {

            } else {

            }
        } else if (url.equals("/plugin/yuehui/selectLabel.dx")) {
            if (baseResponse.isSuccessful()) {

            } else {

            }
        } else if (url.equals("/plugin/yuehui/manPublishDate.dx")) {
            if (baseResponse.isSuccessful()) {
                UIUtils.showToast("强力推荐成功");
                EventBus.getDefault().post(new DatingCityRefreshEvent());
            } else {

            }
        } else if (url.equals("/plugin/yuehui/hadAddDateTemp.dx")) {

        } else if (url.equals("/plugin/yuehui/isFirstPublicDate.dx")) {
            // The cast assumes the API delivers a FirstPublishDateResponse for this URL.
            FirstPublishDateResponse response = (FirstPublishDateResponse) baseResponse;
            view.loadFirstPublishDate(response);
        }
        // Every URL counts as handled, including ones not listed above.
        return true;
    }

    public void handleSecondLogin() {
        LogUtil.e("GUIDE_TEST_logincount", "" + SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()));
        // The three notification-table calls run only when the count is exactly 2; counts of 1 or
        // 3 do nothing.
        if (SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()) == 2) {
            NotifyContract.findCountByReadState(UIUtils.getContext(), "0", "1");
            NotifyContract.findAttendCountByReadStateNew(UIUtils.getContext());
            NotifyContract.asycDeleteByIdNoNotify(UIUtils.getContext(), "2102");
        }
    }

    /**
     * 处理第一次登录
     */
    public void handleFirstLogin() {
        // Only the day's first login goes further; later logins that day skip both reporting and
        // saving.
        if (SharePreferenceUtil.getLoginCountByDay(MyApplication.getInstance().getUser_2().getUserId()) == 1) {
            //如果上次第一次登录的时间不为空,则上报
            if (SharePreferenceUtil.getLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId()) != 0) {
                // For sex 1 nothing is sent; any other value reports the saved first-login time
                // through loginGuide, whose reply matches an empty branch in onSuccess.
                if (MyApplication.getInstance().getUserView().getSex() == 1) {

                } else {
                    NetworkDataApi.loginGuide(SharePreferenceUtil.getLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId()), this);
                }
            } else {
                //第一次登录不上报,更新上次第一次登录的时间为当前的时间
                SharePreferenceUtil.saveLastFirstLoginTime(MyApplication.getInstance().getUser_2().getUserId());
            }
        }
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (url.equals("/dynamic/getListByTopicId.dx")) {
        }
        // Every failure is passed to the parent's handling.
        return super.onFailure(url, error);
    }
}
