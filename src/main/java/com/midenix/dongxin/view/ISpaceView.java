/*
 * Callbacks through which a user's space page receives the results of its requests: topics,
 * collections, received gifts, profile, mood label, relationship status, photos, medals,
 * questions, and actions such as saying hi, scoring, blocking, collecting, reporting and
 * messaging. Most results come as a success and failure pair, where the success side carries the
 * response or list to show. Two scroll methods let the caller move the page.
 */
package com.midenix.dongxin.view;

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

import java.util.List;

/**
 * @包名 com.midenix.dongxin.view
 */
public abstract interface ISpaceView {

    /**
     * 加载默认主题列表
     *
     * @param response
     */
    void onLoadDefaultTopic(DynamicTopicListResponse response);

    /**
     * 加载所有主题列表
     *
     * @param response
     */
    void onLoadAllTopic(GetTopicListNewResponse response);

    void refreshMeCollect(List<CollectView> collects);

    /**
     * Scrolls by an offset; smoothSrollTo below targets a position instead.
     */
    void smoothSrollBy(int by);

    void smoothSrollTo(int position);

    /**
     * The count comes in the same call as the gift list, so both refresh together.
     */
    void refreshUserReceiveGiftView(List<UserReceiveGiftView> recGifts, int conversNum);

    void onGetUserInfoServerError();

    void onGetUserReceiveGiftViewFail();

    void refreshUserInfo(UserView userView);

    void onGetMoodLabelSuccess(GetMoodLabelResponse response);

    void onGetMoodLabelFailure();

    void onGetRelationShipStatusSuccess(RelationShipStatusResponse reponse);

    void onGetPhotosSuccess(OneGetUserPhotosResponse response);

    void onGetPhotosFailure();

    void onGetCollectNum(int num);

    /**
     * The answer comes with itemPosition, so the implementer can update just that item.
     */
    void onGetEditorQuestionSuccess(TalkUserAnswer answer, int itemPosition);

    void onGetEditorQuestionFailure();

    void refreshGetMedalList(GetMedalListResponse response);

    void onInterestedPersonSuccess(InterestedPersonResponse response);

    void onInterestedPersonFailure();

    void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse response);

    void onGetILikeUserInfoFailure();

    void onSayHiSuccess();

    void onSayHiFail();

    void onUpdateUserSignSuccess();

    void onUpdateUserSignFail();


    void onScoreSuccess();

    void onScoreFail();

    void onPullblackSuccess();

    void onPullblackFail();

    void refreshOnGetCommonQAList(List<CommonQAView> views);

    void onCollectSuccess();

    void onCollectFail();

    void onReportSuccess();

    /**
     * The only failure callback here that is handed the server response.
     */
    void onReportFail(CommonResponse response);

    void onSendMsgSuccess();

    void onSendMsgFail();

    void onUploadUserIconFail();

    /**
     * Unlike its failure counterpart, success reports a position.
     */
    void onUploadUserIconSuccess(int position);
}
