/*
 * Turns profile-screen actions into network requests through an ISpaceModel or NetworkDataApi,
 * passing this presenter as the callback. Replies come back through onSuccess or onFailure, which
 * match the endpoint tag and call the matching ISpaceView method. sayHi, collect and score first
 * store the peer id, nick name and avatar in fields. After a success reply, insertSentMessage
 * reads those fields on a background pool to write a sent-message row. sendMsg stores only the
 * name and avatar and hands the peer id to a SendMsgTask, which writes a local row first and sends
 * afterwards. upload keeps the file path so the success handler can update the cached and stored
 * portrait.
 */
package com.midenix.dongxin.presenter;

import android.os.AsyncTask;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageContract;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.ISpaceModel;
import com.midenix.dongxin.model.bean.MessageView;
import com.midenix.dongxin.model.bean.TalkUserAnswer;
import com.midenix.dongxin.model.bean.UserReceiveGiftView;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.impl.SpaceModelImpl;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.DynamicTopicListResponse;
import com.midenix.dongxin.model.response.ExtendUserInfoResponse;
import com.midenix.dongxin.model.response.GetCollectNumResponse;
import com.midenix.dongxin.model.response.GetCommonQAListResponse;
import com.midenix.dongxin.model.response.GetILikeUserInfoResponse;
import com.midenix.dongxin.model.response.GetMeCollectResponse;
import com.midenix.dongxin.model.response.GetMedalListResponse;
import com.midenix.dongxin.model.response.GetMoodLabelResponse;
import com.midenix.dongxin.model.response.GetTopicListNewResponse;
import com.midenix.dongxin.model.response.GetUserInfoResponse;
import com.midenix.dongxin.model.response.GetUserReceiveGiftListResponse;
import com.midenix.dongxin.model.response.GetUserTalkQaResponse;
import com.midenix.dongxin.model.response.InterestedPersonResponse;
import com.midenix.dongxin.model.response.ModifyBlackListResponse;
import com.midenix.dongxin.model.response.OneGetMeUserInfoResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.model.response.UpLoadIconResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.ISpaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Request methods and the two dispatchers share the private fields declared further down, so a
 * reply is handled with whatever values the most recent request call left there.
 */
public class SpacePresenter extends Presenter {

    /**
     * Receives every result callback; only the getMeUserInfo success branch and onFailure check it
     * for null.
     */
    private ISpaceView view;
    /**
     * Created in the constructor and never replaced, so request methods that use it can call it
     * directly.
     */
    private ISpaceModel model;

    public SpacePresenter(ISpaceView view) {
        model = new SpaceModelImpl();
        this.view = view;
    }

