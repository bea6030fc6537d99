package com.midenix.dongxin.net;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.BeforeMsg;
import com.midenix.dongxin.model.bean.ScoreRequest;
import com.midenix.dongxin.model.bean.TopicContentDetail;
import com.midenix.dongxin.model.bean.UserDatas;
import com.midenix.dongxin.model.request.AnswerRequest;
import com.midenix.dongxin.model.request.CancelCollectRequest;
import com.midenix.dongxin.model.request.CollectRequest;
import com.midenix.dongxin.model.request.CompleteUserInfoRequest;
import com.midenix.dongxin.model.request.DeleteMsgInboxRequest;
import com.midenix.dongxin.model.request.EstablishUserInfoOneRequest;
import com.midenix.dongxin.model.request.GetCollectMeRequest;
import com.midenix.dongxin.model.request.GetCommonQAListRequest;
import com.midenix.dongxin.model.request.GetCommonQARequest;
import com.midenix.dongxin.model.request.GetMeCollectRequest;
import com.midenix.dongxin.model.request.GetMeNotesListRequest;
import com.midenix.dongxin.model.request.GetMeQAListRequest;
import com.midenix.dongxin.model.request.GetMeUserInfoRequest;
import com.midenix.dongxin.model.request.GetMsgInBoxRequest;
import com.midenix.dongxin.model.request.GetMsgRequest;
import com.midenix.dongxin.model.request.GetQAByIdRequest;
import com.midenix.dongxin.model.request.GetRandomQuestionRequest;
import com.midenix.dongxin.model.request.GetScoreViewRequest;
import com.midenix.dongxin.model.request.GetTopicListRequest;
import com.midenix.dongxin.model.request.GetUserInfoRequest;
import com.midenix.dongxin.model.request.GetUserNotesListRequest;
import com.midenix.dongxin.model.request.GetUserQuestionRequest;
import com.midenix.dongxin.model.request.LoginRequest;
import com.midenix.dongxin.model.request.NotesPraiseRequest;
import com.midenix.dongxin.model.request.PhotoPraiseRequest;
import com.midenix.dongxin.model.request.RecommendNotesViewResquest;
import com.midenix.dongxin.model.request.RegisterRequest;
import com.midenix.dongxin.model.request.SayHaiToFourRequst;
import com.midenix.dongxin.model.request.SendMsgRequest;
import com.midenix.dongxin.model.request.SendMsgRequestNew;
import com.midenix.dongxin.model.request.SendNotesRequest;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.request.UpdateUserTagRequest;
import com.midenix.dongxin.model.request.UpdateUserTermRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.DynamicTopicListResponse;
import com.midenix.dongxin.model.response.EstablishInfoResponse;
import com.midenix.dongxin.model.response.GetCollectMeResponse;
import com.midenix.dongxin.model.response.GetCommonQAListResponse;
import com.midenix.dongxin.model.response.GetCommonQAResponse;
import com.midenix.dongxin.model.response.GetDailyRecommendB2QResponse;
import com.midenix.dongxin.model.response.GetDailyRecommendResponse;
import com.midenix.dongxin.model.response.GetMeCollectResponse;
import com.midenix.dongxin.model.response.GetMeNotesListResponse;
import com.midenix.dongxin.model.response.GetMeQAListResponse;
import com.midenix.dongxin.model.response.GetMoodLabelResponse;
import com.midenix.dongxin.model.response.GetMsgInboxResponse;
import com.midenix.dongxin.model.response.GetMsgReponse;
import com.midenix.dongxin.model.response.GetQAByIdResponse;
import com.midenix.dongxin.model.response.GetRandomQuestionResponse;
import com.midenix.dongxin.model.response.GetScoreViewResponse;
import com.midenix.dongxin.model.response.GetTopicListResponse;
import com.midenix.dongxin.model.response.GetUserInfoResponse;
import com.midenix.dongxin.model.response.GetUserNotesListResponse;
import com.midenix.dongxin.model.response.GetUserQuestionResponse;
import com.midenix.dongxin.model.response.GetUserTagListResponse;
import com.midenix.dongxin.model.response.LoginResponse;
import com.midenix.dongxin.model.response.OneGetMeUserInfoResponse;
import com.midenix.dongxin.model.response.PostcardResponse;
import com.midenix.dongxin.model.response.RecommendNotesViewResponse;
import com.midenix.dongxin.model.response.RecommendResponse;
import com.midenix.dongxin.model.response.RegisterResponse;
import com.midenix.dongxin.model.response.SendFansMsgResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.model.response.SendNotesResponse;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.chat.OneSendAllMsgResponse;
import com.midenix.dongxin.one.city.OneSayHiResponse;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class maps each client action to one server endpoint, ending in ".dx". Instance methods
 * take a response class from the caller, while static methods fix it. The callback receives the
 * parsed response.
 */
