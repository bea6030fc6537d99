package com.midenix.dongxin.net;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.request.UpdateNewInfoRequest;
import com.midenix.dongxin.model.request.VideoIdentifyRequest;
import com.midenix.dongxin.model.response.AnswerTalkQaResponse;
import com.midenix.dongxin.model.response.DatingBarGetQaResponse;
import com.midenix.dongxin.model.response.FollowCountsResponse;
import com.midenix.dongxin.model.response.FollowersResponse;
import com.midenix.dongxin.model.response.FollowingsResponse;
import com.midenix.dongxin.model.response.FriendsResponse;
import com.midenix.dongxin.model.response.GetDynamicIndexResponse;
import com.midenix.dongxin.model.response.GetDynamicResponse;
import com.midenix.dongxin.model.response.GetFollowerInnerResponse;
import com.midenix.dongxin.model.response.GetMyLikeDynamicsResponse;
import com.midenix.dongxin.model.response.GetMyPopularityResponse;
import com.midenix.dongxin.model.response.GetMyUndoneTasksResponse;
import com.midenix.dongxin.model.response.GetNineResponse;
import com.midenix.dongxin.model.response.GetReasonResponse;
import com.midenix.dongxin.model.response.GetTheCityUsersResponse;
import com.midenix.dongxin.model.response.GetTodayFateUsersResponse;
import com.midenix.dongxin.model.response.GetUserTalkQaResponse;
import com.midenix.dongxin.model.response.GiftRedHistoryResponse;
import com.midenix.dongxin.model.response.InComeRankResponse;
import com.midenix.dongxin.model.response.IsCanSayHiResponse;
import com.midenix.dongxin.model.response.LLPutVideoResponse;
import com.midenix.dongxin.model.response.PointResponse;
import com.midenix.dongxin.model.response.PublishDynamicResponse;
import com.midenix.dongxin.model.response.PutTopicContentNewResponse;
import com.midenix.dongxin.model.response.RedBagHistoryResponse;
import com.midenix.dongxin.model.response.SayGiftHiNewResponse;
import com.midenix.dongxin.model.response.SayHiNewResponse;
import com.midenix.dongxin.model.response.SendGoudaResponse;
import com.midenix.dongxin.model.response.SignResponse;
import com.midenix.dongxin.model.response.SignStatusResponse;
import com.midenix.dongxin.model.response.SomebodyToLoveResponse;
import com.midenix.dongxin.model.response.SomebodyToLoveUserInfoResponse;
import com.midenix.dongxin.model.response.VistorCountResponse;
import com.midenix.dongxin.registlogin.response.ValidatecheckResponse;
import com.midenix.dongxin.util.Constants;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrappers that map call arguments onto request keys for each endpoint. Async methods deliver
 * the parsed response to the callback. The "Imme" variants return the parsed response directly, so
 * the caller waits for it.
 */
public class NetworkDataApi {


    /**
     * The caller builds the whole request map; this method adds no keys of its own.
     */
    public void datingBarGetQa(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/plugin/datingBar/getQA.dx", map, DatingBarGetQaResponse.class, callBack);
    }

    /**
     * The argument named answerId is sent under the "time" key.
     */
    public static void datingBarPutAudio(long answerId, String filePaths, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The key is "time", not an id key; the server reads this value as "time".
        map.put("time", answerId);
        APIClient.upload("/plugin/datingBar/putAudio.dx", map, filePaths, BaseResponse.class, callBack, MediaType.AUDIO);
    }


    public static void loverLetterUploadVideo(Map<String, Object> map, List<String> filePaths, NetWorkCallBack callBack) {
        APIClient.upload("/plugin/loveLetter/putVedio.dx", map, filePaths, LLPutVideoResponse.class, callBack, MediaType.VIDEO);
    }