    /**
     * Returns true in all cases once it runs. When the base Presenter's onSuccess returns true,
     * the two user-info tags get onGetUserInfoServerError and no other tag gets any callback.
     * Otherwise the error code picks the branch, and only the default branch matches the tag to a
     * handler.
     */
    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        // The base class decides first; the tag-specific parsing below runs only when it returns
        // false.
        if (super.onSuccess(tag, object)) {

            if ("/space/getMeUserInfo.dx".equals(tag)) {
                view.onGetUserInfoServerError();
            } else if ("/space/getUserInfo1.dx".equals(tag)) {
                view.onGetUserInfoServerError();
            }

        } else {
            // Codes -301, -31 and -27 end the dispatch with no view callback, so a reply carrying
            // one of them never reaches the tag handlers in the default branch.
            switch (object.getErrorCode()) {
                // Only an uploadIcon reply shows the toast here; any other tag with this code is
                // dropped silently.
                case -301:
                    if ("/user/uploadIcon.dx".equals(tag)) {
                        UIUtils.showToastSafe("\u4eca\u5929\u5df2\u7ecf\u4e0a\u4f205\u6b21\u4e86");
                    }
                    break;
                case -31:
                    break;
                case -27:
                    break;
                // Every tag handler below first checks the reply type with instanceof, except the
                // two topic tags at the end. A reply of an unexpected type therefore usually ends
                // with no callback at all.
                default:

                    if ("/space/getMeUserInfo.dx".equals(tag)) {

                        // The counts come in the response next to the UserView, not inside it, so
                        // they are copied onto the view object before anyone reads it.
                        if (object instanceof OneGetMeUserInfoResponse) {
                            OneGetMeUserInfoResponse getUserInfoResponse = ((OneGetMeUserInfoResponse) object);
                            UserView userView = ((OneGetMeUserInfoResponse) object).getUserView();
                            if (userView != null) {
                                userView.setNotesCount(getUserInfoResponse.getNotesCount());
                                userView.setUserQACount(getUserInfoResponse.getUserQACount());
                                userView.setVisitNum(getUserInfoResponse.getVisitNum());
                                userView.setVisitUnReadNum(getUserInfoResponse.getVisitUnReadNum());


                                // The signed-in user's view is published globally; the other-user
                                // branch below keeps its result only in this presenter.
                                MyApplication.getInstance().setUserView(userView);
                            }
                            if (view != null) {
                                // Runs even when userView is null, so the view must accept a null
                                // refresh.
                                view.refreshUserInfo(userView);
                            }
                        }

                    } else if ("/space/getUserInfo1.dx".equals(tag)) {

                        // Same copying as the signed-in branch, plus the message privilege, the
                        // two show flags and the info state, which only this response carries.
                        if (object instanceof GetUserInfoResponse) {
                            GetUserInfoResponse getUserInfoResponse = ((GetUserInfoResponse) object);
                            UserView userView = getUserInfoResponse.getUserView();
                            if (userView != null) {
                                userView.setNotesCount(getUserInfoResponse.getNotesCount());
                                userView.setUserQACount(getUserInfoResponse.getUserQACount());
                                userView.setMsgPrivilege(getUserInfoResponse.getMsgPrivilege());
                                userView.isShowFirstFollow = getUserInfoResponse.isShowFirstFollow;
                                userView.isShowFollowGetBei = getUserInfoResponse.isShowFollowGetBei;
                                // Keeps the last other-user view fetched by this presenter; it is
                                // not stored on the application.
                                this.userView = userView;
                                userView.setMyUserInfoState(getUserInfoResponse.getMyUserInfoState());
                            }
                            view.refreshUserInfo(userView);
                        }

                    } else if ("/space/updateUserSign.dx".equals(tag)) {
                        if (object instanceof CommonResponse) {
                            CommonResponse commonReponse = (CommonResponse) object;
                            // Status 1 is the only value treated as success; any other status, or
                            // a different response type, gives the fail callback or no callback.
                            if (commonReponse.getStatus() == 1) {
                                view.onUpdateUserSignSuccess();
                            } else {
                                view.onUpdateUserSignFail();
                            }
                        }

                    } else if ("/msg/sayHi.dx".equals(tag)) {   //招呼
                        if (object instanceof SendMsgResponse) {
                            SendMsgResponse response = (SendMsgResponse) object;
                            if (response.getMsgId() != null) {
                                view.onSayHiSuccess();
                                // receiveId, nickName and avatar were set by sayHi before the
                                // request, so the stored row describes that peer. The msgType
                                // string marks the row as a say-hi.
                                insertSentMessage(receiveId, response, "7");
                            } else {
                                view.onSayHiFail();
                            }
                            if (IntentUtils.actionIntercept(response.getErrorCode())) {
                                view.onSayHiFail();
                            }
                        }


                    } else if ("/space/extendUserInfo.dx".equals(tag)) {
                        // Unlike most branches this also requires isSuccessful(); a failed reply
                        // leaves the stored interests unchanged and calls nothing on the view.
                        if (object.isSuccessful() && object instanceof ExtendUserInfoResponse) {
                            ExtendUserInfoResponse response = (ExtendUserInfoResponse) object;
                            // Only application state is updated; no view callback follows.
                            MyApplication.getInstance().setUserInterests(response.getUserInterestList());
                        }


                    } else if ("/relationship/getFollowStatus.dx".equals(tag)) {

                        if (object instanceof RelationShipStatusResponse) {
                            RelationShipStatusResponse relationShipStatusResponse = (RelationShipStatusResponse) object;
                            LogUtil.e("relationShipPresenter:" + relationShipStatusResponse.toString());
                            // The whole response object is handed over; the view reads the status
                            // fields itself.
                            view.onGetRelationShipStatusSuccess(relationShipStatusResponse);
                        }
                    } else if ("/relationship/modifyBlackList.dx".equals(tag)) {
                        if (object instanceof ModifyBlackListResponse) {
                            // Shares its success and fail callbacks with the saveBlackList branch,
                            // so the view cannot tell which of the two requests finished.
                            if (((ModifyBlackListResponse) object).getStatus() == 1) {
                                view.onPullblackSuccess();
                            } else {
                                view.onPullblackFail();
                            }
                        }

                    } else if ("/relationship/modifyReportList.dx".equals(tag)) {  //执行操作

                        // Reports sent by report() come back under this tag; the reportUser tag
                        // below reaches the same two view callbacks.
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onReportSuccess();

                            } else {
                                view.onReportFail(response);
                            }
                        }


                    } else if ("/report/reportUser.dx".equals(tag)) {  //举报
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onReportSuccess();

                            } else {
                                view.onReportFail(response);
                            }
                        }


                    } else if ("/score/score.dx".equals(tag)) {   //评分
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onScoreSuccess();
                                // Uses the peer fields stored by score(); type "6" marks the row
                                // as a score.
                                insertSentMessage(receiveId, response, "6");

                            } else {
                                view.onScoreFail();
                            }
                        }

                    } else if ("/space/collect.dx".equals(tag)) {  //收藏
                        if (object instanceof CommonResponse) {
                            CommonResponse response = (CommonResponse) object;
                            if (response.getStatus() == 1) {
                                view.onCollectSuccess();
                                // Uses the peer fields stored by collect(); type "2" marks the row
                                // as a collect.
                                insertSentMessage(receiveId, response, "2");

                            } else {
                                view.onCollectFail();
                            }
                        }

                    } else if ("/qa/getCommonQAList.dx".equals(tag)) {
                        if (object instanceof GetCommonQAListResponse) {
                            GetCommonQAListResponse listResponse = (GetCommonQAListResponse) object;
                            view.refreshOnGetCommonQAList(listResponse.getCommonQAList());
                        }

                    } else if ("/space/saveBlackList.dx".equals(tag)) {
                        // Reply to pullBlack(); status 1 is the only success value.
                        if (object instanceof CommonResponse) {
                            if (((CommonResponse) object).getStatus() == 1) {
                                view.onPullblackSuccess();
                            } else {
                                view.onPullblackFail();
                            }
                        }

                    } else if ("/space/getMeCollect.dx".equals(tag)) {
                        if (object instanceof GetMeCollectResponse) {
                            GetMeCollectResponse response = (GetMeCollectResponse) object;
                            view.refreshMeCollect(response.getUserViewList());
                        }


                    } else if ("/user/uploadIcon.dx".equals(tag)) {

                        if (object instanceof UpLoadIconResponse) {
                            final UpLoadIconResponse iconResponse = (UpLoadIconResponse) object;
                            // The upload result uses its own isSucceed flag, where the other
                            // branches use getStatus().
                            if (iconResponse.getIsSucceed() == 1) {
                                view.onUploadUserIconSuccess(iconResponse.getGiveFlower());
                                // Clears the shared selected-image list once the upload succeeds,
                                // so a later pick starts from an empty list.
                                Constants.mSelectedImage.clear();
                                // The cached user objects and the content-provider write run on
                                // the single-thread pool, off the thread that called onSuccess.
                                ThreadManager.getSinglePool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // uploadPath was set by upload() before the request, so it
                                        // names the file this reply belongs to. The in-memory user
                                        // is updated before the database write below, which reads
                                        // those same values.
                                        MyApplication.getInstance().getUser_2().setPortrait_path(uploadPath);
                                        MyApplication.getInstance().getUser_2().setUseStatus(0);
                                        UserView userView = MyApplication.getInstance().getUserView();
                                        if (userView != null) {
                                            userView.setUserIcon(uploadPath);
                                            userView.setIconStatus(0);
                                        }
                                        // Persists the portrait path and state held on getUser_2,
                                        // so it must come after the two setters above.
                                        OnePeanutContract.UserEntry.updatePortraitAndState(UIUtils.getContentResolver(), MyApplication.getInstance().getUser_2());
                                    }
                                });
                            } else {
                                view.onUploadUserIconFail();
                            }
                        }
                    } else if ("/recommend/sendPhotoNotes.dx".equals(tag)) {

                        // This tag is accepted but only logged; no view callback follows.
                        LogUtil.i(TAG, " \u4fee\u6539\u5b8c\u5934\u50cf\uff0c\u5b8c\u6210\u52a8\u6001\u66f4\u65b0 sendPhotoNotes");

                    } else if ("/space/getUserReceiveGiftList.dx".equals(tag)) {
                        // A reply of another type takes the fail branch; a null or empty list
                        // still counts as success with a total of 0.
                        if (object instanceof GetUserReceiveGiftListResponse) {
                            final List<UserReceiveGiftView> userReceiveGiftViewList = ((GetUserReceiveGiftListResponse) object).getUserReceiveGiftViewList();
                            // Duplicates are merged into a new list, but the kept objects are the
                            // response's own, so their gift counts are changed in place.
                            if (userReceiveGiftViewList != null && userReceiveGiftViewList.size() > 0) {

                                //统计，相同记录累加礼物个数
                                final List<UserReceiveGiftView> userReceiveGiftViewListSorted = new ArrayList<>();
                                // Two records merge when UserReceiveGiftView.equals says so. The
                                // first occurrence is kept, and each later equal record adds 1 to
                                // its count, whatever that record's own count is. Example: A, B,
                                // A, each with count 1, gives A with 2 and B with 1.
                                for (UserReceiveGiftView giftView : userReceiveGiftViewList) {
                                    if (userReceiveGiftViewListSorted.contains(giftView)) {
                                        UserReceiveGiftView existing = userReceiveGiftViewListSorted.get(userReceiveGiftViewListSorted.indexOf(giftView));
                                        existing.setGiftNum(existing.getGiftNum() + 1);
                                    } else {
                                        userReceiveGiftViewListSorted.add(giftView);
                                    }
                                }

                                //根据礼物个数 降序
                                Collections.sort(userReceiveGiftViewListSorted, new Comparator<UserReceiveGiftView>() {
                                    @Override
                                    public int compare(final UserReceiveGiftView user1, final UserReceiveGiftView user2) {
                                        // Sorts by gift count, largest first, with ties returning
                                        // 0. Collections.sort is stable, so ties keep
                                        // first-appearance order; A(2), B(1) stays A then B.
                                        return user1.getGiftNum() > user2.getGiftNum() ? -1 : user1.getGiftNum() == user2.getGiftNum() ? 0 : 1;
                                    }
                                });

                                // The second argument is the raw record count before merging, 3 in
                                // the A, B, A example, not the size of the merged list.
                                view.refreshUserReceiveGiftView(userReceiveGiftViewListSorted, userReceiveGiftViewList.size());
                            } else {
                                // Passes the original list, which may be null, with a count of 0.
                                view.refreshUserReceiveGiftView(userReceiveGiftViewList, 0);
                            }

                        } else {
                            view.onGetUserReceiveGiftViewFail();
                        }

                    } else if ("/space/getMedalList.dx".equals(tag)) {
                        if (object instanceof GetMedalListResponse) {
                            GetMedalListResponse medalResponse = (GetMedalListResponse) object;
                            view.refreshGetMedalList(medalResponse);
                        }

                    } else if ("/msg/getCollectNum.dx".equals(tag)) {
                        if (object instanceof GetCollectNumResponse) {
                            GetCollectNumResponse getCollectNumResponse = (GetCollectNumResponse) object;
                            // Only the total is forwarded; the rest of the response is dropped.
                            view.onGetCollectNum(getCollectNumResponse.getTotal());
                        }
                    } else if (tag.equals("/msg/sendMsg.dx")) {

                        // Reply to the request started by SendMsgTask.onPostExecute. A non-1
                        // status shows the failure toast, while status 1 with an empty msgId does
                        // nothing.
                        if (object != null && object instanceof SendMsgResponse) {
                            final SendMsgResponse sendResponse = (SendMsgResponse) object;
                            if (sendResponse.getStatus() == 1) {

                                // The server msgId is required because it is written into the
                                // local row together with the client id.
                                if (!StringUtil.isEmpty(sendResponse.getMsgId())) {
                                    LogUtil.i(TAG, "the msg send success and msdId =" + sendResponse.getMsgId()
                                            + "and _id =" + sendResponse.getClientMsgId());
                                    // The local row is looked up by the client id returned by the
                                    // model, set from the _id SendMsgTask got on insert. Its
                                    // status becomes 2, and the server's send time is stored.
                                    new AsyncTask() {
                                        @Override
                                        protected Object doInBackground(final Object[] params) {

                                            MessageContract.updateMsgStatus(MyApplication.getInstance().getContentResolver(), sendResponse.getMsgId(), sendResponse.getClientMsgId()
                                                    , 2, sendResponse.getSentTime());
                                            return null;
                                        }
                                    }.executeOnExecutor(ThreadManager.getShortPool().getPool());

                                    // The toast is posted right away and does not wait for the
                                    // database update above.
                                    UIUtils.showToastSafe("\u7eb8\u6761\u53d1\u9001\u6210\u529f");
                                }
                            } else {

                                LogUtil.i(TAG, "the msg send fail");
                                UIUtils.showToastSafe("\u7eb8\u6761\u53d1\u9001\u5931\u8d25");
                            }
                        }
                    } else if (tag.equals("/user/inviteUploadPhoto.dx")) {

                        // Status 1 gives the success toast, any other status the failure toast;
                        // there is no view callback for this tag.
                        if (object instanceof CommonResponse) {
                            if (((CommonResponse) object).getStatus() == 1) {
                                UIUtils.showToastSafe("\u9080\u8bf7\u6210\u529f");
                            } else {

                                UIUtils.showToastSafe("\u9080\u8bf7\u5931\u8d25");
                            }
                        }
                    } else if ("/user/getPhotosV2.dx".equals(tag)) {
                        if (object instanceof OneGetUserPhotosResponse) {
                            view.onGetPhotosSuccess((OneGetUserPhotosResponse) object);
                        }
                    } else if ("/user/getMoodLabel.dx".equals(tag)) {
                        if (object instanceof GetMoodLabelResponse) {
                            view.onGetMoodLabelSuccess((GetMoodLabelResponse) object);
                        }
                    } else if ("/qa/getUserTalkQa.dx".equals(tag)) {
                        // Failure is reported when the reply has the wrong type, is unsuccessful,
                        // or holds a null or empty list.
                        if (object != null && object instanceof GetUserTalkQaResponse) {

                            GetUserTalkQaResponse userTalkResponse = (GetUserTalkQaResponse) object;
                            List<TalkUserAnswer> talkUserAnswerList = userTalkResponse.getContent();

                            if (userTalkResponse.isSuccessful() && talkUserAnswerList != null && talkUserAnswerList.size() > 0) {

                                // Counts entries whose answer is non-empty. Example: three
                                // questions with two answered sends the first entry and 2.
                                int answerededTalkUserAnswerNum = 0;
                                for (TalkUserAnswer talkUserAnswer : talkUserAnswerList) {

                                    if (!StringUtils.isEmpty(talkUserAnswer.getAnswer())) {
                                        answerededTalkUserAnswerNum++;
                                    }
                                }
                                // Only the first entry is passed on, with the answered count for
                                // the whole list.
                                view.onGetEditorQuestionSuccess(talkUserAnswerList.get(0), answerededTalkUserAnswerNum);
                            } else {
                                view.onGetEditorQuestionFailure();
                            }
                        } else {
                            view.onGetEditorQuestionFailure();
                        }
                    } else if ("/space/getILikeUserInfo.dx".equals(tag)) {
                        // Any reply of another type counts as failure here, without checking
                        // isSuccessful().
                        if (object != null && object instanceof GetILikeUserInfoResponse) {
                            view.onGetILikeUserInfoSuccess((GetILikeUserInfoResponse) object);
                        } else {
                            view.onGetILikeUserInfoFailure();
                        }
                    } else if ("/space/interestedPerson.dx".equals(tag)) {
                        // Needs both isSuccessful() and the right type; otherwise the failure
                        // callback runs.
                        if (object != null && object.isSuccessful() && object instanceof InterestedPersonResponse) {
                            view.onInterestedPersonSuccess((InterestedPersonResponse) object);
                        } else {
                            view.onInterestedPersonFailure();
                        }
                    } else if (tag.equals("/topic/getAllTopic.dx")) {
                        // This branch and the next cast without an instanceof check, so the reply
                        // must already have the matching response type.
                        GetTopicListNewResponse topicsResponse = (GetTopicListNewResponse) object;
                        view.onLoadAllTopic(topicsResponse);
                    } else if (tag.equals("/dynamic/getListByTopicId.dx")) {
                        DynamicTopicListResponse topicsResponse = (DynamicTopicListResponse) object;
                        view.onLoadDefaultTopic(topicsResponse);
                    } else {
                        // Unmatched tags are only logged; they still make the method return true.
                        LogUtil.i(TAG, "the tag is not expected");
                    }
                    break;
            }

        }
        // The return value is true on every path once the method runs.
        return true;
    }

    /**
     * Returns false with no callback when the view is gone, and true in every other case. Tags not
     * named in either chain are only logged.
     */
    @Override
    public boolean onFailure(String tag, HttpException exception) {
        if (view == null) {
            return false;
        }
        // The first switch covers the user-info, blacklist and sendMsg tags, whether or not
        // the code is 500. The chain after it runs for every code, so each of those tags gets
        // exactly one failure callback.
        switch (exception.code) {
            case 500:
                if ("/space/getMeUserInfo.dx".equals(tag)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/getUserInfo1.dx".equals(tag)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/saveBlackList.dx".equals(tag)) {
                    view.onPullblackFail();
                } else if ("/msg/sendMsg.dx".equals(tag)) {
                    view.onSendMsgFail();
                }
                break;
            default:
                if ("/space/getMeUserInfo.dx".equals(tag)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/getUserInfo1.dx".equals(tag)) {
                    view.onGetUserInfoServerError();
                } else if ("/space/saveBlackList.dx".equals(tag)) {
                    view.onPullblackFail();
                } else if ("/msg/sendMsg.dx".equals(tag)) {

                    view.onSendMsgFail();
                }
                break;
        }
        // These tags are reached for any error code. The report tags pass null where a success
        // path would pass the response, so onReportFail must accept null.
        if ("/report/reportUser.dx".equals(tag)) {   //举报
            view.onReportFail(null);
        } else if ("/user/getPhotosV2.dx".equals(tag)) {
            view.onGetPhotosFailure();
        } else if ("/user/getMoodLabel.dx".equals(tag)) {
            view.onGetMoodLabelFailure();
        } else if ("/qa/getUserTalkQa.dx".equals(tag)) {
            view.onGetEditorQuestionFailure();
        } else if ("/relationship/modifyReportList.dx".equals(tag)) {
            view.onReportFail(null);
        } else if ("/space/getILikeUserInfo.dx".equals(tag)) {
            view.onGetILikeUserInfoFailure();
        } else if ("/space/interestedPerson.dx".equals(tag)) {//感兴趣的人
            view.onInterestedPersonFailure();
        }
        // Logged for every failure, including tags that got no callback.
        LogUtil.i(TAG, "onFailure errorCode=" + exception);

        return true;
    }


    //在本地消息库中插入一条已发送的消息
    private void insertSentMessage(final String receiveId, final BaseResponse response, final String msgType) {
        // Runs the insert on the short pool and returns the new row id from doInBackground. The id
        // is not used, because onPostExecute is empty. The peer fields are read on that background
        // thread when it runs, not when this method is called.
        new AsyncTask() {
            @Override
            protected Object doInBackground(final Object[] params) {

                LogUtil.i(TAG, "insert msg into db start");
                MessageView messageView = new MessageView();
                // Depends on the signed-in user in MyApplication; an empty id is only logged and
                // the row is still written with it.
                String myId = MyApplication.getInstance().getUser_2().getUserId();
                if (StringUtil.isEmpty(myId)) {
                    LogUtil.i(TAG, "my userId is null");
                }
                LogUtil.i(TAG, "the receiveId = " + receiveId + "my id =" + myId);
                messageView.setSendId(myId);
                messageView.setReceiveId(receiveId);
                // The stored content is a fixed prefix joined to the server's message text.
                messageView.setContent("\u6211" + response.getMessage());
                messageView.setMsgType(msgType);
                messageView.setMsgStatus(2);
                // The send time and content id come from the server response, not the device
                // clock.
                messageView.setSendTime(response.getSendTime());
                messageView.setMsgContentId(response.getMsgContentId());
                // Avatar and nick name are the values stored by the sayHi, collect or score call
                // that started this request.
                messageView.setAvatar(avatar);
                messageView.setNickName(nickName);
                Object thisMsgId = MessageContract.InsertMsg(MyApplication.getInstance().getContentResolver(), messageView);
                return thisMsgId;
            }

            @Override
            protected void onPostExecute(final Object result) {


            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }


    /**
     * Set by the getUserInfo1 success branch; it holds the last other user fetched through this
     * presenter.
     */
    private UserView userView;
    /**
     * Written by upload() and read by the upload success runnable, so the path must be set before
     * the request goes out.
     */
    private String uploadPath;
    /**
     * Peer id for insertSentMessage; sayHi, collect and score set it, while sendMsg passes its
     * peer id through SendMsgTask instead.
     */
    private String receiveId;
    /**
     * Used for rows from both insertSentMessage and SendMsgTask; sendMsg sets it as well.
     */
    private String nickName;
    private String avatar;

    /**
     * Writes the outgoing note to the local store first, then sends it with the row id so the
     * reply can find that row later. Being an inner class, it reads the presenter's model and peer
     * fields.
     */
    final class SendMsgTask extends AsyncTask {

        /**
         * Filled in doInBackground and read in onPostExecute; it stays null only if the background
         * step failed before creating it.
         */
        MessageView message = null;

        @Override
        protected Object doInBackground(final Object[] params) {

            // Expects exactly two String parameters, receiver id then text, in the order sendMsg
            // passes them. Any other type throws ClassCastException here.
            String[] parameters = {(String) params[0], (String) params[1]};
            LogUtil.i(TAG, "insert msg into db start");
            message = new MessageView();
            String myId = MyApplication.getInstance().getUser_2().getUserId();
            if (StringUtil.isEmpty(myId)) {
                LogUtil.i(TAG, "my userId is null");
            }
            LogUtil.i(TAG, "the receiveId = " + parameters[0] + "my id =" + myId);
            message.setSendId(myId);
            message.setReceiveId(parameters[0]);
            message.setContent(parameters[1]);
            message.setMsgType("12");
            // Status 1 marks the row before sending; the sendMsg success branch later rewrites it
            // to 2.
            message.setMsgStatus(1);
            // Uses the device clock here; the server's send time replaces it once the reply
            // arrives.
            message.setSendTime(System.currentTimeMillis());
            message.setNickName(nickName);
            message.setAvatar(avatar);
            // The content provider's result is returned so onPostExecute can send it as the client
            // message id.
            Object thisMsgId = MessageContract.InsertMsg(MyApplication.getInstance().getContentResolver(), message);
            return thisMsgId;
        }

        /**
         * Runs on the main thread after the insert. It casts the result to Integer, so the insert
         * must return an Integer.
         */
        @Override
        protected void onPostExecute(final Object result) {

            Integer _id = (Integer) result;
            LogUtil.i(TAG, "insert msg into db end and id =" + _id);
            // Passes SpacePresenter.this so the reply comes back as the sendMsg.dx tag in
            // onSuccess.
            if (model != null && message != null)
                model.sendMsg(_id, message.getReceiveId(), null, message.getContent(), SpacePresenter.this);

        }
    }

    /**
     * 获取用户图片信息
     *
     * @param userId
     */
    public void getPhotos(String userId) {
        // An empty id sends nothing and no callback follows. A non-numeric id throws
        // NumberFormatException from parseLong, which is not caught here.
        if (!StringUtil.isEmpty(userId)) {
            model.getPhotos(Long.parseLong(userId), this);
        }
    }

    /**
     * Same guard as getPhotos; the reply arrives under getMoodLabel.dx.
     */
    public void getMoodLabel(String userId) {
        if (!StringUtil.isEmpty(userId)) {
            model.getMoodLabel(Long.parseLong(userId), this);
        }
    }


    /**
     * Passes its arguments through unchanged with no checks; paging values are left to the model.
     */
    public void getCommonQAList(String myId, int pageNo, int pageSize) {


        model.getCommonQAList(myId, pageNo, pageSize, this);

    }

    /**
     * The reply arrives under getMeCollect.dx as a list of user views.
     */
    public void getMeCollect(int page, int pageSize) {

        model.getMeCollect(page, pageSize, this);
    }

    /**
     * Asks for gift images sized to 80 dp converted to pixels for both dimensions, so the size
     * follows the screen density.
     */
    public void getUserReceiveGiftList(String userId) {
        NetworkDataApi.getInstance().getUserReceiveGiftList(userId, UIUtils.dip2px(80), UIUtils.dip2px(80), this);
    }

    /**
     * The whole medal response is passed to the view when it arrives.
     */
    public void getMedalList(String userId) {
        NetworkDataApi.getInstance().getMedalList(userId, this);
    }


    /**
     * An empty id is ignored; a non-numeric one throws from parseLong.
     */
    public void getEditorQuestion(String userId) {
        if (!StringUtils.isEmpty(userId)) {

            model.getEditorQuestion(Long.parseLong(userId), this);
        }
    }


    /**
     * Nothing is sent for an empty id; the result is shown only as a toast.
     */
    public void inviteTaUploadPic(String meIdInString) {

        if (!StringUtil.isEmpty(meIdInString)) {

            model.inviteUploadPic(meIdInString, this);
        }


    }

    /**
     * The id is passed as a string, so no number parsing happens here.
     */
    public void interestedPerson(String userId) {
        if (!StringUtils.isEmpty(userId))
            model.interestedPerson(userId, this);
    }

    /**
     * An empty id is ignored; otherwise the id must parse as a long. No branch in onSuccess
     * handles this call's reply tag.
     */
    public void invitePerfectInfo(String userId, int inviteType) {
        if (!StringUtils.isEmpty(userId))
            model.invitePerfectInfo(Long.parseLong(userId), inviteType, this);
    }

    /**
     * Note that the model receives the invite type before the user id, the reverse of this
     * method's parameters.
     */
    public void sendInviteLetter(String userId, int inviteType) {
        if (!StringUtils.isEmpty(userId)) {
            model.sendInviteLetter(inviteType, Long.parseLong(userId), this);
        }
    }

    /**
     * 用户扩展信息获取
     */
    public void extendUserInfo(String userId) {
        // Called on the class, not on getInstance(); the reply only updates the stored interests.
        NetworkDataApi.extendUserInfo(userId, this);
    }

    /**
     * 获取收藏总数
     */
    public void getCollectNum() {
        // The reply delivers only the total to onGetCollectNum.
        NetworkDataApi.getInstance().getCollectNum(0, this);
    }

    /**
     * 获取 我喜欢的人的基本信息
     */
    public void getILikeUserInfo(String userId) {

        // Unlike the other parsing methods, a bad or null id is caught and printed, so no request
        // is sent and no failure callback reaches the view.
        try {
            NetworkDataApi.getILikeUserInfo(Long.parseLong(userId), this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Same as the eight-argument form with a null token.
     */
    public void getUserInfo(int reg_type, int pageNo, int pageSize, int explanType, String userId, boolean isMe, int requestUserInfoType) {
        getUserInfo(reg_type, pageNo, pageSize, explanType, userId, isMe, requestUserInfoType, null);
    }

    /**
     * When isMe is true, userId, requestUserInfoType and token are ignored, and the reply comes
     * back under getMeUserInfo.dx instead of getUserInfo1.dx.
     */
    public void getUserInfo(int reg_type, int pageNo, int pageSize, int explanType, String userId, boolean isMe, int requestUserInfoType, String token) {
        if (isMe) {
            model.getMeUserInfo(reg_type, pageNo, pageSize, explanType, this);
        } else {
            model.getUserInfo(reg_type, pageNo, pageSize, explanType, userId, requestUserInfoType, this, token);
        }
    }

    /**
     * The reply arrives under modifyReportList.dx, so success and failure go to the report
     * callbacks.
     */
    public void report(int type, String userId, String reason) {

        NetworkDataApi.modifyReportList(type, userId, reason, this);

    }

    /**
     * The path must be stored before the request starts, because the success handler reads it to
     * update the portrait.
     */
    public void upload(String filePath) {
        this.uploadPath = filePath;
        model.upload(this, filePath);
    }

    /**
     * Stores the peer fields before the request so the say-hi success branch can write a local
     * sent-message row.
     */
    public void sayHi(String oppsiteId, String nickName, String url) {
        this.nickName = nickName;
        this.avatar = url;
        this.receiveId = oppsiteId;
        model.sayHi(oppsiteId, this);
    }

    /**
     * Same field setup as sayHi, used by the collect success branch.
     */
    public void collect(String oppsiteId, String nickName, String url) {

        this.nickName = nickName;
        this.avatar = url;
        this.receiveId = oppsiteId;
        model.collect(oppsiteId, this);

    }

    /**
     * Same field setup; only the score itself goes to the model besides the peer id.
     */
    public void score(String hisId, int score, String nickName, String url) {
        this.nickName = nickName;
        this.avatar = url;
        this.receiveId = hisId;
        model.score(hisId, score, this);
    }

    /**
     * Sends through saveBlackList; on a failed request the error is reported by the first switch
     * in onFailure.
     */
    public void pullBlack(String userId) {

        NetworkDataApi.getInstance().saveBlackList(userId, this);
    }

    /**
     * Sets only nickName and avatar; the receiver id and text go to SendMsgTask as parameters and
     * never touch the receiveId field.
     */
    public void sendMsg(String msg, String receiveId, String avatar, String nickName) {
        this.nickName = nickName;
        this.avatar = avatar;
        // Runs on the long pool, so the local insert happens before the network send that
        // onPostExecute starts.
        new SendMsgTask().executeOnExecutor(ThreadManager.getLongPool().getPool(), receiveId, msg);

    }

    /**
     * A reply with status 1 calls the success callback; any other status calls the failure
     * callback.
     */
    public void updateUserSign(String signDes) {
        model.updateUserSign(signDes, this);
    }

    /**
     * The reply arrives under modifyBlackList.dx and shares the pull-black callbacks with
     * pullBlack.
     */
    public void pullBlack2(String userId, int suc) {
        NetworkDataApi.getInstance().modifyBlackList(userId, suc, this);
    }

    /**
     * The full status response is passed to the view on success.
     */
    public void getRelationShipStatus(String userId) {

        NetworkDataApi.getInstance().getRelationShipStatus(userId, this);
    }

    /**
     * The reply is cast to GetTopicListNewResponse without a type check.
     */
    public void getAllTopic() {

        NetworkDataApi.getAllTopic(this);
    }

    /**
     * The reply arrives under getListByTopicId.dx and is cast to DynamicTopicListResponse.
     */
    public void getDefaultTopic(int dyId) {

        NetworkDataApi.getInstance().getListByTopicId(dyId, this);
    }
}
