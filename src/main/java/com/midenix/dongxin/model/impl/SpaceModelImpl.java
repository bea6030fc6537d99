/*
 * Implements ISpaceModel as a thin adapter to NetworkDataApi. Each method copies its arguments
 * into a request object, or for a few calls into a map or plain values, and passes it on with the
 * caller's NetWorkCallBack. The class keeps no fields, so calls are independent and need no
 * particular order. Nothing is returned, so any server reply reaches the caller only through the
 * callback. Most calls go through NetworkDataApi.getInstance() and also pass a response class
 * naming the reply type expected, with CommonResponse used for writes such as collecting,
 * praising, deleting and updating. The static calls and several instance calls pass no response
 * class.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.ISpaceModel;
import com.midenix.dongxin.model.bean.ScoreRequest;
import com.midenix.dongxin.model.bean.UserTagView;
import com.midenix.dongxin.model.request.AnswerRequest;
import com.midenix.dongxin.model.request.CancelCollectRequest;
import com.midenix.dongxin.model.request.CollectRequest;
import com.midenix.dongxin.model.request.DelPhotoRequest;
import com.midenix.dongxin.model.request.DelUserNotesRequest;
import com.midenix.dongxin.model.request.GetCollectMeRequest;
import com.midenix.dongxin.model.request.GetCommonQAListRequest;
import com.midenix.dongxin.model.request.GetCommonQARequest;
import com.midenix.dongxin.model.request.GetMeCollectRequest;
import com.midenix.dongxin.model.request.GetMeNotesListRequest;
import com.midenix.dongxin.model.request.GetMeQAListRequest;
import com.midenix.dongxin.model.request.GetMeUserInfoRequest;
import com.midenix.dongxin.model.request.GetQAByIdRequest;
import com.midenix.dongxin.model.request.GetRandomQuestionRequest;
import com.midenix.dongxin.model.request.GetUserInfoRequest;
import com.midenix.dongxin.model.request.GetUserNotesListRequest;
import com.midenix.dongxin.model.request.GetUserQuestionRequest;
import com.midenix.dongxin.model.request.InviteUploadPicRequest;
import com.midenix.dongxin.model.request.NotesPraiseRequest;
import com.midenix.dongxin.model.request.PhotoPraiseRequest;
import com.midenix.dongxin.model.request.SendMsgRequest;
import com.midenix.dongxin.model.request.UpdatePasswordRequest;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.request.UpdateUserSignRequest;
import com.midenix.dongxin.model.request.UpdateUserTagRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.GetCollectMeResponse;
import com.midenix.dongxin.model.response.GetCommonQAListResponse;
import com.midenix.dongxin.model.response.GetCommonQAResponse;
import com.midenix.dongxin.model.response.GetMeCollectResponse;
import com.midenix.dongxin.model.response.GetMeNotesListResponse;
import com.midenix.dongxin.model.response.GetMeQAListResponse;
import com.midenix.dongxin.model.response.GetQAByIdResponse;
import com.midenix.dongxin.model.response.GetRandomQuestionResponse;
import com.midenix.dongxin.model.response.GetUserInfoResponse;
import com.midenix.dongxin.model.response.GetUserNotesListResponse;
import com.midenix.dongxin.model.response.GetUserQuestionResponse;
import com.midenix.dongxin.model.response.GetUserTagListResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.city.OneSayHiResponse;
import com.midenix.dongxin.util.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Has no state, so one instance can serve any number of calls, and separate instances behave the
 * same.
 */
public class SpaceModelImpl implements ISpaceModel {
    public SpaceModelImpl() {
    }

    @Override
    public void collect(final String collectUserId, NetWorkCallBack callBack) {
        CollectRequest request = new CollectRequest();
        request.setCollectUserId(collectUserId);
        NetworkDataApi.getInstance().collect(request, CommonResponse.class, callBack);
    }

    @Override
    public void cancelCollect(String collectId, String collectUserId, NetWorkCallBack callBack) {
        // Both the collect record id and the collected user's id are sent. Neither is checked
        // here, so an empty or null value reaches the request as is.
        CancelCollectRequest request = new CancelCollectRequest();
        request.setCollectId(collectId);
        request.setCollectUserId(collectUserId);
        NetworkDataApi.getInstance().cancelCollect(request, CommonResponse.class, callBack);
    }

    @Override
    public void getCollectMe(int page, int size, NetWorkCallBack callBack) {
        // page and size are forwarded unchecked, so zero or negative values go out exactly as the
        // caller gave them.
        GetCollectMeRequest request = new GetCollectMeRequest();
        request.setPage(page);
        request.setSize(size);
        NetworkDataApi.getInstance().getCollectMe(request, GetCollectMeResponse.class, callBack);
    }