    public static void somebodyToLoveUploadVideo(Map<String, Object> map, String filePaths, NetWorkCallBack callBack) {
        APIClient.upload("/plugin/datingBar/putVideo.dx", map, filePaths, BaseResponse.class, callBack, MediaType.VIDEO);
    }

    /**
     * 约会吧灭灯
     */
    public static void somebodyToLoveLightingOff(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/plugin/datingBar/lightingOff.dx", map, BaseResponse.class, callBack);
    }

    public static void somebodyToLoveGetUserInfo(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/plugin/datingBar/getUserInfo.dx", map, SomebodyToLoveUserInfoResponse.class, callBack);
    }

    /**
     * 获取约会吧当前是否开放
     */
    public void hasFreeTime(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // An empty map is sent because the endpoint takes no parameters.
        APIClient.post("/plugin/datingBar/hasFreeTime.dx", map, SomebodyToLoveResponse.class, callBack);
    }


    /**
     * 发送qq或微信
     */
    public static void sendCardMsg(String qqNo, String wxNo, String toUserId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("qqNo", qqNo);
        map.put("wechatNo", wxNo);
        map.put("toUserId", toUserId);
        APIClient.post("/msg/sendFamousCard.dx", map, BaseResponse.class, callBack);
    }


    public static void putDynamic(List<String> images, String topicId, String dynamicText, String publicType, String topicName,
                                  List<String> labels, String topicDesc, NetWorkCallBack callBack) {
        // Short form for ordinary posts: registerUpload is 0 and thirdPlatform is an empty string.
        putDynamic(0, images, topicId, dynamicText, publicType, topicName, labels, topicDesc, "", callBack);
    }

    public static void putDynamic(int registerUpload,
                                  List<String> images, String topicId, String dynamicText, String publicType, String topicName, List<String> labels,
                                  String topicDesc, String thirdPlatform, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sent on every post, so the short overload must supply a value (0).
        map.put("registerUpload", registerUpload);
        map.put("tag", labels);
        map.put("topicName", topicName);
        map.put("topicId", topicId);
        map.put("media", images);
        map.put("type", publicType);
        map.put("contentDesc", dynamicText);
        map.put("topicDesc", topicDesc);
        // Always tagged with the send-dynamic page constant, whatever screen calls this.
        map.put("fromPage", Constants.FROM_PAGE_TO_SEND_DYNAMIC);
        map.put("thirdPlatform", thirdPlatform);
        APIClient.post("/dynamic/putDynamic.dx", map, PublishDynamicResponse.class, callBack);
    }

