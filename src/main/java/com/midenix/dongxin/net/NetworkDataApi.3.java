package com.midenix.dongxin.net;

import android.text.TextUtils;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.model.response.LibraryResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.FollowResponse;
import com.midenix.dongxin.model.bean.LoverLetterBean;
import com.midenix.dongxin.model.request.SetFavoriteTopicRequest;
import com.midenix.dongxin.model.request.UserTermRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.CreateRoomResponse;
import com.midenix.dongxin.model.response.DynamicFeedResponse;
import com.midenix.dongxin.model.response.ExtendUserInfoResponse;
import com.midenix.dongxin.model.response.ExtentInfoResponse;
import com.midenix.dongxin.model.response.FemaleHasLetterReponse;
import com.midenix.dongxin.model.response.GetLastTopicContentFeedResponse;
import com.midenix.dongxin.model.response.GetLoverLetterResponse;
import com.midenix.dongxin.model.response.GetPraiseRecommendResponse;
import com.midenix.dongxin.model.response.GetTheCityUsersResponse;
import com.midenix.dongxin.model.response.GetTopicListResponse;
import com.midenix.dongxin.model.response.GetUserAudioSignResponse;
import com.midenix.dongxin.model.response.GetUserParamResponse;
import com.midenix.dongxin.model.response.GetUserSubtitleResponse;
import com.midenix.dongxin.model.response.GetUserVideoResponse;
import com.midenix.dongxin.model.response.InfiniteMeetResponse;
import com.midenix.dongxin.model.response.InitLoveLetterResponse;
import com.midenix.dongxin.model.response.InterceptConfResponse;
import com.midenix.dongxin.model.response.PraiseResponse;
import com.midenix.dongxin.model.response.PutAudioDynamicResponse;
import com.midenix.dongxin.model.response.PutAudioSignResponse;
import com.midenix.dongxin.model.response.PutTopicContentNewResponse;
import com.midenix.dongxin.model.response.PutTopicContentResponse;
import com.midenix.dongxin.model.response.RevolvePraiseResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.model.response.SendNotesResponse;
import com.midenix.dongxin.model.response.SendTopicMsgResponse;
import com.midenix.dongxin.model.response.SendZhaoHuResponse;
import com.midenix.dongxin.model.response.SetFavoriteTopicResponse;
import com.midenix.dongxin.model.response.TopicContentFeedResponse;
import com.midenix.dongxin.model.response.TopicStategyBResponse;
import com.midenix.dongxin.model.response.UpLoadIconResponse;
import com.midenix.dongxin.model.response.UpgradeResponse;
import com.midenix.dongxin.model.response.UploadImageResponse;
import com.midenix.dongxin.model.response.UploadVedioResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.ToolsUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static and instance helpers that build request parameters and send them through APIClient
// for user, topic, dynamic, space, messaging and love-letter endpoints.
public class NetworkDataApi {

