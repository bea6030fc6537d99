package com.midenix.dongxin.net;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.config.data.SettingResponse;
import com.midenix.dongxin.model.request.AnsRequst;
import com.midenix.dongxin.model.request.BgLoginRequest;
import com.midenix.dongxin.model.request.BindleMobileRequest;
import com.midenix.dongxin.model.request.ConfirmUserNotifyRequest;
import com.midenix.dongxin.model.request.DelBlackListRequest;
import com.midenix.dongxin.model.request.DelPhotoRequest;
import com.midenix.dongxin.model.request.DelUserNotesRequest;
import com.midenix.dongxin.model.request.GetCodeForResetPwdRequest;
import com.midenix.dongxin.model.request.GetCollectNumRequest;
import com.midenix.dongxin.model.request.GetMedalListRequest;
import com.midenix.dongxin.model.request.GetMsgRequest;
import com.midenix.dongxin.model.request.GetOrderIDRequest;
import com.midenix.dongxin.model.request.GetPairListRequest;
import com.midenix.dongxin.model.request.GetSimpleUserInfoReponse;
import com.midenix.dongxin.model.request.GetSimpleUserInfoRequest;
import com.midenix.dongxin.model.request.GetUserBigIconRequest;
import com.midenix.dongxin.model.request.GetUserReceiveGiftListRequest;
import com.midenix.dongxin.model.request.GetVisitorRequest;
import com.midenix.dongxin.model.request.HasMoreMoneyRequest;
import com.midenix.dongxin.model.request.IDVerifyRequest;
import com.midenix.dongxin.model.request.ImageWidthAndHeightRequest;
import com.midenix.dongxin.model.request.InviteUploadPicRequest;
import com.midenix.dongxin.model.request.IsPhotoPraiseRequest;
import com.midenix.dongxin.model.request.LikeSomeOneRequst;
import com.midenix.dongxin.model.request.NewPointOrderRequest;
import com.midenix.dongxin.model.request.PointOrderRequest;
import com.midenix.dongxin.model.request.ReadMsgRequest;
import com.midenix.dongxin.model.request.ReportContentRequest;
import com.midenix.dongxin.model.request.ReportUserRequest;
import com.midenix.dongxin.model.request.ResetPwdRequest;
import com.midenix.dongxin.model.request.SaveBlackListRequest;
import com.midenix.dongxin.model.request.SelectOneCandidateRequest;
import com.midenix.dongxin.model.request.SendGiftRequest;
import com.midenix.dongxin.model.request.SetWeChatUidRequest;
import com.midenix.dongxin.model.request.SimpleSiginRequest;
import com.midenix.dongxin.model.request.Step0Request;
import com.midenix.dongxin.model.request.ThirdPartyLoginRequest;
import com.midenix.dongxin.model.request.TriggerOneZhuiRequest;
import com.midenix.dongxin.model.request.TriggerRedManRequest;
import com.midenix.dongxin.model.request.UpdatePasswordRequest;
import com.midenix.dongxin.model.request.UpdateUserSignRequest;
import com.midenix.dongxin.model.request.VipServiceSwitchRequest;
import com.midenix.dongxin.model.response.ActivateResponse;
import com.midenix.dongxin.model.response.AdverResponse;
import com.midenix.dongxin.model.response.BgLoginResponse;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.ConfirmUserNotifyReponse;
import com.midenix.dongxin.model.response.CupResponse;
import com.midenix.dongxin.model.response.FemaleRegisterResponse;
import com.midenix.dongxin.model.response.GetCollectNumResponse;
import com.midenix.dongxin.model.response.GetCommendGirlResponse;
import com.midenix.dongxin.model.response.GetGiftListResponse;
import com.midenix.dongxin.model.response.GetMedalListResponse;
import com.midenix.dongxin.model.response.GetMsgReponse;
import com.midenix.dongxin.model.response.GetNotifyLikeResponse;
import com.midenix.dongxin.model.response.GetOnceTokenReponse;
import com.midenix.dongxin.model.response.GetOrderIDRespnse;
import com.midenix.dongxin.model.response.GetPairHeaderResponse;
import com.midenix.dongxin.model.response.GetPairListResponse;
import com.midenix.dongxin.model.response.GetPairUserNotiListReponse;
import com.midenix.dongxin.model.response.GetPointHistoryList;
import com.midenix.dongxin.model.response.GetPointsOrderResponse;
import com.midenix.dongxin.model.response.GetRecommendResponse;
import com.midenix.dongxin.model.response.GetTaskListResponse;
import com.midenix.dongxin.model.response.GetUserBigIconResponse;
import com.midenix.dongxin.model.response.GetUserBlackListResponse;
import com.midenix.dongxin.model.response.GetUserReceiveGiftListResponse;
import com.midenix.dongxin.model.response.GetUserSendGiftListResponse;
import com.midenix.dongxin.model.response.GetUserTermResponse;
import com.midenix.dongxin.model.response.GetVisitorResponse;
import com.midenix.dongxin.model.response.IsPhotoPraiseResponse;
import com.midenix.dongxin.model.response.LoginResponse;
import com.midenix.dongxin.model.response.NewPointOrderResponse;
import com.midenix.dongxin.model.response.RecommendAreaUserResponse;
import com.midenix.dongxin.model.response.SayGroupHelloResponse;
import com.midenix.dongxin.model.response.SimpleSiginReponse;
import com.midenix.dongxin.model.response.Step0Reponse;
import com.midenix.dongxin.model.response.UpLoadIconResponse;
import com.midenix.dongxin.model.response.VedioTemplateResponse;
import com.midenix.dongxin.model.response.VoiceTemplateResponse;
import com.midenix.dongxin.one.myspace.integration.OneIntegralListResponse;
import com.midenix.dongxin.one.myspace.integration.OneIntegralResponse;
import com.midenix.dongxin.one.myspace.integration.OneMyInteralHistroyResponse;
import com.midenix.dongxin.one.payment.OnePayStatusResponse;
import com.midenix.dongxin.one.payment.OnePaymentResponse;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneSayGroupHelloRequest;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;
import java.util.HashMap;
import java.util.Map;