public class NetworkDataApi {

    private static int instanceCounter = 0;
    private static NetworkDataApi instance = null;

    /**
     * Lazily creates one shared instance on first call and returns it afterwards. There is no
     * locking, so the first call should happen on one thread.
     */
    public static NetworkDataApi getInstance() {
        if (instance == null) {
            instance = new NetworkDataApi();
        }
        return instance;
    }




    /**
     * validate phone
     */
    public void validate(RegisterRequest registerRequest,
                         Class<RegisterResponse> clazz, NetWorkCallBack callback) {
        APIClient.post("/user/validate.dx", registerRequest, clazz, callback);
    }

    /**
     * register
     */
    public void register(final RegisterRequest registerRequest,
                         Class<RegisterResponse> clazz, NetWorkCallBack callback) {
        APIClient.post("/user/register.dx", registerRequest, clazz, callback);
    }

    /**
     * login
     */
    public void login(LoginRequest loginRequest,
                      Class<LoginResponse> clazz, NetWorkCallBack callback) {
        // Login uses the V3 endpoint, while register and validate use unversioned paths.
        APIClient.post("/user/loginV3.dx", loginRequest, clazz, callback);
    }

    /**
     * encounter 服务器下发
     */
    public void triggerEncounterStrategy(Map<String,Object> params,  NetWorkCallBack callback) {
        // The caller supplies raw params, and the reply is parsed only as BaseResponse.
        APIClient.post("/plugin/groupMsg/trigger.dx", params, BaseResponse.class, callback);
    }

    /**
     * establish UserInfo one!
     */
    public void establishUserInfo(EstablishUserInfoOneRequest establishUserInfoOneRequest,
                                  Class<EstablishInfoResponse> clazz, NetWorkCallBack callback) {
        APIClient.post("/user/establishInfo.dx", establishUserInfoOneRequest, clazz, callback);
    }

    /**
     * ！完善个人信息
     */
    public void completeUserInfo(CompleteUserInfoRequest completeUserInfoRequest,
                                 Class<CommonResponse> clazz, NetWorkCallBack callback) {
        APIClient.post("/user/perfectInfo.dx", completeUserInfoRequest, clazz, callback);
    }

    /**
     * send notes
     */
    public void sendNotes(SendNotesRequest sendNotesRequest,
                          Class<SendNotesResponse> clazz,
                          NetWorkCallBack callback) {
        APIClient.post("/recommend/sendNotes.dx", sendNotesRequest, clazz, callback);
    }

    /**
     * 加载明信片数据
     */
    public void loadPostcardData(Map<String, Object> params, Class<PostcardResponse> clazz, NetWorkCallBack callback) {
        // Params are passed through unchanged, so the caller decides the query fields.
        APIClient.post("/plugin/loveLetter/getMyLetter.dx", params, clazz, callback);
    }

    /**
     * update UserTerm
     */
    public void updateUserTerm(UpdateUserTermRequest updateUserTermRequest,
                               Class<CommonResponse> clazz,
                               NetWorkCallBack callback) {
        APIClient.post("/recommend/updateUserTerm.dx", updateUserTermRequest, clazz, callback);
    }

    /**
     * recommend
     */
    public void recommend(RecommendNotesViewResquest recommendNotesViewResquest,
                          Class<RecommendResponse> clazz,
                          NetWorkCallBack callback) {
        APIClient.post("/recommend/recommend.dx", recommendNotesViewResquest, clazz, callback);
    }

    /**
     * recommend Notes
     */
    public void recommendNotes(RecommendNotesViewResquest recommendNotesViewResquest,
                               Class<RecommendNotesViewResponse> clazz,
                               NetWorkCallBack callback) {
        APIClient.post("/recommend/recommendNotes.dx", recommendNotesViewResquest, clazz, callback);
    }

