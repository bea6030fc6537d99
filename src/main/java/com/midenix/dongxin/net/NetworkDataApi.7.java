package com.midenix.dongxin.net;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.response.OneVistorListResponse;
import com.midenix.dongxin.model.response.PutAudioSignResponse;
import com.midenix.dongxin.model.response.SendNotesResponse;
import com.midenix.dongxin.model.response.UploadImageResponse;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneLabelListResponse;
import com.midenix.dongxin.one.conversation.OneReduceCoinResponse;
import com.midenix.dongxin.one.detail.OneInteractionResponse;
import com.midenix.dongxin.one.game.OneRiskOption;
import com.midenix.dongxin.one.game.OneRiskResponse;
import com.midenix.dongxin.one.interaction.OneGetTheSameAnsUserResponse;
import com.midenix.dongxin.one.myspace.audio.OneGetVoiceDemoResponse;
import com.midenix.dongxin.one.myspace.auth.OneAuthQaResponse;
import com.midenix.dongxin.one.myspace.auth.OneAuthStatusResponse;
import com.midenix.dongxin.one.myspace.back.OneBackResponse;
import com.midenix.dongxin.one.myspace.editinfo.OneEditInfoResponese;
import com.midenix.dongxin.one.myspace.identity.OneCertificateResponse;
import com.midenix.dongxin.one.myspace.identity.OneCertificateState;
import com.midenix.dongxin.one.myspace.identity.OneCertificateStateResponse;
import com.midenix.dongxin.one.myspace.identity.OneGameStatusResponse;
import com.midenix.dongxin.one.myspace.identity.OneIdentityResponse;
import com.midenix.dongxin.one.myspace.identity.OneUploadMediaResponse;
import com.midenix.dongxin.one.online.OneOnlineResponse;
import com.midenix.dongxin.one.online.OneReduceResponse;
import com.midenix.dongxin.one.online.OneRobPacketResponse;
import com.midenix.dongxin.one.online.OneRobReplyResponse;
import com.midenix.dongxin.one.online.OneRobResonse;
import com.midenix.dongxin.one.online.OneUserAuthResonse;
import com.midenix.dongxin.one.payment.OneAlipayOrderResponse;
import com.midenix.dongxin.one.payment.OneWechatOrderResponse;
import com.midenix.dongxin.one.payment.OneYDResponse;
import com.midenix.dongxin.one.payment.PathToRebirthResponse;
import com.midenix.dongxin.one.play.OnePlayResponse;
import com.midenix.dongxin.one.ranklist.OneRankResponse;
import com.midenix.dongxin.one.recommend.OneGetRecommendUsers;
import com.midenix.dongxin.one.recommend.advertisement.OneSubtractResponse;
import com.midenix.dongxin.one.replugin.PluginResponse;
import com.midenix.dongxin.one.replugin.turntable.CommentLabelReponse;
import com.midenix.dongxin.one.replugin.video.OneVideoRecommendResponse;
import com.midenix.dongxin.one.replugin.video.OneVideoStrategyResponse;
import com.midenix.dongxin.one.replugin.voice.OneIsMaleFreeReponse;
import com.midenix.dongxin.one.replugin.voice.OneVoiceUserStatusResponse;
import com.midenix.dongxin.one.secret.OneInfoResponse;
import com.midenix.dongxin.one.util.VersionResponse;
import com.midenix.dongxin.one.wish.FindOneWishCaseResponse;
import com.midenix.dongxin.one.wish.OneWishLikeResponse;
import com.midenix.dongxin.one.wish.OneWishListResponse;
import com.midenix.dongxin.one.wish.OneWishMineResponse;
import com.midenix.dongxin.one.wish.OneWishReplyResponse;
import com.midenix.dongxin.one.wish.OneWishRobRedResonse;
import com.midenix.dongxin.one.wish.OneWishWallResponse;
import com.midenix.dongxin.one.wxnumber.GetWxBackResponse;
import com.midenix.dongxin.one.wxnumber.GetWxRecResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static and instance helpers that send the app's requests to the server through APIClient.
public class NetworkDataApi {