public class NetworkDataApi {

    /**
     * 删除一张照片
     */
    public void delPhoto(DelPhotoRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the caller's request unchanged. The response class is passed in but must be
        // CommonResponse.
        APIClient.post("/user/delUserPhoto.dx", request, responseClass, callback);
    }

    /**
     * 查询所有产品列表
     */
    public void queryAllProducts(HashMap<String, Object> parmeterHashMap, NetWorkCallBack callback) {
        APIClient.post("/v1/queryAllProduct.dx", parmeterHashMap, OnePaymentResponse.class, callback);
    }

    public void getPopUpStatus(NetWorkCallBack callback) {
        // Sends an empty map rather than null as the body, the same as getIntegralAmount and the
        // no-argument getPointsOrderList.
        APIClient.post("/v1/getPopUpStatus.dx", new HashMap<String, Object>(), OnePayStatusResponse.class, callback);
    }

    /**
     * 修改签名
     */
    public void updateUserSign(UpdateUserSignRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/space/updateUserSign.dx", request, responseClass, callback);
    }


    /**
     * 删除用户备注
     */
    public void delUserNotes(DelUserNotesRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/space/delUserNotes.dx", request, responseClass, callback);
    }

    /**
     * 访客列表
     */
    public void getVisitorList(GetVisitorRequest request, NetWorkCallBack callback) {
        // The visitor list reply is parsed as GetVisitorResponse.
        APIClient.post("/msg/getVisitorList.dx", request, GetVisitorResponse.class, callback);
    }

    /**
     * 获取用户职业等信息列表
     */
    public void getUserTerm(Class<GetUserTermResponse> responseClass, NetWorkCallBack callback) {
        // Sends null as the body. The response type comes from the caller, but the signature only
        // accepts GetUserTermResponse.
        APIClient.post("/recommend/getUserTerm.dx", null, responseClass, callback);
    }

    /**
     * 获取系统通知列表
     */
    public void getNoticList(GetMsgRequest request, Class<GetMsgReponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/msg/getSystemMsg.dx", request, responseClass, callback);
    }