    /**
     * send msg
     */
    public void sendMsg(SendMsgRequest SendMsgRequest,
                        Class<SendMsgResponse> clazz,
                        NetWorkCallBack callback) {
        APIClient.post("/msg/sendMsg.dx", SendMsgRequest, clazz, callback);
    }

    /**
     * send msg
     */
    public static void sendMessage(SendMsgRequestNew SendMsgRequest,
                                    NetWorkCallBack callback) {
        // A negative sendAllCount means no send-to-all batch is running, so the message goes to
        // the single-recipient endpoint. Zero or more switches to the batch endpoint, which needs
        // a msgGrop value.
        if (OneChatNewActivity.sendAllCount<0) {
            APIClient.post("/msg/sendMessageV3.dx", SendMsgRequest,
                    SendMsgResponse.class, callback);
        } else {

            // msgGrop is derived from the shared counters in OneChatNewActivity, so callers must
            // set them before calling. With sendAllCount 0 and sendMsgCount 0 this gives 2 - 0 + 1
            // = 3. With sendAllCount 1 and sendMsgCount 2 the else branch gives 2 - 1 = 1.
            if (OneChatNewActivity.sendMsgCount==0){
                // The group is written into the caller's request object, so the same instance
                // carries this msgGrop afterwards.
                SendMsgRequest.setMsgGrop(2 - OneChatNewActivity.sendAllCount+1);
            }else {
                SendMsgRequest.setMsgGrop(2 - OneChatNewActivity.sendAllCount);
            }
            LogUtil.e("sendAllMsg", SendMsgRequest.getMsgGrop()+"");
            // The batch endpoint answers with OneSendAllMsgResponse rather than SendMsgResponse,
            // so the callback must handle either type depending on sendAllCount.
            APIClient.post("/v2/sendMsgs.dx", SendMsgRequest,
                    OneSendAllMsgResponse.class, callback);
        }
    }

    /**
     * send msg
     */
    public static void sendRecordMsg(String receiverId, int clientMsgId, String duration, String typeId,
                                    NetWorkCallBack callback) {
        // Voice recordings always go out with the fixed typeId "10001". The typeId argument is
        // sent as packetId, and the duration travels in the message field.
        Map<String,Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", "10001");
        params.put("clientMsgId", clientMsgId);
        params.put("message", duration);
        params.put("packetId", typeId);
        APIClient.post("/msg/sendRecordMsg.dx", params,
                SendMsgResponse.class, callback);
    }

    /**
     * 发送消息
     *
     * @param messageType
     * @param receiverId
     * @param typeId
     * @param clientMsgId
     * @param message
     * @param width
     * @param height
     * @param time
     * @param files
     * @param mediaId
     * @param callback
     */
    public static void sendMessage(MediaType messageType, String receiverId, String typeId, int clientMsgId,
                                   String message, int width, int height, int time,
                                   List<String> files, String mediaId, NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("mediaId", mediaId);
        // A fixed release tag is sent with every message from this overload, including the mediaId
        // path.
        params.put("release", "3.0.5");
        // An empty mediaId means the media is not on the server yet, so the files are uploaded
        // with the message. A non-empty mediaId reuses stored media and posts without files.
        if (StringUtil.isEmpty(mediaId)) {
            // Same counter rule as the request-based overload: negative means a normal send, and
            // zero or more means a batch send with msgGrop.
            if (OneChatNewActivity.sendAllCount<0) {
                APIClient.upload("/msg/sendMessageV3.dx", params, files, SendMsgResponse.class, callback, messageType);
            } else {

                // This overload subtracts one when sendMsgCount is 0, so with sendAllCount 0 it
                // yields 2 - 0 - 1 = 1, while the request-based overload yields 3 for the same
                // counters. Keep this in mind before merging the two.
                if (OneChatNewActivity.sendMsgCount==0){
                    params.put("msgGrop", 2 - OneChatNewActivity.sendAllCount-1);
                }else {
                    params.put("msgGrop", 2 - OneChatNewActivity.sendAllCount);
                }
                APIClient.upload("/v2/sendMsgs.dx", params, files, OneSendAllMsgResponse.class, callback, messageType);
            }
        } else {
            // Files are not sent on this path, and the counters are not consulted, so msgGrop is
            // never added here.
            APIClient.post("/msg/sendNoUploadMsg.dx", params, SendMsgResponse.class, callback);
        }
    }

