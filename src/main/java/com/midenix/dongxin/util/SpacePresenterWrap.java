/*
 * Implements every ISpaceView callback with an empty body. A subclass can then override only the
 * callbacks it needs, and all the others quietly do nothing.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.model.bean.CollectView;
import com.midenix.dongxin.model.bean.CommonQAView;
import com.midenix.dongxin.model.bean.TalkUserAnswer;
import com.midenix.dongxin.model.bean.UserReceiveGiftView;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.DynamicTopicListResponse;
import com.midenix.dongxin.model.response.GetILikeUserInfoResponse;
import com.midenix.dongxin.model.response.GetMedalListResponse;
import com.midenix.dongxin.model.response.GetMoodLabelResponse;
import com.midenix.dongxin.model.response.GetTopicListNewResponse;
import com.midenix.dongxin.model.response.InterestedPersonResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.view.ISpaceView;

import java.util.List;

/**
 * Used directly, an instance discards every result and failure it is handed, so no error reaches
 * the user unless a subclass overrides the matching callback.
 */
public class SpacePresenterWrap implements ISpaceView {
    @Override
    public void refreshUserInfo(UserView userView) {

    }

    @Override
    public void onGetUserInfoServerError() {

    }

    @Override
    public void onUpdateUserSignSuccess() {

    }

    @Override
    public void onUpdateUserSignFail() {

    }

    @Override
    public void onSayHiSuccess() {

    }

    @Override
    public void onSayHiFail() {

    }

    @Override
    public void onSendMsgSuccess() {

    }

    @Override
    public void onSendMsgFail() {

    }

    @Override
    public void onScoreSuccess() {

    }

    @Override
    public void onScoreFail() {

    }

    @Override
    public void onCollectSuccess() {

    }

    @Override
    public void onCollectFail() {

    }

    /**
     * Scroll requests are dropped here; a screen that depends on scrolling must override both
     * smoothSrollBy and smoothSrollTo.
     */
    @Override
    public void smoothSrollBy(int offset) {

    }

    @Override
    public void smoothSrollTo(int y) {

    }

    /**
     * The list argument is ignored; overriding is the only way to show the loaded Q&A items.
     */
    @Override
    public void refreshOnGetCommonQAList(List<CommonQAView> commonQAViewes) {

    }

    @Override
    public void refreshMeCollect(List<CollectView> collectViewes) {

    }

    @Override
    public void onUploadUserIconSuccess(int icon_id) {

    }

    @Override
    public void onUploadUserIconFail() {

    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onReportFail(CommonResponse response) {

    }

    @Override
    public void onPullblackSuccess() {

    }

    @Override
    public void onPullblackFail() {

    }

    /**
     * Both the gift list and the accompanying score are discarded unless this is overridden.
     */
    @Override
    public void refreshUserReceiveGiftView(List<UserReceiveGiftView> userReceiveGiftViewes, int score) {

    }

    @Override
    public void onGetUserReceiveGiftViewFail() {

    }

    @Override
    public void refreshGetMedalList(GetMedalListResponse response) {

    }

    @Override
    public void onGetCollectNum(int count) {

    }

    /**
     * Success and failure callbacks come in pairs; overriding only the success side leaves
     * failures silent.
     */
    @Override
    public void onGetPhotosSuccess(OneGetUserPhotosResponse response) {

    }

    @Override
    public void onGetPhotosFailure() {

    }

    @Override
    public void onGetMoodLabelSuccess(GetMoodLabelResponse response) {

    }

    @Override
    public void onGetMoodLabelFailure() {

    }

    /**
     * The index that comes with the answer is ignored here as well.
     */
    @Override
    public void onGetEditorQuestionSuccess(TalkUserAnswer answer, int index) {

    }

    @Override
    public void onGetEditorQuestionFailure() {

    }

    @Override
    public void onGetRelationShipStatusSuccess(RelationShipStatusResponse response) {

    }

    @Override
    public void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse response) {

    }

    @Override
    public void onGetILikeUserInfoFailure() {

    }

    @Override
    public void onInterestedPersonSuccess(InterestedPersonResponse response) {

    }

    @Override
    public void onInterestedPersonFailure() {

    }

    /**
     * Topic loading has no failure callback in this interface, so only these two results can be
     * handled.
     */
    @Override
    public void onLoadAllTopic(GetTopicListNewResponse getAllTopicListResponse) {

    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse getTopicListResponse) {

    }
}