    /** API：退出应用 */
    public static void exitApp(NetWorkCallBack callBack) {
        // The server is told about app exit only under strategy B. Otherwise the call is a no-op
        // and the callback is never invoked.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/exitApp.dx", null, BaseResponse.class, callBack);
        }
    }

    /** API：切换到后台 */
    public static void backRun(NetWorkCallBack callBack) {
        // As with exitApp, the backgrounding notice is posted only when strategy B is active, and
        // the callback sees nothing otherwise.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/backRun.dx", null, BaseResponse.class, callBack);
        }
    }

    /**
     * The five filter fields are copied from term one to one, and the raw response is parsed as a
     * String. term must be non-null.
     */
    public static void updateUserTerm(UserTermRequest term, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("minAge", term.getMinAge());
        params.put("maxAge", term.getMaxAge());
        params.put("provinceId", term.getProvinceId());
        params.put("cityId", term.getCityId());
        params.put("purposeId", term.getPurposeId());
        APIClient.post("/female/recommend/updateUserTerm.dx", params, String.class, callBack);
    }

    /**
     * No params accompany the photos, and each path is passed straight to APIClient without the
     * file checks that sendPhotoWithText performs.
     */
    public static void uploadPhotos(List<String> filePaths, NetWorkCallBack callBack) {
        APIClient.upload("/female/space/putPhoto.dx", null, filePaths, UpLoadIconResponse.class, callBack, MediaType.IMAGE);
    }

    /**
     * The callback comes before the file path here, the reverse of most methods in this class.
     */
    public static void upIDNO(NetWorkCallBack callBack, String filePath) {
        APIClient.upload("/user/uploadCard.dx", null, filePath, UpLoadIconResponse.class, callBack, MediaType.IMAGE);
    }

    public static void sendPhotoNotes(String noteContext, int userId, NetWorkCallBack callBack) {
        // The images come from the shared Constants.mSelectedImage, not from a parameter. The
        // caller must fill it before calling. When it is empty, only the callback (if present)
        // hears about it and nothing is posted.
        if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
            if (callBack != null) {
                callBack.onFailure("/recommend/sendPhotoNotes.dx",new HttpException("照片列表为空"));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            // The note text is URL-encoded as UTF-8 before it goes into the multipart params. If
            // encoding throws, notesContent is left out and the upload still goes ahead with only
            // "from".
            try {
                params.put("notesContent", URLEncoder.encode(noteContext,"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("from", userId);
            APIClient.upload("/recommend/sendPhotoNotes.dx", params,  Constants.mSelectedImage, SendNotesResponse.class, callBack, MediaType.IMAGE);
        }
    }

    public static void sendPhotoWithText(String reqPath, Map<String, Object> params, List<String> filePaths, Class<? extends LibraryResponse> cls, NetWorkCallBack callBack) {

        // A null or empty list never reaches APIClient and reports "照片列表为空" through the callback
        // instead.
        if (filePaths != null && filePaths.size() > 0) {
            // Every path is checked before any upload starts. The first missing or non-regular
            // file fails the whole request with code 1002 and returns, so a partial set is never
            // sent.
            for (int i = 0; i < filePaths.size(); i++) {
                LogUtil.i("NetworkDataApi", "the select pic path is ::" + filePaths.get(i));
                File file = new File(filePaths.get(i));
                if (!file.isFile() || !file.exists()) {
                    LogUtil.i("NetworkDataApi", "this file is not found ::" + filePaths.get(i));
                    if (callBack != null) {
                        callBack.onFailure(reqPath, new HttpException(1002, "找不到需要上传的图片"));
                    }
                    return;
                }
            }

            APIClient.upload(reqPath, params, filePaths, cls, callBack, MediaType.IMAGE);
        } else {
            if (callBack != null) {
                callBack.onFailure(reqPath, new HttpException("照片列表为空"));
            }
        }
    }

    /**
     * 前端首页推荐
     */
    public void getPraiseRecommend(Map<String, Object> map,
                                   NetWorkCallBack callBack) {
        APIClient.post("/main/getRecommend.dx", map,
                GetPraiseRecommendResponse.class, callBack);
    }

    /**
     * 删除贴子
     */
    public static void delTopiccontentbyid(NetWorkCallBack callBack, long contentId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        APIClient.post("/topic/delTopicContentById.dx", map,
                BaseResponse.class, callBack);
    }

    /**
     * 赞一个
     */
    public void newPraise(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/main/praise.dx", map, PraiseResponse.class, callBack);
    }

    public void revolvePraise(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/main/revolvePraise.dx", map, RevolvePraiseResponse.class, callBack);
    }

    /**
     * 回答自动问题
     */
    public void answerQa(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/v1/answerQA.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 点击提示 消除提示
     */
    public void readNotify(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/main/readNotify.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 女用户发送模板推送
     */
    public void sendTemplateMsg(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/main/sendTemplateMsg.dx", map,
                CommonResponse.class, callBack);
    }

    /**
     * 获取geohash
     */
    public static void getUserParam(NetWorkCallBack callBack) {
        APIClient.post("/space/getUserParam.dx", null, GetUserParamResponse.class, callBack);
    }

    /**
     * 上传geohash
     */
    public static void putLocation(double latitude, double longtitude, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The array holds latitude at index 0 and longtitude at index 1, and it is sent under the
        // single key "location".
        double[] lngLat = new double[]{latitude, longtitude};
        params.put("location", lngLat);
        APIClient.post("/space/putLocation.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上传个性签名
     */
    public static void putSubtitle(String userId, String subtitle, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("subtitle", subtitle);
        APIClient.post("/space/putSubtitle.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 暖信-上传音频信
     */
    public static void putAudioFromLoverLetter(long time, String audioPath, NetWorkCallBack callBack) {
        // The duration goes in "time" alongside the single audio file.
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        APIClient.upload("/plugin/loveLetter/putAudio.dx", params, audioPath, PutAudioSignResponse.class, callBack, MediaType.AUDIO);
    }


    /**
     * 发布动态-上传音频
     */
    public static void putAudioFromDynamic(long time, String audioPath, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        // type is fixed at 22 for dynamic audio uploads. putAudioFromLoverLetter sends only time.
        params.put("type", 22);
        APIClient.upload("/upload/uploadAudio.dx", params, audioPath, PutAudioDynamicResponse.class, callBack, MediaType.AUDIO);
    }


    /**
     * 拉一个女用户空间信息
     */
    public static void extendUserInfo(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/extendUserInfo.dx", params, ExtendUserInfoResponse.class, callBack);
    }

    /**
     * 拉一个女用户空间信息 2
     */
    public static void extendInfo(String targetUserId, NetWorkCallBack callBack) {
        // Same endpoint and params as extendUserInfo. Only the class the response is parsed into
        // differs.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/extendUserInfo.dx", params, ExtentInfoResponse.class, callBack);
    }

    /**
     * 获取一个用户的个人签名
     */
    public static void getUserSubtitle(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserSubtitle.dx", params, GetUserSubtitleResponse.class, callBack);
    }

    /**
     * 拉一个人的语音签名
     */
    public static void getUserAudioSign(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserAudioSign.dx", params, GetUserAudioSignResponse.class, callBack);
    }

    /**
     * 拉一个人的视频
     */
    public static void getUserVedio(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserVedio.dx", params, GetUserVideoResponse.class, callBack);
    }

    /** 发帖子上传图片 */
    public static void uploadImageOnPutTopic(List<String> filePaths, int contentType, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", contentType);
        // "release" is optional. A missing or non-numeric k_release preference makes parseInt
        // throw, the exception is swallowed and the key is simply left out of the request.
        try {
            params.put("release", Integer.parseInt(PreferenceUtil.getString("k_release")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.upload("/upload/uploadImage.dx", params, filePaths, UploadImageResponse.class, callBack, MediaType.IMAGE);
    }

    /**
     * Unlike uploadImageOnPutTopic, this sends only "type" and never reads the k_release
     * preference.
     */
    public static void uploadImageOnPutTopicDynamic(List<String> filePaths, NetWorkCallBack callBack, int contentType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", contentType);
        APIClient.upload("/upload/uploadImage.dx", params, filePaths, UploadImageResponse.class, callBack, MediaType.IMAGE);
    }

    /**
     * 发帖子上传视频
     */
    public static void uploadVideoOnPutTopic(long time, int width, int height, String videoPath, String coverPath, NetWorkCallBack callBack) {
        // The video's dimensions and duration travel as params with both files.
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("height", height);
        params.put("width", width);
        // Order matters: the video goes first and the cover second. putTopicContentNew reads the
        // upload result by the same positions.
        List<String> filePaths = new ArrayList<>();
        filePaths.add(videoPath);
        filePaths.add(coverPath);
        APIClient.upload("/upload/uploadVedio.dx", params, filePaths, UploadVedioResponse.class, callBack, MediaType.VIDEO);
    }

    /**
     * 发帖子文字或者是图片
     */
    public static void putTopicContent(String tid, String content, String atId, List<String> filePaths, int contentType, String mediaType, int musicId, int filterId, NetWorkCallBack callBack) {
        final Map<String, Object> map = new HashMap<>();
        map.put("topicId", tid);
        map.put("type", contentType);
        // filePaths is sent as-is under "media" in a plain post, not uploaded. The entries are
        // expected to be values the server already knows.
        map.put("media", filePaths);
        map.put("mediaType", mediaType);
        map.put("music", musicId);
        map.put("contentDesc", content);
        map.put("filter", filterId);
        map.put("atUserid", atId);
        APIClient.post("/topic/putTopicContent.dx", map,
                PutTopicContentResponse.class, callBack);
    }

    public static void putTopicContentNew(PutTopicContentNewResponse videoUploadResult,String tid, String content, String atId,
                                          List<String> filePaths, int contentType, String mediaType, int musicId,
                                          int filterId, NetWorkCallBack callBack) {
        final Map<String, Object> map = new HashMap<>();
        map.put("type",contentType);
        map.put("topicId",tid);
        // Index 0 of getVideoData() supplies the video's height, width, play time and path, and
        // index 1 supplies the cover image path. This matches uploadVideoOnPutTopic, which sends
        // the video first and the cover second. The result must hold at least two entries, or
        // get(1) throws IndexOutOfBoundsException before anything is posted.
        map.put("height",videoUploadResult.getVideoData().get(0).getHeight());
        map.put("width",videoUploadResult.getVideoData().get(0).getWidth());
        map.put("atUserid", atId);
        map.put("time",videoUploadResult.getVideoData().get(0).getPlayTime());
        map.put("path",videoUploadResult.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath",videoUploadResult.getVideoData().get(1).getRelativePath());
        map.put("contentDesc", content);
        map.put("mediaType", mediaType);
        map.put("music", musicId);
        map.put("filter", filterId);
        APIClient.post("/topic/putTopicVideo.dx",map,PutTopicContentResponse.class,callBack);
    }

    /**
     * 拉取用户圈子列表
     */
    public static void getTopicList(int page, final int size, final int pw, final int ph, NetWorkCallBack callBack) {
        // The page is sent under "mPage", while the other feed calls use "page".
        Map<String, Object> params = new HashMap<>();
        params.put("mPage", page);
        params.put("size", size);
        params.put("width", pw);
        params.put("height", ph);
        APIClient.post("/topic/getTopicList.dx", params, GetTopicListResponse.class, callBack);
    }

    public static void getTopicByType(int type, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The type is sent as a string, whereas getTopicList sends its paging fields as ints to
        // the same endpoint.
        params.put("type", String.valueOf(type));
        APIClient.post("/topic/getTopicList.dx", params, GetTopicListResponse.class, callBack);
    }

    public static void getLastRecommendContents(long lastTime, long topicId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastTime", lastTime);
        params.put("topicId", topicId);
        APIClient.post("/topic/getLastRecommendContents.dx", params, GetLastTopicContentFeedResponse.class, callBack);
    }

    /**
     * 拉取圈子动态feed flow
     */
    public static void getDiscoverByTopic(int page, long tid, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("topicId", tid);
        APIClient.post("/topic/getDiscoverByTopic.dx", params, TopicContentFeedResponse.class, callBack);
    }

    /**
     * This is the synchronous form of getDiscoverByTopic. It blocks the calling thread until
     * postImme returns, so it must not run on the UI thread.
     */
    public static TopicContentFeedResponse getDiscoverByTopicImme(int page, long tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("topicId", tid);
        return APIClient.postImme("/topic/getDiscoverByTopic.dx", params, TopicContentFeedResponse.class);
    }

    /**
     * 获取个人页面feed流
     */
    public static void getDynamicList(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        APIClient.post("/dynamic/getMyDynamics.dx", params, DynamicFeedResponse.class, callBack);
    }

    /**
     * 获取其他用户个人页面feed流
     */
    public static void getOthersDynamicList(String uid, int page, NetWorkCallBack callBack) {
        // Long.valueOf rejects a null or non-numeric uid. The exception is swallowed, so no
        // request is sent and the callback is never invoked.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", Long.valueOf(uid));
            params.put("page", page);
            APIClient.post("/dynamic/getOtherDynamics.dx", params, DynamicFeedResponse.class, callBack);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * 同步拉取个人动态
     */
    public static DynamicFeedResponse getDynamicListImme(int page) {
        // This call blocks until the response returns. It is the synchronous twin of
        // getDynamicList and hits the same endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        return APIClient.postImme("/dynamic/getMyDynamics.dx", params, DynamicFeedResponse.class);
    }

    /**
     * 同步拉取其他个人动态
     */
    public static DynamicFeedResponse getOtherDynamicListImme(String uid, int page) {
        DynamicFeedResponse res = null;
        // On a non-numeric uid or any exception thrown by postImme, this returns null, so callers
        // must null-check the result.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", Long.valueOf(uid));
            params.put("page", page);
            res = APIClient.postImme("/dynamic/getOtherDynamics.dx", params, DynamicFeedResponse.class);
        } catch (Exception e) {
            //do nothing
        }
        return res;
    }

    /**
     * 删除个人动态
     */
    public static void deleteMyDynamic(String id, NetWorkCallBack dataCallBack) {
        Map<String, Object> params = new HashMap<>();
        // An empty or null id is sent as "0" rather than being left out.
        params.put("contentId", TextUtils.isEmpty(id) ? "0" : id);
        APIClient.post("/dynamic/delDynamicById.dx", params, BaseResponse.class, dataCallBack);
    }

    /** 附近的人 */
    public static void getTheCityUsers(int page, int isAll, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("isAll", isAll);
        APIClient.post("/user/getTheCityUsers.dx", params, GetTheCityUsersResponse.class, callBack);
    }

    /**
     * 拉取通知对应的圈子动态
     */
    public static void getDiscoverByTopicNotify(int page, int notifyId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("notifyId", notifyId);
        APIClient.post("/topic/getDiscoverByTopicLast.dx", params, TopicContentFeedResponse.class, callBack);
    }

    /**
     * Synchronous, blocking form of getDiscoverByTopicNotify against the same endpoint.
     */
    public static TopicContentFeedResponse getDiscoverByTopicImmeNotify(int page, int notifyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("notifyId", notifyId);
        return APIClient.postImme("/topic/getDiscoverByTopicLast.dx", params, TopicContentFeedResponse.class);
    }

    /**
     * 获取个人页feed
     */
    public static void getHomePageTopicContents(int page, String tid, DefaultCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("uid", tid);
        APIClient.post("/topic/getHomePageTopicContents.dx", params, TopicContentFeedResponse.class, callBack);
    }

    /**
     * This overload takes a NetWorkCallBack. The one above takes a DefaultCallBack and builds an
     * identical request.
     */
    public static void getHomePageTopicContents(int page, String tid, NetWorkCallBack netWorkCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("uid", tid);
        APIClient.post("/topic/getHomePageTopicContents.dx", params, TopicContentFeedResponse.class, netWorkCallBack);
    }

    /**
     * 获取拦截开关
     */
    public static void interceptConf(NetWorkCallBack callBack) {
        APIClient.post("/user/interceptConf.dx", null, InterceptConfResponse.class, callBack);
    }


    /**
     * 设置感兴趣的话题集合
     */
    public void setFavoriteTopic(SetFavoriteTopicRequest req, NetWorkCallBack callBack) {
        // The request object itself is passed as the body instead of a params map.
        APIClient.post("/user/setFavoriteTopic.dx", req, SetFavoriteTopicResponse.class, callBack);
    }


    /**
     * 轮询接口
     */
    public void getClientMsgStateLoop(Map<String, Object> req, NetWorkCallBack callBack) {
        APIClient.post("/main/getClientMsgStateLoop.dx", req, BaseResponse.class, callBack);
    }


    /** 发语音 */
    public void sendMediaMsg(Map<String, Object> map, String filePath, NetWorkCallBack callBack) {
        // Sent with MediaType.NONE even though the file is a voice message.
        APIClient.upload("/msg/sendMedia.dx", map, filePath, SendMsgResponse.class, callBack, MediaType.NONE);
    }

    /** 约会邀请 */
    public static void sendDateInvitation(NetWorkCallBack callBack,int source) {
        // source is sent as "type".
        Map<String, Object> map = new HashMap<>();
        map.put("type",source);
        APIClient.post("/plugin/beautifulDate/getSendCount.dx", map, InfiniteMeetResponse.class, callBack);
    }

    /** 升级 */
    public static void upgrade(NetWorkCallBack callBack){
        APIClient.post("/client/upgrade.dx",null,UpgradeResponse.class,callBack);
    }

    /** 关注 */
    public static void follow(String followerId, String userId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("followerId", followerId);
        params.put("userId", userId);
        APIClient.post("/relationship/follow.dx", params, FollowResponse.class, callBack);
    }

    /** 取消关注 */
    public static void unfollow(String followerId, String userId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("followerId", followerId);
        params.put("userId", userId);
        APIClient.post("/relationship/unfollow.dx", params, FollowResponse.class, callBack);
    }

    /** 同步拉取关注的人的圈子动态 */
    public static TopicContentFeedResponse getFollowingTopicContentImme(int page, NetWorkCallBack callBack) {
        // The feed is fetched synchronously and the result is returned directly to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        return APIClient.postImme("/topic/getFollowingTopicContent.dx", params, TopicContentFeedResponse.class);
    }

    /**主题消息(男用户端)*/
    public static void sendTopicMsg(int toGirlId, long tid, String imgId,int isFree,int videoctrl, DefaultCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", toGirlId);
        params.put("contentId", tid);
        params.put("lookUserId", imgId);
        params.put("isfree", isFree);
        params.put("productid", videoctrl);
        APIClient.post("/topic/sendTopicMsg.dx", params, SendTopicMsgResponse.class, callBack);
    }

    /**
     * 主题消息(女用户端)
     */
    public static void getTopicMsgQusB(String loopUid, int notifyId,int isSeeVideo, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("femaleId", loopUid);
        params.put("type", notifyId);
        params.put("isSeeVideo",isSeeVideo);
        APIClient.post("/topic/getTopicMsgQusB.dx", params, TopicStategyBResponse.class, callBack);
    }

    /** 打招呼 */
    public static void sendZhaohu(long uid, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The target user id is sent as "toId".
        params.put("toId", uid);
        APIClient.post("/dynamic/sendZhaohu.dx", params, SendZhaoHuResponse.class, callBack);
    }


    public void checkFemaleHasLetter(NetWorkCallBack callBack) {
        // An empty map is passed instead of null, unlike the parameterless calls such as
        // getUserParam.
        APIClient.post("/plugin/loveLetter/hasLetter.dx", new HashMap<String, Object>(), FemaleHasLetterReponse.class, callBack);
    }

    public void getLoverLetter(NetWorkCallBack callBack) {
        APIClient.post("/plugin/loveLetter/get.dx", new HashMap<String, Object>(), GetLoverLetterResponse.class, callBack);
    }

    public void replyLoverLetter(NetWorkCallBack callBack, LoverLetterBean letterBean) {
        Map<String, Object> params = new HashMap<>();
        // Only the letter's id is sent. letterBean must be non-null.
        params.put("id", letterBean.id);
        APIClient.post("/plugin/loveLetter/replyLetter.dx", params, GetLoverLetterResponse.class, callBack);
    }

    public void initLoverLetter(NetWorkCallBack callBack) {
        APIClient.post("/plugin/loveLetter/init.dx", new HashMap<String, Object>(), InitLoveLetterResponse.class, callBack);
    }

    public void releaseLoverLetter(Map<String, Object> params, NetWorkCallBack callbackList) {
        APIClient.post("/plugin/loveLetter/release.dx", params, CommonResponse.class, callbackList);
    }

    public void answerVideoQA(Map<String, Object> params, NetWorkCallBack callbackList) {
        APIClient.post("/plugin/loveLetter/sendMsg.dx", params, CommonResponse.class, callbackList);
    }

    /**
     * This is a fire-and-forget GET with a null callback, so its outcome is never reported. fid
     * comes from the application context.
     */
    public void printLog(String string) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", string);
        map.put("fid", ToolsUtil.getFid(UIUtils.getContext()));
        APIClient.get("/log/printLog.dx", map, BaseResponse.class, null);
    }

    public void createDatingBarRoom(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/plugin/datingBar/createRoom.dx", map, CreateRoomResponse.class, callBack);
    }

    public void selectTemptingGirl(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/plugin/datingBar/setHeartbeat.dx", map, BaseResponse.class, callBack);
    }
}