    /**
     * 发送聊爱物语消息
     *
     * @param SendMsgRequest
     * @param callback
     */
    public static void sendLightMessage(SendMsgRequestNew SendMsgRequest, NetWorkCallBack callback) {
        // The endpoint is chosen from the request's typeId. 100063 and 100064 supply a truth
        // answer, 100065 and 100066 assess one, and 100071 goes to the light-touch supply
        // endpoint. getTypeId() must be non-null, or equals throws.
        String url = "";
        if (SendMsgRequest.getTypeId().equals("100064") || SendMsgRequest.getTypeId().equals("100063")) {
            url = "/truth/supplyTruth.dx";
        } else if (SendMsgRequest.getTypeId().equals("100066") || SendMsgRequest.getTypeId().equals("100065")) {
            url = "/truth/assessTruth.dx";
        } else if (SendMsgRequest.getTypeId().equals("100071")) {
            url = "/lightTouch/supply.dx";
        } else {
            url = "";
        }
        APIClient.post(url, SendMsgRequest,
                SendMsgResponse.class, callback);

    }

    /**
     * 发送爱物语音频
     */
    public static void sendLightAudioMessage(String testId, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        // testId is sent under truthAnswerId, tying the audio to one truth answer.
        params.put("truthAnswerId", testId);
        String url = "";
        // The typeId-to-endpoint mapping matches sendLightMessage, except that 100071 is not
        // handled here. typeId must be non-null.
        if (typeId.equals("100064") || typeId.equals("100063")) {
            url = "/truth/supplyTruth.dx";
        } else if (typeId.equals("100066") || typeId.equals("100065")) {
            url = "/truth/assessTruth.dx";
        } else {
            url = "";
        }
        APIClient.upload(url, params, files, SendMsgResponse.class, callback, messageType);
    }

    /**
     * 输出+配置
     */
    public static void sendSupplyDmxAudioMessage(String bigAdventureId, String guid, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("bigAdventureId", bigAdventureId);
        params.put("guid", guid);
        // Always posts to the light-touch supply endpoint, whatever typeId is. guid is sent only
        // on this path, not on sendLightDmxAnswerMessage.
        APIClient.upload("/lightTouch/supply.dx", params, files, SendMsgResponse.class, callback, messageType);
    }

    /**
     * 评估时发送
     */
    public static void sendLightDmxAnswerMessage(String bigAdventureId, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("bigAdventureId", bigAdventureId);

        // Unlike the supply variant, no guid is sent, and the answer goes to the light-touch
        // sendMsg endpoint.
        APIClient.upload("/lightTouch/sendMsg.dx", params, files, SendMsgResponse.class, callback, messageType);
    }

    /**
     * 向所有粉丝发送消息
     *
     * @param messageType
     * @param receiverId
     * @param typeId
     * @param clientMsgId
     * @param message
     * @param width
     * @param height
     * @param time
     * @param files
     * @param callback
     */
    public static void sendMessageToFans(MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        // The "V2" version tag selects the group-message format on the server for both
        // sendMessageToFans overloads.
        params.put("version", "V2");

        // This media variant uploads files and answers with SendFansMsgResponse.
        APIClient.upload("/msg/sendGroupMsg.dx", params, files, SendFansMsgResponse.class, callback, messageType);
    }

    /**
     * 向所有粉丝发送文本消息
     *
     * @param receiverId
     * @param typeId
     * @param clientMsgId
     * @param message
     * @param callback
     */
    public static void sendMessageToFans(String receiverId, String typeId, int clientMsgId, String message, NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("receiveId", receiverId);
        params.put("version", "V2");
        // The text-only variant posts without files to the same endpoint, with the same "V2" tag.
        APIClient.post("/msg/sendGroupMsg.dx", params, SendFansMsgResponse.class, callback);
    }

    /**
     * 打招呼
     *
     * @param SendMsgRequest
     * @param clazz
     * @param callback
     */
    public void sayHi(SendMsgRequest SendMsgRequest,
                      Class<OneSayHiResponse> clazz,
                      NetWorkCallBack callback) {
        APIClient.post("/msg/sayHi.dx", SendMsgRequest, clazz, callback);
    }

