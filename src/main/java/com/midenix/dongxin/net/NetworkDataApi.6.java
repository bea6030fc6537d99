package com.midenix.dongxin.net;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.request.GetOrderIDRequest;
import com.midenix.dongxin.model.request.RegisterSCRequest;
import com.midenix.dongxin.model.request.TruthFastUploadRequest;
import com.midenix.dongxin.model.response.AlipaySignResponse;
import com.midenix.dongxin.model.response.DatingOnlineUserForDatingResponse;
import com.midenix.dongxin.model.response.DatingReceiveListResponse;
import com.midenix.dongxin.model.response.DatingSendResponse;
import com.midenix.dongxin.model.response.FirstPublishDateResponse;
import com.midenix.dongxin.model.response.FlowerGiftResponse;
import com.midenix.dongxin.model.response.GetInterestToolConfigResponse;
import com.midenix.dongxin.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.dongxin.model.response.GetQuickReplyResponse;
import com.midenix.dongxin.model.response.GetRingletIndexResponse;
import com.midenix.dongxin.model.response.GetVerifyPhoneStatusResponse;
import com.midenix.dongxin.model.response.GiftCountResponse;
import com.midenix.dongxin.model.response.HasBGirlAnswerTempResponse;
import com.midenix.dongxin.model.response.OneGetMeUserInfoResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.PutTopicContentNewResponse;
import com.midenix.dongxin.model.response.SayGroupHelloResponse;
import com.midenix.dongxin.model.response.SendReceiptResponse;
import com.midenix.dongxin.model.response.SetPushServerResponse;
import com.midenix.dongxin.model.response.SimpleSiginReponse;
import com.midenix.dongxin.model.response.TruthGetFastUploadResponse;
import com.midenix.dongxin.model.response.lightinteraction.GetCanPlayResponse;
import com.midenix.dongxin.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.dongxin.model.response.reward.FreeTimeResponse;
import com.midenix.dongxin.model.response.reward.GetMyRewardsResponse;
import com.midenix.dongxin.model.response.reward.RewardGiftListResponse;
import com.midenix.dongxin.model.response.reward.RewardMainlistResponse;
import com.midenix.dongxin.model.response.reward.WeiGuanResponse;
import com.midenix.dongxin.one.chat.gift.OneGiftGiveResponse;
import com.midenix.dongxin.one.chat.gift.OneGiftListResponse;
import com.midenix.dongxin.one.city.OneTheCityResponse;
import com.midenix.dongxin.one.conversation.OneReduceCoinResponse;
import com.midenix.dongxin.one.interaction.OneGetInteractionReponse;
import com.midenix.dongxin.one.recommend.OneGetRecommendUsers;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;
import com.midenix.dongxin.one.replugin.GetPluginInfoResponse;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneGetAllInterestResponse;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneSayGroupHelloRequest;
import com.midenix.dongxin.registlogin.request.RegisterSCV2Request;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkDataApi {


    public static void getHiGirlingV2(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/plugin/hiGirl/getHiGirlingV2.dx", params, RewardMainlistResponse.class, callBack);
    }

    public static void getHiGirledV2(long lastTime, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Zero means no paging cursor, so the key is left out entirely and the server gets an
        // empty map, as for the first page; any other value is sent as the time to continue from.
        if (lastTime != 0) {
            params.put("lastTime", lastTime);
        }
        APIClient.post("/plugin/hiGirl/getHiGirledV2.dx", params, GetMyRewardsResponse.class, callBack);
    }

    /**
     * 私密内容购买界面
     */
    public static void getHiGirlGiftList(int type, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The type goes out as a String here, while most other endpoints in this class put ints as
        // boxed numbers, so the two encodings may differ on the wire.
        params.put("type", String.valueOf(type));
        APIClient.post("/space/getHiGirlGiftList.dx", params, RewardGiftListResponse.class, callBack);
    }

    /**
     * 微观跳转
     */
    public static void getWeiGuanPage(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/plugin/hiGirl/getWeiGuanPage.dx", params, WeiGuanResponse.class, callBack);
    }

    /**
     * 转账
     */
    public static void weiGuanPay(String historyId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // historyId is sent under the key manHiGirlHistoryId.
        params.put("manHiGirlHistoryId", historyId);
        APIClient.post("/plugin/hiGirl/weiGuanPay.dx", params, BaseResponse.class, callBack);
    }

    /*
    * 获取免费次数
    * */
    public static void hasFreeTimes(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/plugin/hiGirl/hasFreeTimes.dx", params, FreeTimeResponse.class, callBack);
    }

    /**
     *  Hi称呼  hasHiBoiChance
     */

  public static void hasHiBoChance(String contentId, NetWorkCallBack callBack) {
      Map<String, Object> params = new HashMap<>();
      // contentId is the only parameter, and the reply is parsed as FreeTimeResponse, the same
      // class hasFreeTimes uses.
      params.put("contentId", contentId);
      APIClient.post("/plugin/hiGirl/hasHiBoiChance.dx", params, FreeTimeResponse.class, callBack);
  }


    /* 获取兴趣值*/
    public static void getInterestToolConfig(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/tool/getInterestToolConfig.dx", params, GetInterestToolConfigResponse.class, callBack);
    }

    /*兴趣小料*/
    public static void getMyInterestToolSettings(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/tool/getMyInterestToolSettings.dx", params, GetMyInterestToolSettingsResponse.class, callBack);

    }

    /*提交小料*/
    public static void setMyInterestToolSettings(int interestId, String answer, String question, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // A single question and answer pair is sent under the indexed keys question1 and answer1.
        params.put("interestId", interestId);
        params.put("answer1", answer);
        params.put("question1", question);
        APIClient.post("/tool/setMyInterestToolSettings.dx", params, BaseResponse.class, callBack);
    }

    /*
     * 群发真心话
     */
    public static void startMassTruth(NetWorkCallBack callBack) {
        // Passes null instead of a map because this call carries no parameters; other
        // parameterless calls here send an empty HashMap, so APIClient receives both forms.
        APIClient.post("/truth/startMassTruth.dx", null, BaseResponse.class, callBack);
    }


    public static void setPushServer(String pushServer, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pushServer", pushServer);
        APIClient.post("/user/setPushServer.dx", params, SetPushServerResponse.class, callBack);
    }


    /* 获取快速回复语列表*/
    public static void getQuickReply(NetWorkCallBack callBack) {
        APIClient.post("/user/getQuickReply.dx", null, GetQuickReplyResponse.class, callBack);
    }

    /*提交快速回复语*/
    public static void setQuickReply(List<GetQuickReplyResponse.MsgBean> list, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The list of beans is put in as is, so how it is encoded depends on APIClient.
        params.put("list", list);
        APIClient.post("/user/setQuickReply.dx", params, BaseResponse.class, callBack);
    }

    /*
     * /lightTouch/loginReadyData
     * */
    public static void loginReadyData(List<String> list, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The list of ids is sent under userIds.
        params.put("userIds", list);
        APIClient.post("/lightTouch/loginReadyData.dx", params, GetLoginReadyDataResponse.class, callBack);
    }

    /*
    *
    * 触摸前/lightTouch/canPlay
    * */
    public static void canPlay(String girlId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("girlId", girlId);
        APIClient.post("/lightTouch/canPlay.dx", params, GetCanPlayResponse.class, callBack);
    }

    public static void payForFlowers(GetOrderIDRequest request, NetWorkCallBack callBack) {
        // The request object is passed in place of a map, and the reply is parsed as an
        // AlipaySignResponse.
        APIClient.post("/pay/pay.dx", request, AlipaySignResponse.class, callBack);
    }

    public static void getGiftCount(int giftId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // giftId is sent as a boxed int.
        params.put("giftId", giftId);
        APIClient.post("/toolKit/getGiftCount.dx", params, GiftCountResponse.class, callBack);
    }

    public static void sendFlower(String targetId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        APIClient.post("/msg/sendFlower.dx", params, FlowerGiftResponse.class, callBack);
    }

    /**
     * beautifulDate/getRingletIndex
     */
    public static void getRingletIndex(int type,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The argument is named type but is sent as page.
        params.put("page",type);
        APIClient.post("/plugin/beautifulDate/getRingletIndex.dx", params,GetRingletIndexResponse.class, callBack);
    }

    /**
     * beautifulDate/getRingletIndex  请求阻塞
     */
    public static GetRingletIndexResponse getRingletIndexImme(int type,long lastItemTime) {
        Map<String, Object> params = new HashMap<>();
        // The argument is named type but is sent under the key page.
        params.put("page",type);
        params.put("lastItemTime",lastItemTime);
        return APIClient.postImme("/plugin/beautifulDate/getRingletIndex.dx", params,GetRingletIndexResponse.class);
    }

    /**
     * plugin/yuehui/girlPublishDateV2
     */
    public static void girlPublishDateVideo(int type, String dateTypeId, String dateTimeId,
                                            String describe, PutTopicContentNewResponse response, String question1, String question2
            ,NetWorkCallBack callBack) {
        // Reads element 0 of the video data for the clip itself (guid, size, play time, path) and
        // element 1 only for its path, sent as firstImagePath, so the response must carry at least
        // two entries or this throws before any request is made.
        Map<String, Object> params = new HashMap<>();
        params.put("youYuanVideoId",response.getVideoData().get(0).getGuid());
        params.put("height",response.getVideoData().get(0).getHeight());
        params.put("width",response.getVideoData().get(0).getWidth());
        params.put("time",response.getVideoData().get(0).getPlayTime());
        params.put("path",response.getVideoData().get(0).getRelativePath());
        // Element 1 supplies only the first-frame image path; its other fields are ignored.
        params.put("firstImagePath",response.getVideoData().get(1).getRelativePath());
        // Media type 3 marks this as a video post; the text and audio replies to the same service
        // use 0 and 2.
        params.put("mediaType",3);
        params.put("dateTypeId",dateTypeId);
        params.put("dateTimeId",dateTimeId);
        params.put("question1", question1);
        params.put("question2", question2);
        params.put("describe",describe);
        APIClient.post("/plugin/yuehui/girlPublishDateV2.dx", params,BaseResponse.class, callBack);
    }

    /**
     * plugin/yuehui/uploadGirlAnswerDateHi
     */
    public static void uploadGirlAnswerDateHiText(String message, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // Media type 0 marks a plain text answer; the audio and video variants post to the same
        // endpoint with 2 and 3.
        params.put("mediaType",0);
        params.put("message",message);
        APIClient.post("/plugin/yuehui/uploadGirlAnswerDateHi.dx", params,BaseResponse.class, callBack);
    }

    /**
     * /v1/getGiftList  获取旧服礼物列表
     */
    public static void getGiftListV1(NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/v1/getGiftList.dx", params,OneGiftListResponse.class, callBack);
    }

    /**
     * 赠送礼物  /v1/giveGift
     */
    public static void giveGift(int giftId,String receiveUserId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("giftId",giftId);
        params.put("receiveUserId",receiveUserId);
        APIClient.post("/v1/giveGift.dx", params,OneGiftGiveResponse.class, callBack);
    }

    /**
     * plugin/yuehui/uploadGirlAnswerDateHi
     */
    public static void uploadGirlAnswerDateHiAudio(String path,String time, NetWorkCallBack callBack){
        // The local file path goes both into the form fields and into upload() as the file to
        // send, so the same string must point to a readable file. The last argument to upload() is
        // passed as null.
        Map<String, Object> params = new HashMap<>();
        params.put("path",path);
        // Media type 2 marks an audio answer on the shared uploadGirlAnswerDateHi endpoint.
        params.put("mediaType",2);
        params.put("time",time);
        APIClient.upload("/plugin/yuehui/uploadGirlAnswerDateHi.dx",params,path,BaseResponse.class,callBack,null);
    }

    /**
     * plugin/yuehui/uploadGirlAnswerDateHi
     */
    public static void putDatingReplyVideo(PutTopicContentNewResponse response, NetWorkCallBack callBack) {
        // Same two-entry layout as the video date post: entry 0 is the clip and entry 1 is only
        // the first-frame image, so fewer than two entries throws here.
        Map<String, Object> params = new HashMap<>();
        params.put("mediaType",3);
        params.put("youYuanVideoId",response.getVideoData().get(0).getGuid());
        params.put("height",response.getVideoData().get(0).getHeight());
        params.put("width",response.getVideoData().get(0).getWidth());
        params.put("time",response.getVideoData().get(0).getPlayTime());
        params.put("path",response.getVideoData().get(0).getRelativePath());
        params.put("firstImagePath",response.getVideoData().get(1).getRelativePath());
        APIClient.post("/plugin/yuehui/uploadGirlAnswerDateHi.dx", params,BaseResponse.class, callBack);
    }


    /* 真心话 快速发送 */
    public static void fastUploadTruth(TruthFastUploadRequest request, NetWorkCallBack callBack){
        APIClient.post("/truth/fastUpload.dx", request, BaseResponse.class, callBack);
    }

    /* 获取语音库*/
    public static void getFastUploadTruth(NetWorkCallBack callBack){
        APIClient.post("/truth/getFastUpload.dx", null, TruthGetFastUploadResponse.class, callBack);
    }

    public static void selectLable(List<Integer> labels, int powerRecommend, int version, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // labels is sent as a list alongside the integer flags powerRecommend and version.
        params.put("labels",labels);
        params.put("powerRecommend",powerRecommend);
        params.put("version",version);
        APIClient.post("/plugin/yuehui/selectLabel.dx", params, BaseResponse.class, callBack);

    }

    public static void setDateChatQuestion(String dateId, int questionIndex, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // questionIndex is an int sent alongside the string dateId.
        params.put("dateId",dateId);
        params.put("questionIndex",questionIndex);
        APIClient.post("/plugin/yuehui/setDateChatQuestion.dx", params, BaseResponse.class, callBack);

    }



    /**平台注册*/
    public static void registSC(RegisterSCRequest request,NetWorkCallBack callBack){
        APIClient.post("/user/registerSC.dx",request,SimpleSiginReponse.class,callBack);
    }

    public static void getVerifyPhoneStatus(int purpose,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The purpose argument is sent under the key sex.
        params.put("sex", purpose);
        APIClient.post("/user/getVerifyPhoneStatus.dx",params,GetVerifyPhoneStatusResponse.class,callBack);
    }

    /**视频认证*/
    public static void manIsCertified(NetWorkCallBack callBack){
        // Posts a fresh empty map and parses the reply as GiftCountResponse.
        APIClient.post("/plugin/yuehui/manIsCertified.dx",new HashMap<String, Object>(),GiftCountResponse.class,callBack);
    }

    /**约会中-平台回执*/
    public static void resqDateComment(String userId, int sendType,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId",userId);
        // The int sendType is sent as comment.
        params.put("comment",sendType);
        APIClient.post("/plugin/yuehui/respDateComment.dx",params,BaseResponse.class,callBack);
    }

    /**开启红包*/
    public static void openRedPacket(long redId,int sendType,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("packetId", redId);
        // sendType is sent as step, and redId as packetId.
        params.put("step", sendType);
        APIClient.post("/plugin/yuehui/openRedPacket.dx",params,BaseResponse.class,callBack);
    }

    /**女生退出约会*/
    public static void exitDating(String dateTimeId, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The parameter named dateTimeId is sent under dateId.
        params.put("dateId", dateTimeId);
        APIClient.post("/plugin/yuehui/exitDate.dx",params,BaseResponse.class,callBack);
    }

    public static void getOnlineUserForDate(NetWorkCallBack callBack){
        APIClient.post("/plugin/yuehui/getOnlineUserForDate.dx",null,DatingOnlineUserForDatingResponse.class,callBack);
    }

    public static void sendDateToMale(String userId, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        APIClient.post("/plugin/yuehui/sendDateToMale.dx",params,DatingSendResponse.class,callBack);
    }

    /**
     * 删除我添加的安心保镖语音和文字
     */
    public static void deleteDateTemp(String mongoId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under dateTempId, not under mongoId.
        params.put("dateTempId", mongoId);
        APIClient.post("/plugin/yuehui/deleteDateTemp.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 删除男生发过来的
     */
    public static void delBGirlTemplate(String id, int type,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // type goes under themeId and id goes under mongoId.
        params.put("themeId",type);
        params.put("mongoId",id);
        APIClient.post("/plugin/yuehui/delBGirlTemplate.dx",params,BaseResponse.class,callBack);
    }

    /**
     * 上传 快速回复文字
     */
    public static void uploadGirlQuickReply(int mediaType,String mediaId,int questionId,String mongoId,String message,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("mediaType",mediaType);
        params.put("mediaId",mediaId);
        params.put("questionId",questionId);
        params.put("mongoId",mongoId);
        params.put("message",message);
        APIClient.post("/plugin/yuehui/uploadGirlQuickReply.dx",params,BaseResponse.class,callBack);
    }

    /**
     * 上传 快速回复语音
     */
    public static void uploadGirlQuickReplyAudio(int mediaType,String mediaId,int questionId,String mongoId,String message,String path,String time,NetWorkCallBack callBack){
        // Unlike uploadGirlQuickReply, this goes through upload() with path as the file, so the
        // caller's mediaType has to agree with the audio content being sent.
        Map<String, Object> params = new HashMap<>();
        params.put("mediaType",mediaType);
        params.put("mediaId",mediaId);
        params.put("questionId",questionId);
        params.put("mongoId",mongoId);
        params.put("message",message);
        params.put("path",path);
        params.put("time",time);
        APIClient.upload("/plugin/yuehui/uploadGirlQuickReply.dx",params,path,BaseResponse.class,callBack,null);
    }

    /**
     * 删除女生添加的安心保镖语音和文字
     */
    public static void delGirlQuickReply(String mongoId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("mongoId",mongoId);
        APIClient.post("/plugin/yuehui/delGirlQuickReply.dx",params,BaseResponse.class,callBack);
    }

    public static void hadAddDateTemp(NetWorkCallBack callBack) {
        // Sends an empty map and reads only the base response.
        APIClient.post("/plugin/yuehui/hadAddDateTemp.dx", new HashMap<String, Object>(), BaseResponse.class, callBack);
    }

    /**
     * 女生创建未暗恋聊天
     */
    public static void directChat(long userId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The long user id is sent as receiveId.
        params.put("receiveId",userId);
        APIClient.post("/plugin/yuehui/directChat.dx",params,BaseResponse.class,callBack);
    }

    /**
     * 新版本用户注册
     */
    public static void registSCV2(RegisterSCV2Request request,NetWorkCallBack callBack){
        // Version 2 of registration posts to /user/register.dx, while registSC posts to
        // /user/registerSC.dx; both read SimpleSiginReponse.
        APIClient.post("/user/register.dx",request,SimpleSiginReponse.class,callBack);
    }

    /**
     * @desc 获取验证码提前检验 用户手机号是否在库中存在/user/validateWhenMobileLogin
     */
    public static void validateWhenMobileLogin(String phonaNo, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The number is checked before a code is requested, and the reply is parsed with the same
        // response class as registration.
        params.put("mobileNo",phonaNo);
        APIClient.post("/user/validateWhenMobileLogin.dx",params,SimpleSiginReponse.class,callBack);
    }

    /**
     * 签到
     */
    public static void signToday(NetWorkCallBack callBack) {
        // Sends an empty map and reads only the base response.
        APIClient.post("/plugin/yuehui/signToday.dx",new HashMap<String,Object>(),BaseResponse.class,callBack);
    }



    public static void sendReceipt(String receiveId,String typeId,int clientMsgId,NetWorkCallBack callBack) {
        // clientMsgId is the client-side id of the message the receipt refers to.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId",receiveId);
        params.put("typeId",typeId);
        params.put("clientMsgId",clientMsgId);
        APIClient.post("/msg/sendReceipt.dx",params,SendReceiptResponse.class,callBack);
    }

    /**
     * 获取未读暗恋消息
     */
    public static void hasBGirlAnswerTemplate(String groupId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // groupId is sent under the key mongoId.
        params.put("mongoId",groupId);
        APIClient.post("/plugin/yuehui/hasBGirlAnswerTemplate.dx",params,HasBGirlAnswerTempResponse.class,callBack);
    }

    /**
     * 约我类型切换
     */
    public static void changeDateType(int type,int isFlower,String dateId,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // isFlower is an int sent as lockFlower and type is sent as dateType. The reply is parsed
        // as HasBGirlAnswerTempResponse, the same class used by hasBGirlAnswerTemplate.
        params.put("dateType",type);
        params.put("lockFlower",isFlower);
        params.put("dateId",dateId);
        APIClient.post("/plugin/yuehui/changeDateType.dx",params,HasBGirlAnswerTempResponse.class,callBack);
    }

    /**
     * 是否首次发布约会
     */
    public static void isFirstPublicDate(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map; the answer comes back in FirstPublishDateResponse.
        APIClient.post("/plugin/yuehui/isFirstPublicDate.dx",params,FirstPublishDateResponse.class,callBack);
    }

    /**接到约我列表
     */
    public static void getYingYueReceivedList(long lastIndex,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The paging cursor is sent as commonTime and is always included, even when it is 0.
        params.put("commonTime",lastIndex);
        APIClient.post("/plugin/yuehui/yingYueReceivedList.dx",params,DatingReceiveListResponse.class,callBack);
    }

    /**
     * 接到约我列表  请求阻塞
     */
    public static DatingReceiveListResponse getYingYueReceivedListImme(long lastIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("commonTime",lastIndex);
        return APIClient.postImme("/plugin/yuehui/yingYueReceivedList.dx",params,DatingReceiveListResponse.class);
    }

    /**
     * 获取插件信息
     */
    public static void getPluginInfo(NetWorkCallBack callBack) {
        // Fetches plugin information with no parameters.
        APIClient.post("system/getPluginInfo.dx",null,GetPluginInfoResponse.class,callBack);
    }

    /**
     * 获取全部兴趣列表
     */
    public void getAllInterest(NetWorkCallBack callBack) {
        APIClient.post("/v1/getAllInterest.dx", null, OneGetAllInterestResponse.class,callBack);
    }

    /**
     * 群发打招呼
     */
    public void oneGroupHello(OneSayGroupHelloRequest oneSayGroupHelloRequest, NetWorkCallBack callBack) {
        APIClient.post("/v1/sayGroupHello.dx", oneSayGroupHelloRequest, SayGroupHelloResponse.class,callBack);
    }

    /**
     * 扣除金币
     */
    public void reduceCoin(Map<String,Object> params, NetWorkCallBack callBack) {
        // The caller builds the whole parameter map; nothing is added here.
        APIClient.post("/v1/reduceCoinV2.dx", params, OneReduceCoinResponse.class,callBack);
    }

    /**
     * 提交兴趣 /v1/putInterest
     */
    public static void putInterest(int[] interestList,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // A raw int array is put into the map; it is sent under interests.
        params.put("interests", interestList);
        APIClient.post("/v1/putInterest.dx", params,BaseResponse.class,callBack);
    }

    /**
     * /v1/getAllInteraction  one获取全部互动列表
     */
    public void getInteractions(NetWorkCallBack callBack){
        APIClient.post("/v1/getAllInteraction.dx", null, OneGetInteractionReponse.class, callBack);
    }

    /**
     * one获取推荐列表
     */
    public void getRecommendUsers(int pageNo, NetWorkCallBack callBack) {
        // pageNo selects the page, and commTime is the current wall-clock time in milliseconds,
        // read fresh on every call.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("commTime", System.currentTimeMillis());
        APIClient.post("/v2/getRecommendUsers.dx", param, OneGetRecommendUsers.class, callBack);
    }

    /**
     * one开屏广告
     */
    public void floowAdv(int type, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        // type chooses which advertisement list the server returns.
        param.put("type", type);
        APIClient.post("/v1/getAdvList.dx", param, OneAdvertiseResponse.class, callBack);
    }
    /**
    * one获取同城列表
    */
    public void getTheCityUsers(int pageNo, NetWorkCallBack callBack) {
        // Same paging scheme as getRecommendUsers: pageNo plus the current time in milliseconds as
        // commTime.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("commTime", System.currentTimeMillis());
        APIClient.post("/v2/getTheCityUsers.dx", param, OneTheCityResponse.class, callBack);
    }

    /**
     *    /space/getMeUserInfo
     * */
    public static void getOneMeUserInfo(Map<String,Object> params, NetWorkCallBack callBack){
        // The parameters come from the caller; this method only picks the endpoint and response
        // type.
        APIClient.post("/space/getMeUserInfo.dx", params, OneGetMeUserInfoResponse.class,callBack);
    }

    /**
     *    /space/updateUserSign
     * */
    public void updateUserSign(Map<String,Object> params, NetWorkCallBack callBack){
        // The caller supplies the parameter map unchanged.
        APIClient.post("/space/updateUserSign.dx", params, BaseResponse.class,callBack);
    }

    /** 获取公开相册
     */
    public void getPhotos(long userId, NetWorkCallBack callBack) {
        // The long user id is sent as is, and the photo list comes from the V2 endpoint.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        APIClient.post("/user/getPhotosV2.dx", param, OneGetUserPhotosResponse.class, callBack);
    }
    /** 私密相册（是否隐藏）
     */
    public void getSecretPhotos(long userId,int type, NetWorkCallBack callBack) {
        // Same response class as getPhotos; type is sent alongside userId.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("type",type);
        APIClient.post("/user/getPrivatePhotos.dx", param, OneGetUserPhotosResponse.class, callBack);
    }
}