    /**
     * 查询照片是否已点赞
     */
    public void isPhotoPraise(IsPhotoPraiseRequest request, Class<IsPhotoPraiseResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/space/isPhotoPraise.dx", request, responseClass, callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(UpdatePasswordRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/space/updatePassword.dx", request, responseClass, callback);
    }


    /**
     * 查询账户金额
     */
    public void getIntegralAmount(NetWorkCallBack callback) {
        // Sends an empty map and reads the reply as OneIntegralResponse.
        APIClient.post("/v1/getIntegralAmount.dx", new HashMap<String, Object>(), OneIntegralResponse.class, callback);
    }
    
    /**
     * 查询积分历史
     */
    public void getMyIntegralHistory(String userId, NetWorkCallBack callback) {
        HashMap<String, Object> params = new HashMap<>();
        // History is always fetched as page 1 with a page size of 1000. Entries past the first
        // 1000 are not requested, and callers cannot ask for another page.
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("userId", userId);
        APIClient.post("/v1/selectMyIntegralHistory.dx", params, OneMyInteralHistroyResponse.class, callback);
    }
    
    /**
     * 查询积分订单列表
     */
    public void getPointsOrderList(NetWorkCallBack callback) {
        // Sends an empty map rather than null, so the request carries an empty parameter set. The
        // reply is read as OneIntegralListResponse, unlike the overload that takes a
        // PointOrderRequest.
        APIClient.post("/pay/pointsOrderList.dx", new HashMap<String, Object>(), OneIntegralListResponse.class, callback);
    }
    
    /**
     * 获取验证码
     */
    public void getSmsCode(String mobileNo, NetWorkCallBack callback) {
        HashMap<String, Object> data = new HashMap<>();
        // Only the mobile number is sent. The reply is parsed as the plain BaseResponse, with no
        // typed body.
        data.put("mobileNo", mobileNo);
        APIClient.post("/v1/getSmsCode.dx", data, BaseResponse.class, callback);
    }

    /**
     * 保存手机号
     */
    public void saveMobileNo(String mobileNo, String smsCode, NetWorkCallBack callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("mobileNo", mobileNo);
        // The mobile number and the code are sent together in one request, so the code must be the
        // one obtained through getSmsCode for this same number.
        data.put("smsCode", smsCode);
        APIClient.post("/v1/saveMobileNo.dx", data, BaseResponse.class, callback);
    }
    
    /**
     * 兑换微信佣金
     */
    public void integralWithdraw(int money, String wechatId, NetWorkCallBack callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("wechatId", wechatId);
        // The amount goes out as an int, so fractional amounts cannot be expressed through this
        // method. The server sees "money" and "wechatId" exactly as passed.
        data.put("money", money);
        APIClient.post("/v1/integralWithdraw.dx", data, BaseResponse.class, callback);
    }
    
    
    
    
    /**
     * 获取修改密码的验证码
     */
    public void getCodeForResetPwd(GetCodeForResetPwdRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Sends the validation code request on the backPasswordValidate path.
        APIClient.post("/user/backPasswordValidate.dx", request, responseClass, callback);
    }

    /**
     * 重置密码
     */
    public void resetPwd(ResetPwdRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/user/resetPassword.dx", request, responseClass, callback);
    }

    /**
     * 举报信息
     */
    public void reportContent(String contentId, String reportContent, int contentType,
                              int reportType, String reportUserId, String reportNickName, NetWorkCallBack callback) {
        // The request object is built here from loose arguments, so callers never handle
        // ReportContentRequest directly. Every field is set as passed, including null strings.
        ReportContentRequest request = new ReportContentRequest();
        request.setContentId(contentId);
        request.setReportContent(reportContent);
        request.setContentType(contentType);
        request.setReportType(reportType);
        request.setReportUserId(reportUserId);
        request.setReportNickName(reportNickName);
        APIClient.post("/report/reportContent.dx", request, CommonResponse.class, callback);
    }

    /**
     * 举报用户
     */
    public void reportUser(int reportType, String reportUserId, String reportNickName,
                           NetWorkCallBack callback) {
        // Like reportContent, this builds its own request object from the three values.
        ReportUserRequest request = new ReportUserRequest();
        request.setReportType(reportType);
        request.setReportUserId(reportUserId);
        request.setReportNickName(reportNickName);
        APIClient.post("/report/reportUser.dx", request, CommonResponse.class, callback);
    }

    /**
     * 送礼物
     */
    public void sendGift(String giftId, String receiveUserId, NetWorkCallBack callback) {
        // The gift and the receiver are the only fields set. The sender is not among the fields
        // set here.
        SendGiftRequest request = new SendGiftRequest();
        request.setGiftId(giftId);
        request.setReceiveUserId(receiveUserId);
        APIClient.post("/msg/sendGift.dx", request, CommonResponse.class, callback);
    }

    /**
     * 删除黑名单
     */
    public void delBlackList(String blackUserId, NetWorkCallBack callback) {
        DelBlackListRequest request = new DelBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/delBlackList.dx", request, CommonResponse.class, callback);
    }

    /**
     * 获取礼物列表
     */
    public static void getGiftList(NetWorkCallBack callback) {
        // This and the other static gift-list methods send a null body and share
        // GetGiftListResponse as the reply type, while each uses its own path.
        APIClient.post("/space/getGiftList.dx", null, GetGiftListResponse.class, callback);
    }

    /**
     * 获取礼物列表(V2)
     */
    public static void getGiftListV2(NetWorkCallBack callback) {
        // Same response type as getGiftList, but a separate V2 path.
        APIClient.post("/space/getGiftListV2.dx", null, GetGiftListResponse.class, callback);
    }

    /**
     * 获取心愿单礼物列表
     */
    public static void getWishGiftList(NetWorkCallBack callback) {
        APIClient.post("/space/getWishGiftList.dx", null, GetGiftListResponse.class, callback);
    }


    /**
     * 获取勋章列表
     */
    public void getMedalList(String seeUserId, NetWorkCallBack callback) {
        GetMedalListRequest request = new GetMedalListRequest();
        request.setSeeUserId(seeUserId);
        APIClient.post("/space/getMedalList.dx", request, GetMedalListResponse.class, callback);
    }


    /**
     * 获取收礼物列表
     */
    public void getUserReceiveGiftList(String seeUserId, int width, int height, NetWorkCallBack callback) {
        // The width and height go with the user id so that the reply can match the requested image
        // size.
        GetUserReceiveGiftListRequest request = new GetUserReceiveGiftListRequest();
        request.setWidth(width);
        request.setHeight(height);
        request.setSeeUserId(seeUserId);
        APIClient.post("/space/getUserReceiveGiftList.dx", request, GetUserReceiveGiftListResponse.class, callback);
    }
    
    
    
    
    /**
     * 获取送礼列表
     */
    public void getUserSendGiftList(int width, int height, NetWorkCallBack callback) {
        // Only the size is sent. No user id is set, unlike the receive-gift list.
        ImageWidthAndHeightRequest request = new ImageWidthAndHeightRequest();
        request.setWidth(width);
        request.setHeight(height);
        APIClient.post("/space/getUserSendGiftList.dx", request, GetUserSendGiftListResponse.class, callback);
    }
    
    
    


    /**
     * 加黑名单
     */
    public void saveBlackList(String blackUserId, NetWorkCallBack callback) {
        SaveBlackListRequest request = new SaveBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/saveBlackList.dx", request, CommonResponse.class, callback);
    }

    /**
     * 第三方授权登陆
     */
    public void thirdPartyLogin(String thirdPartyId, NetWorkCallBack callback) {
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest();
        request.setThirdPartyId(thirdPartyId);
        // A successful third party login returns a LoginResponse, the same type as other logins.
        APIClient.post("/user/thirdPartyLogin.dx", request, LoginResponse.class, callback);
    }


    /**
     * 获取黑名单列表
     */
    public void getUserBlackList(NetWorkCallBack callback) {
        APIClient.post("/space/getUserBlackList.dx", null, GetUserBlackListResponse.class, callback);
    }

    /**
     * 系统参数设置
     */
    public static void systemSetting(NetWorkCallBack callback) {
    	 // A mutable HashMap is built on every call, so no state is shared between calls.
    	 Map<String, Object> map = new HashMap<>();
         // The app's own package name, read from UIUtils' context, is sent so the server can pick
         // settings for this package. This method is static, so it can run before any
         // NetworkDataApi instance exists.
         map.put("packageName", UIUtils.getContext().getPackageName());
         APIClient.post("/system/setting.dx", map, SettingResponse.class, callback);
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(NetWorkCallBack callback) {
        APIClient.post("/point/getTaskList.dx", null, GetTaskListResponse.class, callback);
    }

    /**
     * 获取积分明细
     */
    public void getPointHistoryList(NetWorkCallBack callback) {
        APIClient.post("/point/getPointHistoryList.dx", null, GetPointHistoryList.class, callback);
    }


    /**
     * Posts to the same path as the no-argument getPointsOrderList above, but sends the caller's
     * request and parses the reply as GetPointsOrderResponse rather than OneIntegralListResponse.
     * Which overload is called decides both the body and the response type.
     */
    public void getPointsOrderList(PointOrderRequest request, NetWorkCallBack callback) {
        APIClient.post("/pay/pointsOrderList.dx", request, GetPointsOrderResponse.class, callback);
    }


    public void newPointsOrder(NewPointOrderRequest request, NetWorkCallBack callback) {
        APIClient.post("/pay/newPointsOrder.dx", request, NewPointOrderResponse.class, callback);
    }

    /**
     * 获取收藏合访客数量
     */
    public void getCollectNum(int myFav, NetWorkCallBack callback) {
        // myFav is passed through as an int with no check on its range.
        GetCollectNumRequest request = new GetCollectNumRequest();
        request.setMyFav(myFav);
        APIClient.post("/msg/getCollectNum.dx", request, GetCollectNumResponse.class, callback);
    }
    
    

    /**
     * 获取用户基本信息
     */
    public void getSimpleUserInfo(GetSimpleUserInfoRequest request, Class<GetSimpleUserInfoReponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/user/simpleInfo.dx", request, responseClass, callback);
    }
    
    
    
    /**
     * 报激活
     */
    public void uploadActivate(NetWorkCallBack callback) {
        // Activation is reported with a null body, so the server receives no parameters from this
        // method.
        APIClient.post("/log/activate.dx", null, ActivateResponse.class, callback);
    }
    
    
    
    
    /**
     * 后台登陆
     */
    public void bgLogin(BgLoginRequest request, Class<BgLoginResponse> responseClass, NetWorkCallBack callback) {
        // The response type is fixed to BgLoginResponse by the signature.
        APIClient.post("/user/bgLogin.dx", request, responseClass, callback);
    }


    /**
     * 实名认证
     */
    public void idVerify(IDVerifyRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/user/idverify.dx", request, responseClass, callback);
    }

    /**
     * 注册第一步
     */
    public void siginStep0(Step0Request request, Class<Step0Reponse> responseClass, NetWorkCallBack callback) {
        // The first registration step. The response type is fixed by the signature as
        // Step0Reponse.
        APIClient.post("/user/step0.dx", request, responseClass, callback);
    }

    /**
     * 注册第二步
     */
    public static void registV2(SimpleSiginRequest request, Class<SimpleSiginReponse> responseClass, NetWorkCallBack callback) {
        // The method is named registV2 but posts to the registerV3 path. It is static, unlike
        // siginStep0.
        APIClient.post("/user/registerV3.dx", request, responseClass, callback);
    }

    /**
     * 绑定手机号
     */
    public void bindleMoblie(BindleMobileRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/user/bandPhone.dx", request, responseClass, callback);
    }


    /**
     * 消息读取
     */
    public void readMsg(ReadMsgRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/msg/readMsg.dx", request, responseClass, callback);
    }

    /**
     * 当前对对碰列表
     */
    public void getPairList(GetPairListRequest request, Class<GetPairListResponse> responseClass, NetWorkCallBack callback) {
        // The path generates a round list, so calling this does more than read existing state.
        APIClient.post("/pair/generateUserPairRoundList.dx", request, responseClass, callback);
    }


    /**
     * 引导对碰
     */
    public void getGuidePair(Class<GetPairListResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/pair/getGuideUserPairRound.dx", null, responseClass, callback);
    }

    
    
    
    /**
     * 选定对碰候选人
     */
    public void selectOneCandidate(SelectOneCandidateRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/pair/updateUserRound.dx", request, responseClass, callback);
    }

    /**
     * 获取当前对碰周队长，电 消息 男票区数量
     */
    public void getUserNotifyList(GetPairListRequest request, Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack callback) {
        // Uses the same GetPairListRequest type as getPairList and the love list methods.
        APIClient.post("/pair/getUserNotifyList.dx", request, responseClass, callback);
    }


    /**
     * 获取历史对碰，电票列表
     */
    public void getUserNotifyHistoryList(GetPairListRequest request, Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/pair/getUserNotifyHistoryList.dx", request, responseClass, callback);
    }

    /**
     * 同意or拒绝
     */
    public void confirmUserNotify(ConfirmUserNotifyRequest request, Class<ConfirmUserNotifyReponse> responseClass, NetWorkCallBack callback) {
        // One path serves both agreeing and refusing. The choice is carried inside the request.
        APIClient.post("/pair/updateUserNotify.dx", request, responseClass, callback);
    }

    /**
     * 提醒上传照片
     */
    public void inviteUploadPic(InviteUploadPicRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/user/inviteUploadPhoto.dx", request, responseClass, callback);
    }


    /**
     * VIP 关闭VIP通知
     */
    public void vipServiceSwitch(VipServiceSwitchRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Although named for VIP service, this posts to a pair path that updates a notify switch.
        APIClient.post("/pair/updateSecretNotifySwitch.dx", request, responseClass, callback);
    }

    /**
     * 获取一次性Token
     */
    public void getOnceToken(Class<GetOnceTokenReponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/pair/getOnceToken.dx", null, responseClass, callback);
    }


    /**
     * 获取订单号
     */
    public void getOrderID(GetOrderIDRequest request, Class<GetOrderIDRespnse> responseClass, NetWorkCallBack callback) {
        // Order ids for this flow come from the juepei path under /pay.
        APIClient.post("/pay/juepei.dx", request, responseClass, callback);
    }

    /**
     * 判断是否能够继续绝配
     */
    public void hasMoreMoney(HasMoreMoneyRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // The reply is only a CommonResponse, so the caller must read the result from its common
        // fields.
        APIClient.post("/pay/status.dx", request, responseClass, callback);
    }

    /**
     * 是否是VIP
     */
    public static void isVIP(NetWorkCallBack callback) {
        // Static and with no body. The VIP state comes back in a plain BaseResponse.
        APIClient.post("/pay/vipStatus.dx", null, BaseResponse.class, callback);
    }

    /**
     * 获取广告
     */
    public void getAdver(Class<AdverResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/cost/getAdv.dx", null, responseClass, callback);
    }


    /**
     * 回答问题
     */
    public void ansQa(AnsRequst requst, NetWorkCallBack callback) {
        APIClient.post("/qa/answerQA.dx", requst, CommonResponse.class, callback);
    }


    /**
     * 系统红人礼物送出
     */
    public void triggerRedMan(TriggerRedManRequest request, NetWorkCallBack callback) {
        APIClient.post("/trigger/giftRedMan.dx", request, CommonResponse.class, callback);
    }

    /**
     *  一追 触发
     */
    public void triggerOneZhui(TriggerOneZhuiRequest request, NetWorkCallBack callback) {
        APIClient.post("/trigger/oneZhui.dx", request, CommonResponse.class, callback);
    }

    /**
     * 获取对碰队长头像;
     */
    public void getPairHeader(NetWorkCallBack callback) {
        // Although the comment speaks of header images, the path called is randomNickName, and the
        // reply is parsed as GetPairHeaderResponse.
        APIClient.post("/user/randomNickName.dx", null, GetPairHeaderResponse.class, callback);
    }


    /**
     * 设置微信
     */
    public void setWeChatUid(SetWeChatUidRequest request, NetWorkCallBack callback) {
        // The WeChat id is bound through the authWeiXin path, and only a CommonResponse comes
        // back.
        APIClient.post("/user/authWeiXin.dx", request, CommonResponse.class, callback);
    }


    /**
     * 获取推荐异性用户列表;
     */
    public void getRecommend(GetPairListRequest request, NetWorkCallBack callback) {
        APIClient.post("/love/getRecommend.dx", request, GetRecommendResponse.class, callback);
    }


    /**
     * 获取通知喜欢列表;
     */
    public void getNotifyLike(GetPairListRequest request, NetWorkCallBack callback) {
        APIClient.post("/love/getNotifyLike.dx", request, GetNotifyLikeResponse.class, callback);
    }


    /**
     * 喜欢某人
     */
    public void likeSomeOne(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        // likeSomeOne, likeMe and quickLook all take the same LikeSomeOneRequst type but post to
        // different paths.
        APIClient.post("/love/likeSomeOne.dx", requst, CommonResponse.class, callback);
    }

    /**
     * 直接添加喜欢
     */
    public void likeMe(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        APIClient.post("/love/likeMe.dx", requst, CommonResponse.class, callback);
    }


    /**
     * cup2cup接口
     */
    public static void cup2cup(String userId, NetWorkCallBack callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // cup2cup sends a fixed 240 by 240 size along with the user id. Changing these numbers
        // changes what every caller gets back, because none of them can pass their own size.
        map.put("height", 240);
        map.put("width", 240);
        APIClient.post("/plugin/cup2cup/cup2cup.dx", map, CupResponse.class, callback);
    }

    /**
     * 匿名查看异性
     */
    public void quickLook(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        APIClient.post("/love/quickLook.dx", requst, CommonResponse.class, callback);
    }

    /**
     * 获取周围的人
     */
    public void getRecommendArea(GetPairListRequest request, NetWorkCallBack callback) {
        // The request argument is accepted but not passed on. The call sends null as its body, so
        // values set on the request by the caller never reach the server.
        APIClient.post("/love/recommendArea.dx", null, RecommendAreaUserResponse.class, callback);
    }




    /**
     * 上传用户头像
     */
    public static void upLoadUserIcon(NetWorkCallBack callback, String imagePath, int from, String thirdPlatformElem) {

        // This log line runs on every upload, before any parameters are built.
        LogUtil.e("imageCrop:", "---------upload----------");
        Map<String, Object> map = new HashMap<>();
        // The icon upload always asks for a 720 by 720 size, fixed here and not taken from the
        // caller.
        map.put("width", 720);
        map.put("height", 720);
        map.put("from", from);
        map.put("thirdPlatform", thirdPlatformElem);
        // "release" carries the value of ToolsUtil.getPublishTime(), read fresh on every call.
        map.put("release", ToolsUtil.getPublishTime());
        // Unlike most methods here, this goes through APIClient.upload with a file path and
        // MediaType.IMAGE rather than through post, so the image at imagePath travels with the
        // map.
        APIClient.upload("/user/uploadIcon.dx", map, imagePath, UpLoadIconResponse.class, callback, MediaType.IMAGE);
    }

    /**
     * 获取心灵人列表;
     */
    public static void getCommendGirl(Class<GetCommendGirlResponse> responseClass, NetWorkCallBack callback) {
        // Static, with a null body. The response type is supplied by the caller but fixed by the
        // signature.
        APIClient.post("/user/getCommendGirl.dx", null, responseClass, callback);
    }
    
    
    
    
    /**
     * 群聊里一键打招呼
     */
    public static void sayGroupHello(OneSayGroupHelloRequest request, NetWorkCallBack callback) {
        // Static. The request type comes from the one package while the response type comes from
        // the model package.
        APIClient.post("/msg/sayGroupHello.dx", request, SayGroupHelloResponse.class, callback);
    }

    /**
     * 获取用户大头像地址
     */
    public void getUserBigIcon(GetUserBigIconRequest request, NetWorkCallBack callback) {
        // The big icon address comes back in a GetUserBigIconResponse.
        APIClient.post("/user/getUserBigIcon.dx", request, GetUserBigIconResponse.class, callback);
    }


    /**
     * 女嘉宾注册
     */
    public static void femaleRegister(NetWorkCallBack callback, String imagePath, Map<String, Object> map) {
        // Adds a "platformInfo" key to the caller's own map before uploading, so the caller's map
        // is changed by this call and any existing "platformInfo" entry is overwritten. The value
        // is the result of APIClient.getPlatformInfo() turned into a JSON string by fastjson, so
        // the server gets it as one text field rather than as nested fields.
        map.put("platformInfo", JSON.toJSONString(APIClient.getPlatformInfo()));
        // The file at imagePath goes up as MediaType.IMAGE together with every entry of the map,
        // so whatever the caller put in the map is sent with the image in this one request.
        APIClient.upload("/female/user/register.dx", map, imagePath, FemaleRegisterResponse.class, callback, MediaType.IMAGE);
    }

    /**
     * 获取声音模版
     */
    public static void getVoiceTemplate(Class<VoiceTemplateResponse> responseClass, NetWorkCallBack callback) {
        // Voice and video templates both sit under the female user paths. Both send a null body.
        APIClient.post("/female/user/voiceTemplate.dx", null, responseClass, callback);
    }

    /**
     * 获取视频模版
     */
    public static void getVedioTemplate(Class<VedioTemplateResponse> responseClass, NetWorkCallBack callback) {
        APIClient.post("/female/user/vedioShow.dx", null, responseClass, callback);
    }
}