    /**
     * 点赞
     *
     * @param CollectRequest
     * @param clazz
     * @param callback
     */
    public void sayLove(CollectRequest CollectRequest,
                        Class<CommonResponse> clazz,
                        NetWorkCallBack callback) {
        // Same endpoint as collect; both send a CollectRequest to /space/collect.dx.
        APIClient.post("/space/collect.dx", CollectRequest, clazz, callback);
    }

    /**
     * Same endpoint as notesPraise.
     */
    public void notePraise(NotesPraiseRequest NotesPraiseRequest,
                           Class<CommonResponse> clazz,
                           NetWorkCallBack callback) {
        APIClient.post("/space/notesPraise.dx", NotesPraiseRequest, clazz, callback);
    }

    /**
     * @param SendMsgRequest
     * @param clazz
     * @param callback
     */
    public void isCanSayHi(SendMsgRequest SendMsgRequest,
                           Class<SendMsgResponse> clazz,
                           NetWorkCallBack callback) {
        APIClient.post("/msg/isCanSayHi.dx", SendMsgRequest, clazz, callback);
    }

    /**
     * msg session list
     *
     * @param GetMsgInBoxRequest getMsgInBoxRequest
     * @param clazz
     * @param callback
     */
    public void getMsgInbox(GetMsgInBoxRequest GetMsgInBoxRequest,
                            Class<GetMsgInboxResponse> clazz,
                            NetWorkCallBack callback) {
        APIClient.post("/msg/getMsgInbox.dx", GetMsgInBoxRequest, clazz, callback);
    }

    /**
     * msg list
     *
     * @param GetMsgRequest getMsgRequest
     * @param clazz
     * @param callback
     */
    public void getMsg(GetMsgRequest GetMsgRequest,
                       Class<GetMsgReponse> clazz,
                       NetWorkCallBack callback) {
        APIClient.post("/msg/getMsg.dx", GetMsgRequest, clazz, callback);
    }

    /**
     * deleteMsgInbox
     *
     * @param DeleteMsgInboxRequest deleteMsgInboxRequest
     * @param clazz
     * @param callback
     */
    public void deleteMsgInBox(DeleteMsgInboxRequest DeleteMsgInboxRequest,
                               Class<CommonResponse> clazz,
                               NetWorkCallBack callback) {
        APIClient.post("/msg/deleteMsgInbox.dx", DeleteMsgInboxRequest, clazz, callback);
    }

    /**
     * getTopicList 获取话题列表
     *
     * @param GetTopicListRequest
     * @param callback
     */
    public void getTopicList(GetTopicListRequest GetTopicListRequest,
                             NetWorkCallBack callback) {
        APIClient.post("/topic/getTopicList.dx", GetTopicListRequest, GetTopicListResponse.class, callback);
    }

    /**
     * 获取动态话题列表
     * @param callback
     */
    public static void getTopicDymamicList(NetWorkCallBack callback,int timeStamp) {
        // A timeStamp of 0 posts with null params, so no type field is sent at all. Any other
        // value is sent under the key "type", not as a timestamp key.
        Map<String, Object> params = null;
        if (timeStamp!=0){
            params =new HashMap<>();
            params.put("type",timeStamp);
        }
        APIClient.post("/dynamic/getTopicList.dx", params, DynamicTopicListResponse.class,
                callback);
    }

    /**
     * getDailyRecommendB1
     *
     * @param callback
     */
    public void getDailyRecommendB1(
                             NetWorkCallBack callback) {
        // No body is sent, and the server decides the content for the current user.
        APIClient.post("/topic/getDailyRecommendB1.dx", null,
                GetDailyRecommendResponse.class, callback);
    }

    /**
     * getDailyRecommendB2
     *
     * @param callback
     */
    public void getDailyRecommendB2(
                             NetWorkCallBack callback) {
        // The B2 variant is parsed with the same response type as B1.
        APIClient.post("/topic/getDailyRecommendB2.dx", null,
                GetDailyRecommendResponse.class, callback);
    }

    /**
     * 立即推荐
     * sayHiDayRecommend
     *
     */
    public void sayHiDayRecommend(long contentId,String question,
                                  NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("question", question);
        params.put("contentId", contentId);
        // Recommends the given content together with the question text.
        APIClient.post("/msg/sayHiDayRecommend.dx", params,
                BaseResponse.class, callback);
    }