    @Override
    public void getMeCollect(int page, int size, NetWorkCallBack callBack) {
        GetMeCollectRequest request = new GetMeCollectRequest();
        request.setPage(page);
        request.setSize(size);
        NetworkDataApi.getInstance().getMeCollect(request, GetMeCollectResponse.class, callBack);
    }

    @Override
    public void getMeNotesList(int page, int size,int width,int height, NetWorkCallBack callBack) {
        // The width and height values travel in the same request as the paging values and are not
        // validated here.
        GetMeNotesListRequest request = new GetMeNotesListRequest();
        request.setPage(page);
        request.setSize(size);
        request.setWidth(width);
        request.setHeight(height);
        NetworkDataApi.getInstance().getMeNotesList(request, GetMeNotesListResponse.class, callBack);
    }

    @Override
    public void getUserNotesList(int page, int size, int width, int height, String lookUserId, NetWorkCallBack callBack) {
        // Same shape as getMeNotesList plus lookUserId, which names the user whose notes are
        // requested.
        GetUserNotesListRequest request = new GetUserNotesListRequest();
        request.setPage(page);
        request.setSize(size);
        request.setWidth(width);
        request.setHeight(height);
        request.setLookUserId(lookUserId);
        NetworkDataApi.getInstance().getUserNotesList(request, GetUserNotesListResponse.class, callBack);
    }

    @Override
    public void getMeUserInfo(int width, int height, int bigWidth, int bigHeight, NetWorkCallBack callBack) {
        // width/height fill the small size fields and bigWidth/bigHeight the big ones. The setters
        // run in a different order from the parameters, but each value lands in its matching
        // field.
        GetMeUserInfoRequest request = new GetMeUserInfoRequest();
        request.setSmallHeight(height);
        request.setSmallWidth(width);
        request.setBigHeight(bigHeight);
        request.setBigWidth(bigWidth);
        // Unlike most calls here, this uses a static NetworkDataApi method and passes no response
        // class.
        NetworkDataApi.getMeUserInfo(request,callBack);
    }

    @Override
    public void getUserInfo(int width, int height, int bigWidth, int bigHeight,String lookUserId,int fromPage, NetWorkCallBack callBack,String recReason) {
        // Uses the same small/big size mapping as getMeUserInfo, adding the viewed user id, the
        // fromPage value and recReason.
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setSmallHeight(height);
        request.setSmallWidth(width);
        request.setBigHeight(bigHeight);
        request.setBigWidth(bigWidth);
        request.setLookUserId(lookUserId);
        request.setFromPage(fromPage);
        request.setRecReason(recReason);
        NetworkDataApi.getInstance().getUserInfo(request, GetUserInfoResponse.class, callBack);
    }

    @Override
    public void getUserTagList(NetWorkCallBack callBack) {
        // No request object is built; only the expected reply type and the callback are handed on.
        NetworkDataApi.getInstance().getUserTagList(GetUserTagListResponse.class, callBack);
    }

    @Override
    public void notesPraise(String byPraiseUserId, String notesId, NetWorkCallBack callBack) {
        NotesPraiseRequest request = new NotesPraiseRequest();
        request.setByPraiseUserId(byPraiseUserId);
        request.setNotesId(notesId);
        NetworkDataApi.getInstance().notesPraise(request, CommonResponse.class, callBack);
    }

    @Override
    public void photoPraise(String byPraiseUserId, String notesId, String photoId, int isIcon, NetWorkCallBack callBack) {
        // isIcon is an int flag forwarded without range checks, alongside the note and photo ids.
        PhotoPraiseRequest request = new PhotoPraiseRequest();
        request.setByPraiseUserId(byPraiseUserId);
        request.setIsIcon(isIcon);
        request.setNotesId(notesId);
        request.setPhotoId(photoId);
        NetworkDataApi.getInstance().photoPraise(request, CommonResponse.class, callBack);
    }