    /**
     * 发送图片动态
     *
     * @param notesContent 动态内容
     * @param images       图片路径
     * @param from
     * @param callBack
     */
    public static void sendPhotoNotes(String notesContent, List<String> images, int from, NetWorkCallBack callBack) {
        // The guard checks the shared Constants.mSelectedImage, not the images argument, so a
        // non-empty images list is still rejected when that shared selection is empty, and an
        // empty images list passes when it is not.
        if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
            if (callBack != null) {
                // The failure is reported under the same path the upload would use, so callers can
                // match it like a server error; with a null callback an empty selection is
                // silently ignored.
                callBack.onFailure("/recommend/sendPhotoNotes.dx",
                        new HttpException("\u7167\u7247\u5217\u8868\u4e3a\u7a7a"));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            try {
                // The text is URL-encoded here, so the server receives percent-encoded UTF-8 and
                // must decode it. If encoding fails the key is left out and the upload still goes
                // ahead without notesContent.
                params.put("notesContent", URLEncoder.encode(notesContent, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("from", from);
            APIClient.upload("/recommend/sendPhotoNotes.dx", params, images, SendNotesResponse.class, callBack, MediaType.IMAGE);
        }
    }

    /**
     * 获取我的访客
     */
    public static void getMyVisitor(long timestamp, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", timestamp);
        APIClient.post("/space/getMyVisitor.dx", params, OneVistorListResponse.class, callBack);
    }

    /**
     * 获取相同回答的用户
     */
    public static void getTheSameAnsUser(Map<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/getUserByInteraction.dx", params, OneGetTheSameAnsUserResponse.class, callBack);
    }

	/**
	 * 申请语音签名
	 * @param voiceTime 语音时长
	 * @param token 语音文件
	 * @param callBack
	 */
	public static void putAudioSign(long voiceTime, String token, NetWorkCallBack callBack) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("time", voiceTime);
		// Only the duration travels in the form fields; the token argument is handed to the upload
		// as the audio file to send.
		APIClient.upload("/space/putAudioSign.dx", maps, token, PutAudioSignResponse.class, callBack, MediaType.AUDIO);
	}

    /**
     * 获取详情页互动
     */
    public void getDetailInteraction(String lookUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("lookUserId", lookUserId);
        APIClient.post("/v2/liveVideo/getInteract.dx", params, OneInteractionResponse.class, callBack);
    }

    /**
     * 获取语音示例
     */
    public static void getVoiceDemo(NetWorkCallBack callBack) {
        // The params argument is null here and in getBalance and getRecWXId, whereas most
        // no-argument calls pass an empty HashMap; how APIClient treats null is outside this
        // class.
        APIClient.post("/v1/getDemoAmr.dx", null, OneGetVoiceDemoResponse.class, callBack);
    }

    /**
     * 回答互动问题
     */
    public static void ansInteraction(Map<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/answerInteraction.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上传图片
     */
    public static void uploadImageOnPutTopic(List<String> lists, int type, String desc, NetWorkCallBack callBack) {
        // Any exception thrown while building or starting the upload is logged and swallowed, so
        // the callback is never told about it.
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("type", type);
            parameters.put("desc", desc);
            APIClient.upload("/upload/uploadImage.dx",
                    parameters, lists, UploadImageResponse.class, callBack,
                    MediaType.IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("NetworkDataApi",e.getMessage());
        }
    }

    /**
     * 获取用户兴趣
     */
    public void findInterest(String userId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        APIClient.post("/v1/findInterest.dx", params, OneEditInfoResponese.class, callBack);
    }

    /**
     * 微信下单
     */
    public void wechatOrder(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/wxUnifyOrder.dx", params, OneWechatOrderResponse.class, callBack);
    }

    /**
     * 支付宝下单
     */
    public void alipayOder(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/alipayApp.dx", params, OneAlipayOrderResponse.class, callBack);
    }

    /**
     * Places an order by product id pId and parses the reply as OneYDResponse.
     */
    public void YDOder(long pId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pId", pId);
        APIClient.post("/v1/wxH5YD.dx", params, OneYDResponse.class, callBack);
    }

    /**
     * 上报用户活跃状态
     */
    public void pushUserStatus(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/system/userLively.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上报统计日志
     */
    public void pushLog(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/system/setStatLog.dx", params, BaseResponse.class, callBack);
    }

    /**
     * Fetches the question list for identity authentication; the caller builds the params.
     */
    public void getAuthQAList(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/getAuthQAList.dx", params, OneAuthQaResponse.class, callBack);
    }

    /**
     * Queries the current authentication status with caller-built params.
     */
    public void getAuthStatus(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/getAuthStatus.dx", params, OneAuthStatusResponse.class, callBack);
    }

    /**
     * Submits authentication info; success or failure only comes back as a BaseResponse.
     */
    public void saveAuthInfo(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/saveAuthInfo.dx", params, BaseResponse.class, callBack);
    }

    /**
     * Submits answers to the authentication questions.
     */
    public void saveAuthAnswer(HashMap<String, Object> params, NetWorkCallBack callBack) {
        APIClient.post("/v1/saveAuthAnswer.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 获取标签列表
     */
    public void getLabelList(String groupId, String fromUserId, String toUserId, int type,
                             NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("fromUserId", fromUserId);
        params.put("toUserId", toUserId);
        params.put("type", type);
        APIClient.post("/v1/getLabelList.dx", params, OneLabelListResponse.class, callBack);
    }

    /**
     * 获取余额
     */
    public void getBalance(NetWorkCallBack callBack) {
        APIClient.post("/v1/getBalance.dx", null, OneBalanceResponse.class, callBack);
    }

    /**
     * 更新通话状态
     */
    public void updateCallStatus(int callStatus, String realUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("callStatus", callStatus);
        params.put("realUserId", realUserId);
        APIClient.post("/v1/updateCallStatus.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 语音通知消息
     *
     * @param typeId         消息类型
     * @param receiveId 接收消息人
     * @param sendId    发送人
     * @param message
     * @param callBack
     */
    public void sendVoiceCallMsg(String typeId, String receiveId, String sendId, String
            message, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("receiveId", receiveId);
        params.put("sendId", sendId);
        params.put("message", message);
        APIClient.post("/msg/sendTextMessage.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 获取对方通话状态
     */
    public void getUserVoiceStatus(String toUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        APIClient.post("/v1/getCallStatus.dx", params, OneVoiceUserStatusResponse.class, callBack);
    }

    /**
     * 获取签到信息
     */
    public void getSignin(NetWorkCallBack callBack) {
        // An empty raw HashMap means a POST with no business fields.
        APIClient.post("/v1/getSignin.dx", new HashMap(), OneBackResponse.class, callBack);
    }

    /**
     * 签到
     */
    public void setSignin(NetWorkCallBack callBack) {
        APIClient.post("/v1/setSignin.dx", new HashMap(), BaseResponse.class, callBack);
    }

    /**
     * 领取积分
     */
    public void receiveScore(NetWorkCallBack callBack) {
        APIClient.post("/v1/receiveScore.dx", new HashMap(), BaseResponse.class, callBack);
    }

    /**
     * Queries identity status for a type and subType pair.
     */
    public void getIdentStatus(int type, int subType, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("subType", subType);
        APIClient.post("/v1/getIdentStatus.dx", params, OneIdentityResponse.class, callBack);
    }

    /**
     * Queries the status of several certificate types in a single request.
     */
    public void getCertificateStatus(List<OneCertificateState> types, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The list is put into the map as-is; how it is serialized is up to APIClient.
        params.put("types", types);
        APIClient.post("/v1/getCertificateStatus.dx", params,
                OneCertificateStateResponse.class, callBack);
    }

    public void getAdventureStatus(NetWorkCallBack callBack) {
        APIClient.post("/v1/getAdventureStatus.dx", new HashMap(),
                OneGameStatusResponse.class, callBack);
    }

    /**
     * Fetches information of the given type as an OneInfoResponse.
     */
    public void getInfo(int type, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        APIClient.post("/v1/getInfo.dx", params,
                OneInfoResponse.class, callBack);
    }


    /**
     * Uploads images to the same path as uploadImageOnPutTopic, but with caller-built params and
     * the reply parsed only as BaseResponse.
     */
    public void uploadImage(NetWorkCallBack callback,
                                 HashMap<String, Object> params, String[] images) {
        List<String> placePictures = new ArrayList<String>();
        // Copies the array into a List because this upload overload takes List<String>; a null
        // images array throws NullPointerException before any request is made.
        for (int i = 0; i < images.length; i++) {
            placePictures.add(images[i]);
        }
        APIClient.upload("/upload/uploadImage.dx", params, placePictures,
                BaseResponse.class, callback, MediaType.IMAGE);
    }

    public void certificate(NetWorkCallBack callback, HashMap<String, Object> params) {
        APIClient.post("/user/certificate.dx", params, BaseResponse.class, callback);
    }

    /**
     * Always uploads as AUDIO; use uploadCommonMedia for other media types on the same endpoint.
     */
    public void uploadMedia(NetWorkCallBack callback,
                            HashMap<String, Object> params, List<String> audios) {
        APIClient.upload("/upload/uploadMedia.dx", params, audios, OneUploadMediaResponse.class, callback, MediaType.AUDIO);
    }

    public void getCertificate(NetWorkCallBack callback, HashMap<String, Object> params) {
        APIClient.post("/user/getCertificate.dx", params, OneCertificateResponse.class, callback);
    }

    public void isMaleFree(String toUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's toUserId is sent under the key femaleUserId, which is what this endpoint
        // expects.
        params.put("femaleUserId", toUserId);
        APIClient.post("/v1/getMaleIsFree.dx", params, OneIsMaleFreeReponse.class, callBack);
    }

    public void getAdventureSetList(String femaleUserId, int choose, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("choose", choose);
        params.put("femaleUserId", femaleUserId);
        APIClient.post("/v1/getAdventureSetList.dx", params, OneRiskResponse.class, callBack);
    }

    public void setModifySet(List<OneRiskOption> arrays, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The options list is sent under the key "adventures", and the reply is parsed as
        // OneRiskResponse, the same type used by getAdventureSetList.
        params.put("adventures", arrays);
        APIClient.post("/v1/modifySet.dx", params, OneRiskResponse.class, callBack);
    }


    public void getCommentLabel(String toUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        APIClient.post("/v1/getCommentLabel.dx", params, CommentLabelReponse.class, callBack);
    }

    /**
     * 转盘事件扣费接口
     */
    public void ttReduceCoin(String sendUserId, String receiveUserId,
                             String groupId, int type, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fromUserId", sendUserId);
        params.put("toUserId", receiveUserId);
        params.put("type", type);
        params.put("groupId", groupId);
        // The send and receive user ids are sent under fromUserId and toUserId.
        APIClient.post("/v1/subtractCoin.dx", params, OneReduceCoinResponse.class, callBack);
    }

    /**
     * 异步转盘状态
     * 记录当前转盘是否在转
     */
    public void asyncTurntableStatus(String sendUserId, String receiveUserId,
                                     int value, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fromUserId", sendUserId);
        params.put("toUserId", receiveUserId);
        params.put("value", value);
        // value records whether the turntable is currently spinning, synced between fromUserId and
        // toUserId.
        APIClient.post("/v1/getSync.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 扣费 磨玻璃接口
     */
    public void subtractCoinForGroundGlass(String sendUserId, int floowAdvId, String receiveUserId,
                                           int type, String userPhotoId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fromUserId", sendUserId);
        params.put("floowAdvId", floowAdvId);
        params.put("toUserId", receiveUserId);
        params.put("type", type);
        // userPhotoId is only sent when non-empty, so the server can tell "no photo" apart from a
        // photo-specific charge.
        if (!StringUtils.isEmpty(userPhotoId)) {
            params.put("userPhotoId", userPhotoId);
        }
        APIClient.post("/v1/subtractCoinForGroundGlass.dx", params,
                OneSubtractResponse.class, callBack);
    }

    /**
     * 获取在线男生
     */
    public void getRecommendMenUserList(NetWorkCallBack callback) {
        APIClient.post("/v1/getRecommendMenUserList.dx", new HashMap(),
               OneOnlineResponse.class, callback);
    }

    /**
     * 获取系统推荐的男生信息
     */
    public void getRecommendMenUsers(NetWorkCallBack callBack) {
        APIClient.post("/v1/getRecommendMenUsers.dx", new HashMap(),
                OneGetRecommendUsers.class, callBack);
    }

    /**
     * 扣减女性用户次数
     */
    public void subtractFemaleCount(String receiveUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("receiveUserId", receiveUserId);
        APIClient.post("/v1/subtractFemaleCount.dx", params, OneReduceResponse.class, callBack);
    }

    /**
     * 获取女性用户列表
     */
    public void getFemaleUserList(int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        APIClient.post("/v1/getRecommendWomenUserList.dx", params, OnePlayResponse.class, callBack);

    }

    /**
     * 广告发送
     */
    public void postAdvertiseData(String url, NetWorkCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("a_timeStamp", String.valueOf(System.currentTimeMillis()));
        // Only an input containing "=" can produce a request; a string without "=" just fills the
        // local map under a_oId and nothing is sent.
        if (url.contains("=")) {
            // keep a trailing empty value so an input like "a_oId=" has two parts
            String[] string = url.split("=", -1);
            // Split with limit -1, "a_oId=" gives two parts, so string[1] exists and is empty and
            // the emptiness check below rejects it. An input of just "=" also gives two empty
            // parts and is rejected the same way.
            String params3 = string[0].trim();
            String oId = string[1].trim();
            // The request goes out only when the key is exactly "a_oId" and the value is non-empty
            // after trimming; any other key, such as "x=5", is dropped with no callback, so the
            // caller never hears back.
            if (!StringUtils.isEmpty(params3) && !StringUtils.isEmpty(oId) && params3.equals("a_oId")) {
                map.put(params3, oId);
                // These two values are sent as strings because this map is String-to-String,
                // unlike the Object maps used for the other endpoints.
                map.put("type", "8");
                map.put("subType", "4");
                APIClient.postAdvertise(map, BaseResponse.class, callBack);
            }
        } else {
            // This entry is added to a map that is then discarded, so a plain id without "=" sends
            // nothing and never calls the callback.
            map.put("a_oId", url);
        }
    }

    /**
     * 获取版本信息
     */
    public void getNewVersion(NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        boolean isMan = ToolsUtil.isMan();
        // Men are sent sex 0 and everyone else sex 1, so the server's version answer depends on
        // ToolsUtil.isMan().
        if (isMan) {
            params.put("sex", 0);
        } else {
            params.put("sex", 1);
        }
        APIClient.post("/v2/getVersion.dx", params,
                VersionResponse.class, callBack);
    }

    /**
     * 获取排行榜
     */
    public void selectLeaderboardList(int dateType, int rankingType, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // dateType goes out under the generic key "type", while rankingType keeps its own name.
        params.put("type", dateType);
        params.put("rankingType", rankingType);
        APIClient.post("/v2/selectLeaderboardList.dx", params,
                OneRankResponse.class, callBack);
    }

    /**
     * 获取心愿列表
     */
    public void getWishList(int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // The page size is fixed at 20 here, in getWishWallList and in selectMyWishTask, so paging
        // math on the caller side must assume 20 rows per page.
        params.put("pageSize", 20);
        APIClient.post("/v2/getWishList.dx", params, OneWishListResponse.class, callBack);
    }

    /**
     * 抢红包
     */
    public void grabRedPacket(String wishTaskId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishTaskId", wishTaskId);
        APIClient.post("/v2/grabRedPacket.dx", params, OneWishRobRedResonse.class, callBack);
    }

    /**
     * 心愿回复
     */
    public void wishReply(String wishTaskId, long audioTime, ArrayList<String> paths,
                          NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishTaskId", wishTaskId);
        params.put("audioTime", audioTime);
        // The reply's files are uploaded tagged MediaType.IMAGE even though audioTime is sent with
        // them.
        APIClient.upload("/v2/wishReply.dx", params, paths, OneWishReplyResponse.class,
                callBack, MediaType.IMAGE);
    }

    /**
     * 获取心愿墙数据
     */
    public void getWishWallList(int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        APIClient.post("/v2/getWishWallList.dx", params, OneWishWallResponse.class, callBack);
    }

    /**
     * 查看心愿评论
     */
    public void wishPeep(String wishCommentId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishCommentId", wishCommentId);
        APIClient.post("/v2/wishPeep.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 给心愿点赞
     */
    public void addLike(String wishCommentId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishCommentId", wishCommentId);
        APIClient.post("/v2/addLike.dx", params, OneWishLikeResponse.class, callBack);
    }

    /**
     * 获取自己的心愿
     */
    public void selectMyWishTask(int type, int pageNoo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The parameter named pageNoo is sent as the standard pageNo key.
        params.put("pageNo", pageNoo);
        params.put("pageSize", 20);
        APIClient.post("/v2/selectMyWishTask.dx", params, OneWishMineResponse.class, callBack);
    }

    /**
     * 获取一个心愿案例
     */
    public void getWishCase(int mediaType, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediaType", mediaType);
        APIClient.post("/v2/findOneWishCase.dx", params, FindOneWishCaseResponse.class, callBack);
    }

    /**
     * 创建心愿
     */
    public void createWish(final HashMap<String, Object> parameters, NetWorkCallBack callBack) {
        APIClient.post("/v2/createWishTask.dx", parameters, BaseResponse.class, callBack);
    }


    /**
     * 获取推荐微信账号
     */
    public void getRecWXId(NetWorkCallBack callBack) {
        APIClient.post("/v2/getRecommendWechatId.dx", null, GetWxRecResponse.class, callBack);
    }

    /**
     * 获取微信号回调
     */
    public void getRecWXIdBack(String financeId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // financeId is sent under the key payUserId.
        params.put("payUserId", financeId);
        APIClient.post("/v2/getWechatPaySucceed.dx", params, GetWxBackResponse.class, callBack);
    }

    //获取插件
    public void getPlugin(NetWorkCallBack callBack) {
        APIClient.post("/v2/getPlugin.dx", new HashMap(), PluginResponse.class, callBack);
    }

    /**
     * 获取直播间视频话题
     */
    public void getVideoRecommend(String toUserId,NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        APIClient.post("/v2/liveVideo/getLiveVideoRecommend.dx", params, OneVideoRecommendResponse.class, callBack);
    }


    /**
     * 上传用户多媒体资源
     */
    public void uploadCommonMedia(NetWorkCallBack callback,
                            HashMap<String, Object> params, List<String> list ,MediaType mediaType) {
        // Same endpoint as uploadMedia, with the media type chosen by the caller.
        APIClient.upload("/upload/uploadMedia.dx", params, list, OneUploadMediaResponse.class, callback, mediaType);
    }

    /**
     * 视频认证
     */
    public void videoCertificate(HashMap<String, Object> params, NetWorkCallBack netWorkCallBack) {
        APIClient.post("/user/videoCertificate.dx", params, BaseResponse.class, netWorkCallBack);
    }


    /**
     * 获取登陆用户玩法
     */
    public void getDatingPlay(int type, int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageNo", pageNo);
        APIClient.post("/v2/datingPlay.dx", params, OnePlayResponse.class, callBack);
    }

    //获取攻略视频
    public void getStrategyVideo(NetWorkCallBack callBack) {
        APIClient.post("/v2/liveVideo/getStrategyVideo.dx", new HashMap(), OneVideoStrategyResponse.class, callBack);
    }
    //获取群内容红包列表
    public void getRedPacketList(NetWorkCallBack callBack) {
        APIClient.post("/v2/redPacket/getRedPacketList.dx", new HashMap(), OneRobPacketResponse.class, callBack);
    }

    //抢群内容红包
    public void grabRedPacketMember(String id, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        APIClient.post("/v2/redPacket/grabRedPacketMember.dx", params, OneRobResonse.class, callBack);
    }

    /**
     * 群内容红包回复
     * @param typeId 10001 回复文字，10003 回复语音
     * @param id 群回复id
     * @param message 文字内容
     * @param path 语音文件路径
     * @param callBack
     */
    public void replyRedPacketMember(String typeId, String id, String message,
                                     String path, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("id", id);
        params.put("message", message);
        // Only "10001" (text) and "10003" (voice) send anything; any other typeId returns without
        // a request or callback, and a null typeId throws NullPointerException here.
        if (typeId.equals("10001")) {
            APIClient.post("/v2/redPacket/replyRedPacketMember.dx",
                    params, OneRobReplyResponse.class, callBack);
        } else if (typeId.equals("10003")) {
            // Both branches share the same endpoint; the voice reply differs only in sending the
            // file as an audio multipart upload alongside the same params.
            List<String> paths = new ArrayList<>();
            // A null path is still added, so the upload receives a one-element list holding null.
            paths.add(path);
            APIClient.upload("/v2/redPacket/replyRedPacketMember.dx",
                    params, paths, OneRobReplyResponse.class, callBack, MediaType.AUDIO);
        }
    }
    //获取用户认证信息
    public void getUserAuth(String toUserId,NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId",toUserId);
        APIClient.post("/v2/user/getUserAuth.dx",params, OneUserAuthResonse.class, callBack);
    }
    //获取重生
    public void getPathRebirth(NetWorkCallBack callBack) {
        APIClient.post("/v1/thePathToRebirth.dx", new HashMap(), PathToRebirthResponse.class, callBack);
    }

}