    /**
     * 获取推荐页DMX
     * getDailyRecommendB2Q
     *
     */
    public void getDailyRecommendB2Q(long contentId,
                             NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        // contentId selects which recommended item's questions to load.
        APIClient.post("/topic/getDailyRecommendB2Q.dx", params,
                GetDailyRecommendB2QResponse.class, callback);
    }

    /**
     * 打招呼
     * sayHiToFour
     *
     */
    public void sayHiToFour(NetWorkCallBack callback,
                                             SayHaiToFourRequst SayHaiToFourRequst) {
        // The callback comes first here, unlike most methods in this class.
        APIClient.post("/msg/sayHiToFour.dx",
                SayHaiToFourRequst, BaseResponse.class, callback);
    }

    /**
     * mood label
     * @param userId
     * @param callback
     */
    public void getMoodLabel(long userId,
                             NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // userId selects whose mood labels to fetch.
        APIClient.post("/user/getMoodLabel.dx", params,
                GetMoodLabelResponse.class, callback);
    }

    /**
     * put mood labels
     * @param labels
     * @param callback
     */
    public void putMoodLabel(List<String> labels,
                               NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole label list is sent under the single key "content".
        params.put("content", labels);
        APIClient.post("/user/putMoodLabel.dx", params,
                BaseResponse.class, callback);
    }