    @Override
    public void updateUserInfo(String nickName, int province, int city, String birthday, int education, int purpose, int hometownP, int hometownC, int industryId, int income, int figureId, int height, int nationId, int from, NetWorkCallBack callBack) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // province and city go to ProvinceId and CityId, hometownP and hometownC to HomeTownPID
        // and HomeTownCID, education to EductionId and income to IncomeId.
        request.setBirthday(birthday);
        request.setCityId(city);
        request.setEductionId(education);
        request.setFigureId(figureId);
        request.setHomeTownCID(hometownC);
        request.setHomeTownPID(hometownP);
        request.setIncomeId(income);
        request.setIndustryId(industryId);
        request.setNickName(nickName);
        request.setProvinceId(province);
        request.setPurposeId(purpose);
        request.setHeight(height);
        request.setNationId(nationId);
        request.setFrom(from);
        NetworkDataApi.getInstance().updateUserInfo(request, CommonResponse.class, callBack);
    }

    @Override
    public void updateUserTag(List<UserTagView> tags, NetWorkCallBack callBack) {
        // The whole tag list is placed in the request; an empty or null list is forwarded without
        // checks.
        UpdateUserTagRequest request = new UpdateUserTagRequest();
        request.setUserTagList(tags);
        NetworkDataApi.getInstance().updateUserTag(request,CommonResponse.class,callBack);
    }

    @Override
    public void getRandomQuestion(String lastQuestionId, NetWorkCallBack callBack) {
        // lastQuestionId is forwarded as given, with no check for null or empty.
        GetRandomQuestionRequest request = new GetRandomQuestionRequest();
        request.setLastQuestionId(lastQuestionId);
        NetworkDataApi.getInstance().getRandomQuestion(request, GetRandomQuestionResponse.class, callBack);
    }

    @Override
    public void getMeQAList(int page, int size, NetWorkCallBack callBack) {
        GetMeQAListRequest request = new GetMeQAListRequest();
        request.setPage(page);
        request.setSize(size);
        NetworkDataApi.getInstance().getMeQAList(request,GetMeQAListResponse.class, callBack);
    }

    @Override
    public void answer(String questionId, String answerId, String tagId, int isCorrect, NetWorkCallBack callBack) {
        // isCorrect is an int, forwarded unchanged along with the question, answer and tag ids.
        AnswerRequest request = new AnswerRequest();
        request.setAnswerId(answerId);
        request.setIsCorrect(isCorrect);
        request.setQuestionId(questionId);
        request.setTagId(tagId);
        NetworkDataApi.getInstance().answer(request, CommonResponse.class, callBack);
    }

    @Override
    public void getUserQuestion(String lookUserId, NetWorkCallBack callBack) {
        GetUserQuestionRequest request = new GetUserQuestionRequest();
        request.setLookUserId(lookUserId);
        NetworkDataApi.getInstance().getUserQuestion(request, GetUserQuestionResponse.class, callBack);
    }

    @Override
    public void getCommonQA(String lookUserId, String getIdx, int width, int height, NetWorkCallBack callBack) {
        GetCommonQARequest request = new GetCommonQARequest();
        request.setHeight(height);
        request.setLookUserId(lookUserId);
        request.setQuestionId(getIdx);
        request.setWidth(width);
        NetworkDataApi.getInstance().getCommonQA(request,GetCommonQAResponse.class,callBack);
    }

    @Override
    public void getCommonQAList(String lookUserId, int width, int height, NetWorkCallBack callBack) {
        GetCommonQAListRequest request = new GetCommonQAListRequest();
        request.setHeight(height);
        request.setLookUserId(lookUserId);
        request.setWidth(width);
        NetworkDataApi.getInstance().getCommonQAList(request,GetCommonQAListResponse.class,callBack);
    }

    @Override
    public void getQAById(String lookUserId, String questionId, int width, int height, NetWorkCallBack callBack) {
        GetQAByIdRequest request = new GetQAByIdRequest();
        request.setHeight(height);
        request.setLookUserId(lookUserId);
        request.setQuestionId(questionId);
        request.setWidth(width);
        NetworkDataApi.getInstance().getQAById(request, GetQAByIdResponse.class,callBack);
    }

    public void getPairQAById(String lookUserId, String answerId, int width, int height, NetWorkCallBack callBack) {
        GetQAByIdRequest request = new GetQAByIdRequest();
        request.setHeight(height);
        request.setLookUserId(lookUserId);
        request.setQuestionId("0");
        request.setWidth(width);
        request.setAnswerId(answerId);
        NetworkDataApi.getInstance().getQAById(request, GetQAByIdResponse.class,callBack);
    }
    @Override
    public void delPhoto(String photoId, NetWorkCallBack callBack) {
        DelPhotoRequest request = new DelPhotoRequest();
        request.setPhotoId(photoId);
        NetworkDataApi.getInstance().delPhoto(request, CommonResponse.class, callBack);
    }

    @Override
    public void sendInviteLetter(int inviteType, long targetId, NetWorkCallBack callBack) {
        // Passes the raw invite type and target id to a static NetworkDataApi method, with no
        // request object and no response class.
        NetworkDataApi.sendInviteLetter(inviteType, targetId, callBack);
    }

    @Override
    public void updateUserSign(String sign, NetWorkCallBack callBack) {
        UpdateUserSignRequest request = new UpdateUserSignRequest();
        request.setSign(sign);
        NetworkDataApi.getInstance().updateUserSign(request, CommonResponse.class, callBack);
    }

    @Override
    public void upload(NetWorkCallBack callBack, String iconPath) {
        LogUtil.e("imageCrop:","spaceModel---------upload----------");
        // Passes -1 and an empty string for the last two arguments. These are the slots that
        // UploadAvatarModelImpl.uploadAvatar fills from its isSelectPicFromAlbum and fromMsg
        // parameters.
        NetworkDataApi.upLoadUserIcon(callBack, iconPath, -1, "");
    }

    @Override
    public void sayHi(String userId, NetWorkCallBack callBack) {
        // Uses the same SpaceModelImpl request type as sendMsg, SendMsgRequest, but sets only the
        // target id. The reply type is OneSayHiResponse rather than SendMsgResponse.
        SendMsgRequest request = new SendMsgRequest();
        request.setTargetId(userId);
        NetworkDataApi.getInstance().sayHi(request, OneSayHiResponse.class, callBack);
    }

    @Override
    public void sendMsg(int clientMsgId,String targetId,String noteId,String message, NetWorkCallBack callBack) {
        // clientMsgId comes from the caller and is forwarded unchanged; nothing here generates or
        // checks it.
        SendMsgRequest request = new SendMsgRequest();
        request.setTargetId(targetId);
        request.setMessage(message);
        request.setClientMsgId(clientMsgId);
        request.setNoteId(noteId);
        // The type is fixed to the string "8" for every message sent through this method, and
        // callers have no way to change it.
        request.setType("8");

        NetworkDataApi.getInstance().sendMsg(request, SendMsgResponse.class, callBack);
    }

    @Override
    public void score(String scoreUserId, int score, NetWorkCallBack callBack) {
        // score is forwarded as given; no range is enforced here.
        ScoreRequest request = new ScoreRequest();
        request.setScore(score);
        request.setScoreUserId(scoreUserId);
        NetworkDataApi.getInstance().score(request, CommonResponse.class, callBack);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, NetWorkCallBack callBack) {
        // Both passwords go into the request exactly as given. Nothing here checks that they
        // differ or are non-empty.
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.setNewPassword(newPassword);
        request.setOldPassword(oldPassword);
        NetworkDataApi.getInstance().updatePassword(request, CommonResponse.class, callBack);
    }

    @Override
    public void delUserNotes(String notesId, NetWorkCallBack callBack) {
        DelUserNotesRequest request = new DelUserNotesRequest();
        request.setNotesId(notesId);
        NetworkDataApi.getInstance().delUserNotes(request, CommonResponse.class, callBack);
    }

    @Override
    public void inviteUploadPic(String toUserId, NetWorkCallBack callBack) {
        InviteUploadPicRequest request = new InviteUploadPicRequest();
        request.setToUserId(toUserId);
        NetworkDataApi.getInstance().inviteUploadPic(request, CommonResponse.class, callBack);
    }

    @Override
    public void interestedPerson(String toUserId, NetWorkCallBack callBack) {
        // Static call that takes the target id string directly, with no request object or response
        // class.
        NetworkDataApi.interestedPerson(toUserId, callBack);
    }

    @Override
    public void invitePerfectInfo(long userId, int inviteType, NetWorkCallBack callBack) {
        // Raw user id and invite type go straight to the instance method, with no response class.
        NetworkDataApi.getInstance().invitePerfectInfo(userId,inviteType,callBack);
    }

    @Override
    public void spacePraise(long userId, int isCancel, NetWorkCallBack callBack) {
        // Builds a map instead of a request class, using two keys: showUserId and isLove. userId
        // is boxed to Long and isCancel to Integer. isCancel is stored under isLove unchanged.
        HashMap<String,Object> map = new HashMap<>();
        map.put("showUserId",userId);
        map.put("isLove",isCancel);
        NetworkDataApi.getInstance().newPraise(map,callBack);
    }

    @Override
    public void getPhotos(long userId, NetWorkCallBack callBack) {
        // Only the user id is sent, with no response class.
        NetworkDataApi.getInstance().getPhotos(userId,callBack);
    }

    @Override
    public void getMoodLabel(long userId, NetWorkCallBack callBack) {
        // Same pattern as getPhotos: the user id and callback go straight to NetworkDataApi.
        NetworkDataApi.getInstance().getMoodLabel(userId,callBack);
    }

    @Override
    public void getEditorQuestion(long userId, NetWorkCallBack callBack) {
        // Delegates to NetworkDataApi's getUserTalkQa; only the user id is sent.
        NetworkDataApi.getInstance().getUserTalkQa(userId,callBack);
    }

}