    /**
     * 发布悬赏
     *
     * @param images   图片列表
     */
    public static void putReward(List<String> images, String money, String describe, NetWorkCallBack callBack) {
        // Only images and money reach the server; describe is not added to the request.
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", images);
        map.put("contentId", money);
        APIClient.post("/plugin/hiGirl/addGirlAnswerOrder.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 发布悬赏
     *
     * @param responseDataBean 视频
     */
    public static void putReward(String money, long describe, PutTopicContentNewResponse responseDataBean, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The describe argument is not sent; only money, as contentId, and the video fields go
        // out.
        map.put("contentId", money);

        // getVideoData() must hold at least two entries. Index 0 supplies the video's id, size,
        // duration and path, and index 1 supplies the cover image path. Fewer entries make get(1)
        // throw before any request is sent.
        map.put("youYuanVideoId", responseDataBean.getVideoData().get(0).getGuid());
        map.put("height", responseDataBean.getVideoData().get(0).getHeight());
        map.put("width", responseDataBean.getVideoData().get(0).getWidth());
        map.put("time", responseDataBean.getVideoData().get(0).getPlayTime());
        map.put("path", responseDataBean.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", responseDataBean.getVideoData().get(1).getRelativePath());
        APIClient.post("/plugin/hiGirl/addGirlAnswerOrder.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 上传撩妹教程
     *
     * @param images     图片列表
     * @param categoryId 分类ID
     */
    public static void putRewardTool(List<String> images, String categoryId, int describe, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", images);
        map.put("categoryId", categoryId);
        // The int describe is sent as the material type. The video overload below fixes type at 1.
        map.put("type", describe);
        APIClient.post("/tool/uploadSeduceMaterial.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 上传撩妹教程
     *
     * @param responseDataBean 视频
     * @param categoryId       分类ID
     */
    public static void putRewardTool(String categoryId, PutTopicContentNewResponse responseDataBean, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        // Type 1 marks video material, matching the video fields added below.
        map.put("type", 1);
        // The same layout applies here: entry 0 is the video and entry 1 is the cover, so the list
        // needs at least two items.
        map.put("youYuanVideoId", responseDataBean.getVideoData().get(0).getGuid());
        map.put("height", responseDataBean.getVideoData().get(0).getHeight());
        map.put("width", responseDataBean.getVideoData().get(0).getWidth());
        map.put("time", responseDataBean.getVideoData().get(0).getPlayTime());
        map.put("path", responseDataBean.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", responseDataBean.getVideoData().get(1).getRelativePath());
        APIClient.post("/tool/uploadSeduceMaterial.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 发视频动态
     */
    public static void putDynamic(List<String> images, String topicId, String dynamicText, String publicType, String topicName, String topicDesc,
                                  List<String> labels, PutTopicContentNewResponse response, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", labels);
        map.put("topicName", topicName);
        map.put("media", images);
        // Type is fixed at 1 for video posts. The publicType argument is not used in this
        // overload.
        map.put("type", 1);
        map.put("contentDesc", dynamicText);
        map.put("topicId", topicId);
        // Entry 0 is the video and entry 1 is the cover image, so response.getVideoData() needs
        // two or more entries.
        map.put("youYuanVideoId", response.getVideoData().get(0).getGuid());
        map.put("height", response.getVideoData().get(0).getHeight());
        map.put("width", response.getVideoData().get(0).getWidth());
        map.put("time", response.getVideoData().get(0).getPlayTime());
        map.put("path", response.getVideoData().get(0).getRelativePath());
        map.put("firstImagePath", response.getVideoData().get(1).getRelativePath());
        map.put("topicDesc", topicDesc);
        map.put("fromPage", Constants.FROM_PAGE_TO_SEND_DYNAMIC);
        APIClient.post("/dynamic/putDynamic.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 关注列表
     */
    public static void getMyAttentList(int pageNo, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // A value of 1 asks the server to page the result, with pageNo picking the page.
        map.put("needPagination", 1);
        APIClient.post("/relationship/followings.dx", map, FollowingsResponse.class, callBack);
    }

    public static FollowingsResponse getMyAttentListImme(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("needPagination", 1);
        // This is the blocking counterpart of getMyAttentList with identical keys; it returns the
        // response instead of calling back.
        return APIClient.postImme("/relationship/followings.dx", map, FollowingsResponse.class);
    }

    /**
     * 粉丝列表
     */
    public static void getMyFansList(long userid, long followerCount, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The userid argument goes under "pageNo", while the user id comes from the current
        // logged-in user view. followerCount is not sent.
        map.put("pageNo", userid);
        // This requires MyApplication's user view to be set, meaning a user is logged in, or the
        // call fails here.
        map.put("userId", MyApplication.getInstance().getUserView().getUserId());
        APIClient.post("/relationship/followers.dx", map, FollowersResponse.class, callBack);
    }

    public static FollowersResponse getMyFansListImme(long pageIndex, long followerCount) {
        Map<String, Object> map = new HashMap<>();
        // The keys here differ from the async fans call: "score", "needPagination" and "lastTime"
        // are used instead of "pageNo" and "userId".
        map.put("score", pageIndex);
        map.put("needPagination", 1);
        map.put("lastTime", followerCount);
        return APIClient.postImme("/relationship/followers.dx", map, FollowersResponse.class);
    }

    /**
     * 相互关注
     */
    public static void getMyAttentEachOtherList(int index, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", index);
        APIClient.post("/relationship/friends.dx", map, FriendsResponse.class, callBack);
    }

    public static FriendsResponse getMyAttentEachOtherListImme(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", index);
        return APIClient.postImme("/relationship/friends.dx", map, FriendsResponse.class);
    }

    /**
     * 刷新关注数
     */
    public static void followerCount(int type, String userId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", userId);
        APIClient.post("/relationship/flushFollowerCount.dx", map, FollowCountsResponse.class, callBack);
    }


    /**
     * 获取访客数
     */
    public static void getVisitorCount(long lastUpdateShowTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The caller's last shown time is sent so the server can count visitors relative to it.
        map.put("timestamp", lastUpdateShowTime);
        APIClient.post("/space/getVisitorCount.dx", map, VistorCountResponse.class, callBack);
    }


    /**
     * 获取收益排行
     */
    public static void getRank(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        APIClient.post("/point/getIncomeRankingV1.dx", map, InComeRankResponse.class, callBack);
    }


    /**
     * 获取红包领取记录
     */
    public static void getGiftRedHistory(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        APIClient.post("/point/getGiftRedHistory.dx", map, GiftRedHistoryResponse.class, callBack);
    }


    /**
     * 是否可以打招呼
     */
    public static void isCanSayHi(NetWorkCallBack callBack, String toUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveId", toUserId);
        APIClient.post("/msg/isCanSayHi.dx", map, IsCanSayHiResponse.class, callBack);
    }


    /**
     * 查询用户签到状态
     */
    public static void getUserSignStatus(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        APIClient.post("/sign/getUserSignStatus.dx", map, SignStatusResponse.class, callBack);
    }


    /**
     * 用户签到
     */
    public static void userSign(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        APIClient.post("/sign/userSign.dx", map, SignResponse.class, callBack);
    }

    /**
     * 获取动态首页
     */
    public static void getDynamicIndex(int pageNum, int screenWidth, int screenHeight, long updateTimes, long lastTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("width", screenWidth);
        map.put("height", screenHeight);
        // commonTime and specialTime carry two separate timestamps (updateTimes and lastTime) for
        // the two kinds of feed entries.
        map.put("commonTime", updateTimes);
        map.put("specialTime", lastTime);
        APIClient.post("/dynamic/getDynamicIndex.dx", map, GetDynamicIndexResponse.class, callBack);
    }

    public static GetDynamicIndexResponse getDynamicIndexImme(int pageNum, int screenWidth, int screenHeight, long updateTimes, long lastTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("width", screenWidth);
        map.put("height", screenHeight);
        map.put("commonTime", updateTimes);
        map.put("specialTime", lastTime);
        return APIClient.postImme("/dynamic/getDynamicIndex.dx", map, GetDynamicIndexResponse.class);
    }

    public static void getDynamic(long dynamicId, int screenWidth, int screenHeight, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicid", dynamicId);
        map.put("width", screenWidth);
        map.put("height", screenHeight);
        APIClient.post("/dynamic/getDynamic.dx", map, GetDynamicResponse.class, callBack);
    }

    /**
     * 获取推荐理由
     */
    public static void getCommendReason(long lookUserId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("lookUserId", lookUserId);
        APIClient.post("/space/getCommendReason.dx", map, GetReasonResponse.class, callBack);
    }

    public static void sendGouda(long toUserId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("toId", toUserId);

        APIClient.post("/dynamic/sendGouda.dx", map, SendGoudaResponse.class, callBack);
    }

    public static void likeDynamic(long topicContentId, int like, int fromPage, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicid", topicContentId);
        // The int like is sent under the "topicId" key.
        map.put("topicId", like);
        map.put("fromPage", fromPage);
        APIClient.post("/dynamic/likeDynamic.dx", map, BaseResponse.class, callBack);
    }

    public static GetTheCityUsersResponse getTheCityUsersImme(int pageIndex, long notificationTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("commTime", notificationTime);
        return APIClient.postImme("/user/getTheCityUsers.dx", map, GetTheCityUsersResponse.class);

    }

    /**
     * 通过
     */
    public void ecologyThrough(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/envGirl/through.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 批量关注
     */
    public static void batchFollow(List<Long> followerId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // This is the same endpoint and key as attentThem. Both send the whole id list in a single
        // request.
        map.put("followIds", followerId);
        APIClient.post("/user/batchFollow.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 登录引导
     */
    public static void loginGuide(Long loginTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("lastTime", loginTime);
        APIClient.post("/user/loginGuide.dx", map, GetTodayFateUsersResponse.class, callBack);
    }

    /**
     * 获取赞过我的信息
     */
    public static void getMyLikeDynamics(long loginTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // A zero loginTime means no lastTime is sent, so the server applies its default. A
        // non-zero value limits results by time.
        if (loginTime != 0)
            map.put("lastTime", loginTime);
        APIClient.post("/dynamic/getMyLikeDynamics.dx", map, GetMyLikeDynamicsResponse.class, callBack);
    }

    public static GetMyLikeDynamicsResponse getMyLikeDynamicsImme(long loginTime) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the async version, lastTime is always sent here, including when it is 0.
        map.put("lastTime", loginTime);
        return APIClient.postImme("/dynamic/getMyLikeDynamics.dx", map, GetMyLikeDynamicsResponse.class);
    }

    public static void getNine(String page, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The page argument is sent under the "thirdPlatform" key.
        map.put("thirdPlatform", page);
        APIClient.post("/user/getNineV2.dx", map, GetNineResponse.class, callBack);
    }

    /**
     * 关注他们
     */
    public static void attentThem(NetWorkCallBack callBack, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("followIds", ids);
        APIClient.post("/user/batchFollow.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 打招呼
     */
    public static void sayHiNew(NetWorkCallBack callBack, long userId, int freeTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", userId);
        // The int freeTime is sent as the hi "type".
        map.put("type", freeTime);
        APIClient.post("/msg/sayHi.dx", map, SayHiNewResponse.class, callBack);
    }

    /**
     * 送礼物打招呼
     */
    public static void sayHiNew(String content, NetWorkCallBack callBack, long userId, int freeTime, String desc, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", userId);
        // The freeTime argument carries the gift id in this overload, and type is passed
        // separately.
        map.put("giftId", freeTime);
        map.put("giftMsg", desc);
        map.put("type", type);
        // dynamicId is sent only when content is non-null, so a greeting not tied to a dynamic
        // omits the key entirely.
        if (content != null)
            map.put("dynamicId", content);
        APIClient.post("/msg/sayGiftHi.dx", map, SayGiftHiNewResponse.class, callBack);
    }

    /**
     * 寻找共同点打招呼
     */
    public static void seeCommonGreeting(NetWorkCallBack callBack, long seeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("seeId", seeId);
        APIClient.post("/user/seeCommonGreeting.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 感谢点赞动态
     */
    public static void tksLikeMyDynamics(NetWorkCallBack callBack, List<String> likeIds, String tksMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("likeIds", likeIds);
        map.put("title", tksMsg);
        APIClient.post("/user/batchReplyLike.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 邀请完善个人资料
     */
    public static void invitePerfectInfo(long userId, int key, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("toUser", userId);
        map.put("type", key);
        APIClient.post("/space/invitePerfectInfo.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 获取模板回复
     */
    public static void getUserTalkQa(long userId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        APIClient.post("/qa/getUserTalkQa.dx", map, GetUserTalkQaResponse.class, callBack);
    }

    /**
     * 聊天回复
     */
    public static void answerTalkQA(String qaId, String content, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", qaId);
        map.put("answer", content);
        APIClient.post("/qa/answerTalkQA.dx", map, AnswerTalkQaResponse.class, callBack);
    }

    /**
     * 补充个人资料
     */
    public static void updateNewInfo(UpdateNewInfoRequest request, NetWorkCallBack callBack) {
        // The request object is posted as-is in place of a map; its own fields define the keys.
        APIClient.post("/space/updateNewInfo.dx", request, BaseResponse.class, callBack);
    }

    /**
     * 批量回复打招呼
     */
    public static void girlBatchReplySayHi(String msg, List<Long> ids, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("replyMsg", msg);
        map.put("replyIds", ids);
        APIClient.post("/msg/girlBatchReplySayHi.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 红包列表
     */
    public static void redPacketList(List<String> othersId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("othersId", othersId);
        APIClient.post("/pay/redPacketList.dx", map, BaseResponse.class, callBack);
    }

    public static void getFollowerInnerList(int pageIndex, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        APIClient.post("/relationship/followerInners.dx", map, GetFollowerInnerResponse.class, callBack);
    }


    public static void getMyPopularity(int type, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();

        map.put("detail", type);
        APIClient.post("/popularity/getMyPopularity.dx", map, GetMyPopularityResponse.class, callBack);
    }

    /**
     * 获取个人未完成任务列表
     */
    public static void getMyUndoneTasks(NetWorkCallBack callBack) {
        // A null body is passed for endpoints that take no parameters, unlike the empty maps used
        // elsewhere.
        APIClient.post("/popularity/getMyUndoneTasks.dx", null, GetMyUndoneTasksResponse.class, callBack);
    }

    /**
     * 兑换特权
     */
    public static void exchangePrivilege(NetWorkCallBack callBack) {
        APIClient.post("/popularity/exchangePrivilege.dx", null, BaseResponse.class, callBack);
    }

    /**
     * 魅力等级权益
     */
    public static void getAllUserTasks(NetWorkCallBack callBack) {
        APIClient.post("/popularity/getAllUserTasks.dx", null, GetMyUndoneTasksResponse.class, callBack);
    }

    public static void getPoint(NetWorkCallBack callBack) {
        APIClient.post("/pay/point.dx", null, PointResponse.class, callBack);
    }

    public static void bindPtwc(String code, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        APIClient.post("/pay/bindPtwc.dx", map, BaseResponse.class, callBack);
    }

    public static void getRedBagHistory(String id, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("packetId", id);
        APIClient.post("/pay/redPacketRecord.dx", map, RedBagHistoryResponse.class, callBack);
    }

    public static void indentifyVideo(VideoIdentifyRequest request, NetWorkCallBack callBack) {
        APIClient.post("/user/uploadVideoCertify.dx", request, BaseResponse.class, callBack);
    }

    /**
     * validateCode is an int, so a code with leading zeros loses them before sending.
     */
    public static void validateCheck(int validateCode, String mobile, int type, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("validateCode", validateCode);
        map.put("mobileNo", mobile);
        map.put("type", type);
        APIClient.post("/user/validateCheck.dx", map, ValidatecheckResponse.class, callBack);
    }

    public static void newBandPhone(int type, String queryStr, String secret, NetWorkCallBack callBack) {
        // Short form that sends "version" as 0.
        newBandPhone(type, queryStr, secret, 0, callBack);
    }

    public static void newBandPhone(int type, String queryStr, String secret, int way, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The type goes under "sex", the secret under "thirdPlatform", and way under "version".
        map.put("sex", type);
        map.put("mobileNo", queryStr);
        map.put("thirdPlatform", secret);
        map.put("version", way);
        APIClient.post("/user/newBandPhone.dx", map, BaseResponse.class, callBack);
    }

    public static void backSetPassword(String newPw, String phone, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("newPwd", newPw);
        map.put("mobileNo", phone);
        APIClient.post("/user/backSetPassword.dx", map, BaseResponse.class, callBack);
    }

}