    /**
     * 话题详情页
     */
    public static void getTopicContentDetail(long contentId,
                                  NetWorkCallBack callback,int from) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        // The detail request always asks for 200 by 200, independent of the caller's screen.
        params.put("width",200);
        params.put("height",200);
        params.put("from",from);
        APIClient.post("/topic/getTopicContentDetail.dx", params,
                TopicContentDetail.class, callback);
    }

    /**
     * 话题列表点赞
     */
    public static void likeTopicContent(long contentId,
                                  NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        // Only the content id is sent, so the server toggles or records the like for the current
        // user.
        APIClient.post("/topic/likeTopicContent.dx", params,
                BaseResponse.class, callback);
    }

    /**
     * 社区点赞
     */
    public static void likeDynamicContent (String  dynamicId, int topicId, int fromPage ,
                                         NetWorkCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The server key is the lower-case "dynamicid", unlike the camel-case keys used elsewhere.
        params.put("dynamicid", dynamicId);
        params.put("topicId",topicId);
        params.put("fromPage",fromPage);
        APIClient.post("/dynamic/likeDynamic.dx", params,
                BaseResponse.class, callback);
    }

    /**
     * 话题剩余问题
     */
    public static void beforeMsg(long contentId,int topicId,
                                           NetWorkCallBack callback) {
        // Only topicId reaches the server; contentId is accepted but not put into the params.
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);

        APIClient.post("/topic/getTopicMsgQuestions.dx", params,
                BeforeMsg.class, callback);
    }

    /**
     * 获取对方信息
     */
    public static void userData(
            NetWorkCallBack callback) {
        // Posts an empty parameter map rather than null, so the body carries no fields.
        Map<String, Object> params = new HashMap<>();

        APIClient.post("/user/userData.dx", params,
                UserDatas.class, callback);
    }



    /**
     * score
     *
     * @param scoreRequest
     * @param clazz
     * @param callback
     */
    public void score(ScoreRequest scoreRequest,
                      Class<CommonResponse> clazz,
                      NetWorkCallBack callback) {
        // Sends the rating; the reply is only a CommonResponse.
        APIClient.post("/score/score.dx", scoreRequest, clazz, callback);
    }

    /**
     * 获取自己评分/view
     *
     * @param GetScoreViewRequest
     * @param clazz
     * @param callback
     */
    public void getMyScore(GetScoreViewRequest GetScoreViewRequest,
                           Class<GetScoreViewResponse> clazz,
                           NetWorkCallBack callback) {
        // Returns the current user's own score.
        APIClient.post("/score/getScore.dx", GetScoreViewRequest, clazz, callback);
    }

    /**
     * 获取别人评分
     *
     * @param GetScoreViewRequest
     * @param clazz
     * @param callback
     */
    public void getOtherScore(GetScoreViewRequest GetScoreViewRequest,
                              Class<GetScoreViewResponse> clazz,
                              NetWorkCallBack callback) {
        // Returns scores for another user, chosen by the request.
        APIClient.post("/score/getByScore.dx", GetScoreViewRequest, clazz, callback);
    }

    /**
     * 点赞
     *
     * @param CollectRequest
     * @param clazz
     * @param callback
     */
    public void collect(CollectRequest CollectRequest,
                        Class<CommonResponse> clazz,
                        NetWorkCallBack callback) {
        APIClient.post("/space/collect.dx", CollectRequest, clazz, callback);
    }

    /**
     * 取消点赞
     *
     * @param CancelCollectRequest
     * @param clazz
     * @param callback
     */
    public void cancelCollect(CancelCollectRequest CancelCollectRequest,
                              Class<CommonResponse> clazz,
                              NetWorkCallBack callback) {
        // Reverses collect for the item named in the request.
        APIClient.post("/space/cancelCollect.dx", CancelCollectRequest, clazz, callback);
    }

    /**
     * 获取点赞我的列表
     *
     * @param GetCollectMeRequest
     * @param clazz
     * @param callback
     */
    public void getCollectMe(GetCollectMeRequest GetCollectMeRequest,
                             Class<GetCollectMeResponse> clazz,
                             NetWorkCallBack callback) {
        APIClient.post("/space/getCollectMe.dx", GetCollectMeRequest, clazz, callback);
    }

    /**
     * 获取我点赞的列表
     *
     * @param GetMeCollectRequest
     * @param clazz
     * @param callback
     */
    public void getMeCollect(GetMeCollectRequest GetMeCollectRequest,
                             Class<GetMeCollectResponse> clazz,
                             NetWorkCallBack callback) {
        APIClient.post("/space/getMeCollect.dx", GetMeCollectRequest, clazz, callback);
    }

    /**
     * 获取我说过的列表
     *
     * @param GetMeNotesListRequest
     * @param clazz
     * @param callback
     */
    public void getMeNotesList(GetMeNotesListRequest GetMeNotesListRequest,
                               Class<GetMeNotesListResponse> clazz,
                               NetWorkCallBack callback) {
        APIClient.post("/space/getMeNotesList.dx", GetMeNotesListRequest, clazz, callback);
    }

    /**
     * 获取他人说过的列表
     *
     * @param GetUserNotesListRequest
     * @param clazz
     * @param callback
     */
    public void getUserNotesList(GetUserNotesListRequest GetUserNotesListRequest,
                                 Class<GetUserNotesListResponse> clazz,
                                 NetWorkCallBack callback) {
        APIClient.post("/space/getUserNotesList.dx", GetUserNotesListRequest, clazz, callback);
    }

    /**
     * 获取我的个人信息
     *
     * @param GetMeUserInfoRequest
     * @param callback
     */
    public static void getMeUserInfo(GetMeUserInfoRequest GetMeUserInfoRequest,
                              NetWorkCallBack callback) {
        // Static, with a fixed OneGetMeUserInfoResponse, unlike getUserInfo, which takes its class
        // from the caller.
        APIClient.post("/space/getMeUserInfo.dx", GetMeUserInfoRequest,
                OneGetMeUserInfoResponse.class, callback);
    }

    /**
     * 获取他人的个人信息
     *
     * @param GetUserInfoRequest
     * @param clazz
     * @param callback
     */
    public void getUserInfo(GetUserInfoRequest GetUserInfoRequest,
                            Class<GetUserInfoResponse> clazz,
                            NetWorkCallBack callback) {
        // Uses the "getUserInfo1" endpoint.
        APIClient.post("/space/getUserInfo1.dx", GetUserInfoRequest, clazz, callback);
    }

    /**
     * 获取我关注的标签
     *
     * @param clazz
     * @param callback
     */
    public void getUserTagList(Class<GetUserTagListResponse> clazz,
                               NetWorkCallBack callback) {
        // Sends no body, so the list is for the logged-in user.
        APIClient.post("/space/getUserTagList.dx", null, clazz, callback);
    }

    /**
     * 给说过说点赞
     *
     * @param NotesPraiseRequest
     * @param clazz
     * @param callback
     */
    public void notesPraise(NotesPraiseRequest NotesPraiseRequest,
                            Class<CommonResponse> clazz,
                            NetWorkCallBack callback) {
        APIClient.post("/space/notesPraise.dx", NotesPraiseRequest, clazz, callback);
    }

    /**
     * 给照片点赞
     *
     * @param PhotoPraiseRequest
     * @param clazz
     * @param callback
     */
    public void photoPraise(PhotoPraiseRequest PhotoPraiseRequest,
                            Class<CommonResponse> clazz,
                            NetWorkCallBack callback) {
        APIClient.post("/space/photoPraise.dx", PhotoPraiseRequest, clazz, callback);
    }

    /**
     * 更新个人信息
     *
     * @param UpdateUserInfoRequest
     * @param clazz
     * @param callback
     */
    public void updateUserInfo(UpdateUserInfoRequest UpdateUserInfoRequest,
                               Class<CommonResponse> clazz,
                               NetWorkCallBack callback) {
        APIClient.post("/space/updateUserInfo.dx", UpdateUserInfoRequest, clazz, callback);
    }

    /**
     * 更新我的标签
     *
     * @param UpdateUserTagRequest
     * @param clazz
     * @param callback
     */
    public void updateUserTag(UpdateUserTagRequest UpdateUserTagRequest,
                              Class<CommonResponse> clazz,
                              NetWorkCallBack callback) {
        APIClient.post("/space/updateUserTag.dx", UpdateUserTagRequest, clazz, callback);
    }

    /**
     * 获取随机问题
     *
     * @param GetRandomQuestionRequest
     * @param clazz
     * @param callback
     */
    public void getRandomQuestion(GetRandomQuestionRequest GetRandomQuestionRequest,
                                  Class<GetRandomQuestionResponse> clazz,
                                  NetWorkCallBack callback) {
        // The request picks the question pool, and the server chooses the random item.
        APIClient.post("/qa/getRandomQuestion.dx", GetRandomQuestionRequest, clazz, callback);
    }

    /**
     * 获取我的问答列表
     *
     * @param GetMeQAListRequest
     * @param clazz
     * @param callback
     */
    public void getMeQAList(GetMeQAListRequest GetMeQAListRequest,
                            Class<GetMeQAListResponse> clazz,
                            NetWorkCallBack callback) {
        APIClient.post("/qa/getMeQAList.dx", GetMeQAListRequest, clazz, callback);
    }

    /**
     * 发布答案
     *
     * @param AnswerRequest
     * @param clazz
     * @param callback
     */
    public void answer(AnswerRequest AnswerRequest,
                       Class<CommonResponse> clazz,
                       NetWorkCallBack callback) {
        APIClient.post("/qa/answer.dx", AnswerRequest, clazz, callback);
    }

    /**
     * 获取别人的问答列表
     *
     * @param GetUserQuestionRequest
     * @param clazz
     * @param callback
     */
    public void getUserQuestion(GetUserQuestionRequest GetUserQuestionRequest,
                                Class<GetUserQuestionResponse> clazz,
                                NetWorkCallBack callback) {
        APIClient.post("/qa/getUserQuestion.dx", GetUserQuestionRequest, clazz, callback);
    }

    /**
     * 获取公用的广场列表
     *
     * @param GetCommonQARequest
     * @param clazz
     * @param callback
     */
    public void getCommonQA(GetCommonQARequest GetCommonQARequest,
                            Class<GetCommonQAResponse> clazz,
                            NetWorkCallBack callback) {
        APIClient.post("/qa/getCommonQA.dx", GetCommonQARequest, clazz, callback);
    }

    /**
     * 获取公用的问题列表
     *
     * @param GetCommonQAListRequest
     * @param clazz
     * @param callback
     */
    public void getCommonQAList(GetCommonQAListRequest GetCommonQAListRequest,
                                Class<GetCommonQAListResponse> clazz,
                                NetWorkCallBack callback) {
        APIClient.post("/qa/getCommonQAList.dx", GetCommonQAListRequest, clazz, callback);
    }

    /**
     * 获取公用的问题
     *
     * @param GetQAByIdRequest
     * @param clazz
     * @param callback
     */
    public void getQAById(GetQAByIdRequest GetQAByIdRequest,
                          Class<GetQAByIdResponse> clazz,
                          NetWorkCallBack callback) {
        APIClient.post("/qa/getQAById.dx", GetQAByIdRequest, clazz, callback);
    }

}
