/*
 * Turns the app's client actions into server requests. Nearly every method packs its arguments
 * into a typed request object or a HashMap and passes them to APIClient, together with an endpoint
 * path and the response class to parse the reply into. Most results reach callers through the
 * NetWorkCallBack argument; file sends go through APIClient.upload with a MediaType, and a few
 * blocking methods return postImme's result directly. Instance methods are reached through the
 * object from getInstance, while static ones need no object. Some methods read state owned
 * elsewhere: OneChatNewActivity's send counters, Constants.mSelectedImage, the logged-in user and
 * foreground flag in MyApplication, and StategyUtils; logMsgin keeps a static count of its "R"
 * calls.
 */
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
import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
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
import com.midenix.dongxin.model.response.ConfirmUserNotifyReponse;
import com.midenix.dongxin.model.response.CupResponse;
import com.midenix.dongxin.model.response.FemaleRegisterResponse;
import com.midenix.dongxin.model.response.GetCollectNumResponse;
import com.midenix.dongxin.model.response.GetCommendGirlResponse;
import com.midenix.dongxin.model.response.GetGiftListResponse;
import com.midenix.dongxin.model.response.GetMedalListResponse;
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
import com.midenix.dongxin.util.ToolsUtil;
import android.text.TextUtils;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.model.response.LibraryResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.model.bean.FollowResponse;
import com.midenix.dongxin.model.bean.LoverLetterBean;
import com.midenix.dongxin.model.request.SetFavoriteTopicRequest;
import com.midenix.dongxin.model.request.UserTermRequest;
import com.midenix.dongxin.model.response.CreateRoomResponse;
import com.midenix.dongxin.model.response.DynamicFeedResponse;
import com.midenix.dongxin.model.response.ExtendUserInfoResponse;
import com.midenix.dongxin.model.response.ExtentInfoResponse;
import com.midenix.dongxin.model.response.FemaleHasLetterReponse;
import com.midenix.dongxin.model.response.GetLastTopicContentFeedResponse;
import com.midenix.dongxin.model.response.GetLoverLetterResponse;
import com.midenix.dongxin.model.response.GetPraiseRecommendResponse;
import com.midenix.dongxin.model.response.GetTheCityUsersResponse;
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
import com.midenix.dongxin.model.response.SendTopicMsgResponse;
import com.midenix.dongxin.model.response.SendZhaoHuResponse;
import com.midenix.dongxin.model.response.SetFavoriteTopicResponse;
import com.midenix.dongxin.model.response.TopicContentFeedResponse;
import com.midenix.dongxin.model.response.TopicStategyBResponse;
import com.midenix.dongxin.model.response.UpgradeResponse;
import com.midenix.dongxin.model.response.UploadImageResponse;
import com.midenix.dongxin.model.response.UploadVedioResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.StategyUtils;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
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
import com.midenix.dongxin.model.response.GetTodayFateUsersResponse;
import com.midenix.dongxin.model.response.GetUserTalkQaResponse;
import com.midenix.dongxin.model.response.GiftRedHistoryResponse;
import com.midenix.dongxin.model.response.InComeRankResponse;
import com.midenix.dongxin.model.response.IsCanSayHiResponse;
import com.midenix.dongxin.model.response.LLPutVideoResponse;
import com.midenix.dongxin.model.response.PointResponse;
import com.midenix.dongxin.model.response.PublishDynamicResponse;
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
import com.midenix.dongxin.model.request.UpdateILikeUserInfoRequest;
import com.midenix.dongxin.model.response.AlipaySignResponse;
import com.midenix.dongxin.model.response.AlipayWithHoldResponse;
import com.midenix.dongxin.model.response.AnswerUndoTalkResponse;
import com.midenix.dongxin.model.response.AskForGiftResponse;
import com.midenix.dongxin.model.response.GetAutoReplyResponse;
import com.midenix.dongxin.model.response.GetCountdownResponse;
import com.midenix.dongxin.model.response.GetFilterParamResponse;
import com.midenix.dongxin.model.response.GetHotDynamicFeedResponse;
import com.midenix.dongxin.model.response.GetILikeUserInfoResponse;
import com.midenix.dongxin.model.response.GetMyAlipaySignResponse;
import com.midenix.dongxin.model.response.GetMyAllFansReponse;
import com.midenix.dongxin.model.response.GetMyInvitedResp;
import com.midenix.dongxin.model.response.GetNewDateCountResponse;
import com.midenix.dongxin.model.response.GetOfflineMsgResponse;
import com.midenix.dongxin.model.response.GetOnlineResponse;
import com.midenix.dongxin.model.response.GetPersonalDataOptionsResponse;
import com.midenix.dongxin.model.response.GetSearchUserResponse;
import com.midenix.dongxin.model.response.GetSystemSettingResponse;
import com.midenix.dongxin.model.response.GetTopicListNewResponse;
import com.midenix.dongxin.model.response.GetUserByDeviceIdResponse;
import com.midenix.dongxin.model.response.GfActiveRankResponse;
import com.midenix.dongxin.model.response.GfActiveResponse;
import com.midenix.dongxin.model.response.GfCharmRankResponse;
import com.midenix.dongxin.model.response.GfCharmResponse;
import com.midenix.dongxin.model.response.GfCountRankResponse;
import com.midenix.dongxin.model.response.GfGoldRankResponse;
import com.midenix.dongxin.model.response.GirlFriendsResponse;
import com.midenix.dongxin.model.response.InterestedPersonResponse;
import com.midenix.dongxin.model.response.InvitationStatusResponse;
import com.midenix.dongxin.model.response.IsOnlineResponse;
import com.midenix.dongxin.model.response.ModifyBlackListResponse;
import com.midenix.dongxin.model.response.NewTaskStatusResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.model.response.RewardGrilListToolResponse;
import com.midenix.dongxin.model.response.SayInterestHailResponse;
import com.midenix.dongxin.model.response.VideoCertifyRecordResponse;
import com.midenix.dongxin.model.response.VipMarkResponse;
import com.midenix.dongxin.model.response.reward.GetMyRewardsResponse;
import com.midenix.dongxin.model.response.reward.RewardGiftListResponse;
import com.midenix.dongxin.model.response.reward.RewardGiftResponse;
import com.midenix.dongxin.model.response.reward.RewardThemeResponse;
import com.midenix.dongxin.model.response.reward.RewardlistResponse;
import com.midenix.dongxin.model.response.reward.WonderfulReviewResponse;
import com.midenix.dongxin.model.response.topic.TopicOnlineStatusResponse;
import com.midenix.dongxin.model.response.topic.TopicOnlineUserResponse;
import com.midenix.dongxin.util.RadixAndroid;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.midenix.dongxin.model.request.RegisterSCRequest;
import com.midenix.dongxin.model.request.TruthFastUploadRequest;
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
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.SendReceiptResponse;
import com.midenix.dongxin.model.response.SetPushServerResponse;
import com.midenix.dongxin.model.response.TruthGetFastUploadResponse;
import com.midenix.dongxin.model.response.lightinteraction.GetCanPlayResponse;
import com.midenix.dongxin.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.dongxin.model.response.reward.FreeTimeResponse;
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
import com.midenix.dongxin.registlogin.request.RegisterSCV2Request;
import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.model.response.OneVistorListResponse;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneLabelListResponse;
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

/**
 * The class has no fields besides the lazily created singleton and logMsgin's counter, so instance
 * methods keep no per-object state. Whether a method is static or instance only changes how
 * callers reach it.
 */
public class NetworkDataApi {


    /**
     * Holds the single object that getInstance hands out. It stays null until the first
     * getInstance call and nothing in this class clears it afterwards.
     */
    private static NetworkDataApi instance = null;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     * Callers need it for the non-static request methods, for example
     * getInstance().getAllInterest(callback).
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
        // Posts the registration request unchanged to the validate endpoint. The caller passes
        // RegisterResponse.class, so the reply is parsed into the same type that register uses.
        APIClient.post("/user/validate.dx", registerRequest, clazz, callback);
    }

    /**
     * register
     */
    public void register(final RegisterRequest registerRequest,
                         Class<RegisterResponse> clazz, NetWorkCallBack callback) {
        // Takes the same request type as validate but sends it to the register endpoint. The final
        // modifier on the parameter only stops it being reassigned inside this method.
        APIClient.post("/user/register.dx", registerRequest, clazz, callback);
    }

    /**
     * login
     */
    public void login(LoginRequest loginRequest,
                      Class<LoginResponse> clazz, NetWorkCallBack callback) {
        // Sends the typed login request to the V3 login path. thirdPartyLogin also parses its
        // reply into LoginResponse, but builds its request from a single id.
        APIClient.post("/user/loginV3.dx", loginRequest, clazz, callback);
    }

    /**
     * encounter 服务器下发
     */
    public void triggerEncounterStrategy(Map<String,Object> params,  NetWorkCallBack callback) {
        // The caller's map is sent as-is and the reply is parsed as BaseResponse rather than a
        // dedicated response class.
        APIClient.post("/plugin/groupMsg/trigger.dx", params, BaseResponse.class, callback);
    }

    /**
     * establish UserInfo one!
     */
    public void establishUserInfo(EstablishUserInfoOneRequest establishUserInfoOneRequest,
                                  Class<EstablishInfoResponse> clazz, NetWorkCallBack callback) {
        // The Class<EstablishInfoResponse> parameter fixes the reply type, so passing any other
        // class fails at compile time.
        APIClient.post("/user/establishInfo.dx", establishUserInfoOneRequest, clazz, callback);
    }

    /**
     * ！完善个人信息
     */
    public void completeUserInfo(CompleteUserInfoRequest completeUserInfoRequest,
                                 Class<CommonResponse> clazz, NetWorkCallBack callback) {
        // Posts the completion request. The reply is parsed as CommonResponse, the shared type
        // also used by updateUserTerm, score and the collect calls.
        APIClient.post("/user/perfectInfo.dx", completeUserInfoRequest, clazz, callback);
    }

    /**
     * send notes
     */
    public void sendNotes(SendNotesRequest sendNotesRequest,
                          Class<SendNotesResponse> clazz,
                          NetWorkCallBack callback) {
        // Sends the note as a typed request with no files. The sendPhotoNotes overloads post to a
        // different recommend endpoint and upload images.
        APIClient.post("/recommend/sendNotes.dx", sendNotesRequest, clazz, callback);
    }

    /**
     * 加载明信片数据
     */
    public void loadPostcardData(Map<String, Object> params, Class<PostcardResponse> clazz, NetWorkCallBack callback) {
        // Posts the caller's map to the loveLetter plugin path and parses the reply into
        // PostcardResponse. No keys are added here, so the caller builds the whole body.
        APIClient.post("/plugin/loveLetter/getMyLetter.dx", params, clazz, callback);
    }

    /**
     * update UserTerm
     */
    public void updateUserTerm(UpdateUserTermRequest updateUserTermRequest,
                               Class<CommonResponse> clazz,
                               NetWorkCallBack callback) {
        // Instance variant that posts the typed UpdateUserTermRequest to /recommend. The static
        // updateUserTerm further down builds its own map and targets a /female path instead.
        APIClient.post("/recommend/updateUserTerm.dx", updateUserTermRequest, clazz, callback);
    }

    /**
     * recommend
     */
    public void recommend(RecommendNotesViewResquest recommendNotesViewResquest,
                          Class<RecommendResponse> clazz,
                          NetWorkCallBack callback) {
        // recommend and recommendNotes take the same RecommendNotesViewResquest input but hit
        // different endpoints and parse into different response classes.
        APIClient.post("/recommend/recommend.dx", recommendNotesViewResquest, clazz, callback);
    }

    /**
     * recommend Notes
     */
    public void recommendNotes(RecommendNotesViewResquest recommendNotesViewResquest,
                               Class<RecommendNotesViewResponse> clazz,
                               NetWorkCallBack callback) {
        // Uses the same request object as recommend, but the reply is parsed into
        // RecommendNotesViewResponse instead of RecommendResponse.
        APIClient.post("/recommend/recommendNotes.dx", recommendNotesViewResquest, clazz, callback);
    }

    /**
     * send msg
     */
    public void sendMsg(SendMsgRequest SendMsgRequest,
                        Class<SendMsgResponse> clazz,
                        NetWorkCallBack callback) {
        // Posts the older SendMsgRequest type and always uses /msg/sendMsg.dx. The static
        // sendMessage overloads below choose between a single-send path and a group-send path
        // instead.
        APIClient.post("/msg/sendMsg.dx", SendMsgRequest, clazz, callback);
    }

    /**
     * send msg
     */
    public static void sendMessage(SendMsgRequestNew SendMsgRequest,
                                    NetWorkCallBack callback) {
        // A negative OneChatNewActivity.sendAllCount selects the single-message V3 path. Zero or
        // any positive value routes to the group path, with a msgGrop value derived from the two
        // shared counters.
        if (OneChatNewActivity.sendAllCount<0) {
            APIClient.post("/msg/sendMessageV3.dx", SendMsgRequest,
                    SendMsgResponse.class, callback);
        } else {

            // While sendMsgCount is zero, the group number is 2 - sendAllCount + 1, evaluated left
            // to right: sendAllCount 0 gives 3 and sendAllCount 1 gives 2.
            if (OneChatNewActivity.sendMsgCount==0){
                SendMsgRequest.setMsgGrop(2 - OneChatNewActivity.sendAllCount+1);
            }else {
                // Once sendMsgCount is non-zero, the group number is 2 - sendAllCount:
                // sendAllCount 0 gives 2 and sendAllCount 2 gives 0.
                SendMsgRequest.setMsgGrop(2 - OneChatNewActivity.sendAllCount);
            }
            // Logs the group number as stored on the request, read back through its getter after
            // the branch above.
            LogUtil.e("sendAllMsg", SendMsgRequest.getMsgGrop()+"");
            // On this branch the reply is parsed into OneSendAllMsgResponse rather than
            // SendMsgResponse, so the callback must handle that type.
            APIClient.post("/v2/sendMsgs.dx", SendMsgRequest,
                    OneSendAllMsgResponse.class, callback);
        }
    }

    /**
     * send msg
     */
    public static void sendRecordMsg(String receiverId, int clientMsgId, String duration, String typeId,
                                    NetWorkCallBack callback) {
        // Builds a fresh map on each call. The caller's typeId argument is not sent under typeId;
        // it travels under packetId.
        Map<String,Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        // typeId in the body is always the literal "10001", whatever the caller passes.
        params.put("typeId", "10001");
        params.put("clientMsgId", clientMsgId);
        // The duration argument is carried in the message field.
        params.put("message", duration);
        params.put("packetId", typeId);
        // Posted rather than uploaded, so no audio file goes with this request, only the metadata
        // in the map.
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
        // Collects the fields into one map that all three send paths below share. clientMsgId,
        // width, height and time go in as boxed ints, and the files list is used only on the two
        // upload paths.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("mediaId", mediaId);
        // Every message sent through this overload carries a fixed release string.
        params.put("release", "3.0.5");
        // When StringUtil.isEmpty reports mediaId empty, the files are uploaded. A non-empty
        // mediaId takes the sendNoUploadMsg branch, which posts the map with no files.
        if (StringUtil.isEmpty(mediaId)) {
            // Same counter test as the request-object overload: a negative
            // OneChatNewActivity.sendAllCount uploads through the single-message V3 path.
            if (OneChatNewActivity.sendAllCount<0) {
                APIClient.upload("/msg/sendMessageV3.dx", params, files, SendMsgResponse.class, callback, messageType);
            } else {

                // While sendMsgCount is zero, this branch stores 2 - sendAllCount - 1, which
                // equals 1 - sendAllCount: sendAllCount 0 gives 1 and sendAllCount 1 gives 0.
                if (OneChatNewActivity.sendMsgCount==0){
                    params.put("msgGrop", 2 - OneChatNewActivity.sendAllCount-1);
                }else {
                    // After the first message, msgGrop is 2 - sendAllCount: sendAllCount 0 gives 2
                    // and sendAllCount 1 gives 1.
                    params.put("msgGrop", 2 - OneChatNewActivity.sendAllCount);
                }
                // Group uploads are parsed into OneSendAllMsgResponse, and messageType is passed
                // through to APIClient.upload along with the files.
                APIClient.upload("/v2/sendMsgs.dx", params, files, OneSendAllMsgResponse.class, callback, messageType);
            }
        } else {
            // The files argument is not passed on here; only the map, including mediaId, is
            // posted, and the reply is parsed as SendMsgResponse.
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
        // The endpoint is chosen purely from the request's typeId. getTypeId() must not return
        // null, since equals is called on its result.
        String url = "";
        // Type ids 100064 and 100063 share the supplyTruth endpoint.
        if (SendMsgRequest.getTypeId().equals("100064") || SendMsgRequest.getTypeId().equals("100063")) {
            url = "/truth/supplyTruth.dx";
        } else if (SendMsgRequest.getTypeId().equals("100066") || SendMsgRequest.getTypeId().equals("100065")) {
            url = "/truth/assessTruth.dx";
        } else if (SendMsgRequest.getTypeId().equals("100071")) {
            url = "/lightTouch/supply.dx";
        } else {
            url = "";
        }
        // Whichever path was chosen, the reply is parsed as SendMsgResponse.
        APIClient.post(url, SendMsgRequest,
                SendMsgResponse.class, callback);

    }

    /**
     * 发送爱物语音频
     */
    public static void sendLightAudioMessage(String testId, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {
        // Builds the same message fields as sendMessage, adds truthAnswerId taken from testId,
        // then uploads the files to a truth endpoint chosen by typeId.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("truthAnswerId", testId);
        String url = "";
        // typeId must be non-null. 100064 or 100063 select supplyTruth and 100066 or 100065 select
        // assessTruth, as in sendLightMessage but without the 100071 case.
        if (typeId.equals("100064") || typeId.equals("100063")) {
            url = "/truth/supplyTruth.dx";
        } else if (typeId.equals("100066") || typeId.equals("100065")) {
            url = "/truth/assessTruth.dx";
        } else {
            url = "";
        }
        // Uploads rather than posts, passing messageType and the files list through to
        // APIClient.upload.
        APIClient.upload(url, params, files, SendMsgResponse.class, callback, messageType);
    }

    /**
     * 输出+配置
     */
    public static void sendSupplyDmxAudioMessage(String bigAdventureId, String guid, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {
        // Adds bigAdventureId and guid to the usual message fields. The path is fixed, so typeId
        // here travels only in the body and does not pick the endpoint.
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
        APIClient.upload("/lightTouch/supply.dx", params, files, SendMsgResponse.class, callback, messageType);
    }

    /**
     * 评估时发送
     */
    public static void sendLightDmxAnswerMessage(String bigAdventureId, MediaType messageType, String receiverId, String typeId, int clientMsgId, String message, int width, int height, int time, List<String> files, NetWorkCallBack callback) {

        // Sends the same fields as sendSupplyDmxAudioMessage except guid, and the upload goes to
        // lightTouch/sendMsg instead of lightTouch/supply.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("bigAdventureId", bigAdventureId);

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
        // Sends one message with files to the group endpoint. This method and the text overload
        // below both add the fixed version "V2" to the body.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveId", receiverId);
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("width", width);
        params.put("height", height);
        params.put("time", time);
        params.put("version", "V2");

        // The reply is parsed into SendFansMsgResponse, the same type the text-only overload uses,
        // so one callback type serves both.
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
        // Text-only variant: no width, height, time or files are sent, and the map is posted
        // instead of uploaded.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("clientMsgId", clientMsgId);
        params.put("message", message);
        params.put("receiveId", receiverId);
        params.put("version", "V2");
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
        // Posts the SendMsgRequest to sayHi and parses the reply into OneSayHiResponse. The static
        // sayHiNew overload reaches the same sayHi path with a map body and SayHiNewResponse.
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
        // Uses the same endpoint and body type as collect further down. Both methods exist
        // separately, so changing the path in one does not change the other.
        APIClient.post("/space/collect.dx", CollectRequest, clazz, callback);
    }

    /**
     * notePraise and notesPraise are two instance methods that post identical arguments to the
     * same notesPraise endpoint.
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
        // Instance form that takes a whole SendMsgRequest. The static isCanSayHi overload builds a
        // map holding only receiveId and parses the reply into IsCanSayHiResponse.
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
        // Posts the inbox request as-is; the caller's class fixes the parse type to
        // GetMsgInboxResponse.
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
        // getNoticList posts the same GetMsgRequest type and parses into the same GetMsgReponse,
        // but to the getSystemMsg path.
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
        // Deletes by whatever the request object describes, with the reply parsed into
        // CommonResponse.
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
        // Instance overload that takes a typed request. The static getTopicList and getTopicByType
        // post maps to the same path and parse into the same GetTopicListResponse.
        APIClient.post("/topic/getTopicList.dx", GetTopicListRequest, GetTopicListResponse.class, callback);
    }

    /**
     * 获取动态话题列表
     * @param callback
     */
    public static void getTopicDymamicList(NetWorkCallBack callback,int timeStamp) {
        // params stays null when timeStamp is 0, so no body map is passed at all. Any other value
        // is sent under the key type.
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
        // Sends no parameters. B1 and B2 differ only in their path and both parse into
        // GetDailyRecommendResponse.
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
        // Puts contentId (a long) and question (a free string) into a new map.
        Map<String, Object> params = new HashMap<>();
        params.put("question", question);
        params.put("contentId", contentId);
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
        // Only contentId is sent, and the reply is parsed into the B2Q-specific response class
        // rather than the daily recommend type.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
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
        // The argument order is callback first and request second, the reverse of most methods in
        // this class.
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
        // userId is sent as a long under the key userId, and the reply is parsed into
        // GetMoodLabelResponse.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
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
        // The labels list object itself is placed in the map under the key content.
        Map<String, Object> params = new HashMap<>();
        params.put("content", labels);
        APIClient.post("/user/putMoodLabel.dx", params,
                BaseResponse.class, callback);
    }


    /**
     * 话题详情页
     */
    public static void getTopicContentDetail(long contentId,
                                  NetWorkCallBack callback,int from) {
        // Every detail request sends a fixed width and height of 200, alongside contentId and the
        // caller's from value.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("width",200);
        params.put("height",200);
        params.put("from",from);
        // The reply is parsed into TopicContentDetail from the model.bean package.
        APIClient.post("/topic/getTopicContentDetail.dx", params,
                TopicContentDetail.class, callback);
    }

    /**
     * 话题列表点赞
     */
    public static void likeTopicContent(long contentId,
                                  NetWorkCallBack callback) {
        // Only contentId is sent, and the reply is a plain BaseResponse.
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        APIClient.post("/topic/likeTopicContent.dx", params,
                BaseResponse.class, callback);
    }

    /**
     * 社区点赞
     */
    public static void likeDynamicContent (String  dynamicId, int topicId, int fromPage ,
                                         NetWorkCallBack callback) {
        // The key is the lower-case dynamicid, not dynamicId. likeDynamic further down posts the
        // same three keys to the same endpoint but takes a long id.
        Map<String, Object> params = new HashMap<>();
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
        // topicId is the only key put in the map, and the reply is parsed into BeforeMsg.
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
        // Passes a new empty map rather than null, and parses the reply into UserDatas.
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
        // The score request is posted unchanged, with the reply class supplied by the caller.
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
        // getMyScore and getOtherScore take the same GetScoreViewRequest and response class; only
        // the path (getScore versus getByScore) differs.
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
        // Shares its request and reply types with getMyScore and targets the getByScore path.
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
        // Same path as sayLove. cancelCollect, just below, is the matching undo at a separate
        // endpoint.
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
        // The cancel request has its own type, but the reply is still a CommonResponse like
        // collect's.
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
        // Covers the opposite direction to getMeCollect; each method has its own request and
        // response types.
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
        // The counterpart of getCollectMe, posted to getMeCollect.dx with its own typed request.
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
        // getMeNotesList and getUserNotesList mirror each other, one for the current user and one
        // for another user, each with its own request class.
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
        // Takes GetUserNotesListRequest and parses into GetUserNotesListResponse.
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
        // Static, unlike getUserInfo, and fixes the reply class to OneGetMeUserInfoResponse.
        // getOneMeUserInfo uses the same path and class with a map body.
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
        // Targets getUserInfo1.dx; the caller still supplies GetUserInfoResponse.class.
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
        // Takes no request object; null is passed as the parameters.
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
        // Duplicates notePraise: same endpoint, request type and reply class.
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
        // Posts the typed photo-praise request. isPhotoPraise further down uses the same /space
        // prefix with its own request and reply types.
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
        // Posts the typed UpdateUserInfoRequest unchanged and parses the reply into
        // CommonResponse.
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
        // Posts the tag update request unchanged, with the caller-supplied reply class.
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
        // Like every /qa method here, this posts a typed request unchanged with a caller-given
        // response class.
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
        // Posts GetMeQAListRequest to the /qa prefix and parses into GetMeQAListResponse.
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
        // Posts the typed AnswerRequest to /qa/answer.dx. ansQa further down targets
        // /qa/answerQA.dx with an AnsRequst instead.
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
        // Posts the typed request and parses the reply into GetUserQuestionResponse.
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
        // getCommonQA and getCommonQAList have separate request and response types and differ by
        // one path segment.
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
        // Posts GetCommonQAListRequest and parses into GetCommonQAListResponse.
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
        // Fetches a single entry by the id held in the typed request.
        APIClient.post("/qa/getQAById.dx", GetQAByIdRequest, clazz, callback);
    }

    /**
     * 删除一张照片
     */
    public void delPhoto(DelPhotoRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Targets /user/delUserPhoto.dx even though the method sits among the /space calls; the
        // caller's class decides the parse type.
        APIClient.post("/user/delUserPhoto.dx", request, responseClass, callback);
    }

    /**
     * 查询所有产品列表
     */
    public void queryAllProducts(HashMap<String, Object> parmeterHashMap, NetWorkCallBack callback) {
        // Takes a HashMap specifically rather than a Map, so callers must build a HashMap. The
        // reply is parsed into OnePaymentResponse.
        APIClient.post("/v1/queryAllProduct.dx", parmeterHashMap, OnePaymentResponse.class, callback);
    }

    public void getPopUpStatus(NetWorkCallBack callback) {
        // Sends a new empty HashMap on each call and parses the reply into OnePayStatusResponse.
        APIClient.post("/v1/getPopUpStatus.dx", new HashMap<String, Object>(), OnePayStatusResponse.class, callback);
    }

    /**
     * 修改签名
     */
    public void updateUserSign(UpdateUserSignRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // The map overload updateUserSign(Map, callback) further down posts to the same path but
        // parses into BaseResponse.
        APIClient.post("/space/updateUserSign.dx", request, responseClass, callback);
    }


    /**
     * 删除用户备注
     */
    public void delUserNotes(DelUserNotesRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed DelUserNotesRequest unchanged.
        APIClient.post("/space/delUserNotes.dx", request, responseClass, callback);
    }

    /**
     * 访客列表
     */
    public void getVisitorList(GetVisitorRequest request, NetWorkCallBack callback) {
        // The response class is fixed to GetVisitorResponse, so callers pass only the request and
        // callback.
        APIClient.post("/msg/getVisitorList.dx", request, GetVisitorResponse.class, callback);
    }

    /**
     * 获取用户职业等信息列表
     */
    public void getUserTerm(Class<GetUserTermResponse> responseClass, NetWorkCallBack callback) {
        // Passes null parameters; the caller supplies GetUserTermResponse.class.
        APIClient.post("/recommend/getUserTerm.dx", null, responseClass, callback);
    }

    /**
     * 获取系统通知列表
     */
    public void getNoticList(GetMsgRequest request, Class<GetMsgReponse> responseClass, NetWorkCallBack callback) {
        // Posts to getSystemMsg.dx using the message-list request and reply types.
        APIClient.post("/msg/getSystemMsg.dx", request, responseClass, callback);
    }

    /**
     * 查询照片是否已点赞
     */
    public void isPhotoPraise(IsPhotoPraiseRequest request, Class<IsPhotoPraiseResponse> responseClass, NetWorkCallBack callback) {
        // Posts the query request, and the reply is parsed into IsPhotoPraiseResponse.
        APIClient.post("/space/isPhotoPraise.dx", request, responseClass, callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(UpdatePasswordRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed UpdatePasswordRequest unchanged to the /space path.
        APIClient.post("/space/updatePassword.dx", request, responseClass, callback);
    }


    /**
     * 查询账户金额
     */
    public void getIntegralAmount(NetWorkCallBack callback) {
        // Sends an empty HashMap body and parses the reply into OneIntegralResponse.
        APIClient.post("/v1/getIntegralAmount.dx", new HashMap<String, Object>(), OneIntegralResponse.class, callback);
    }
    
    /**
     * 查询积分历史
     */
    public void getMyIntegralHistory(String userId, NetWorkCallBack callback) {
        // Requests only page 1 with a pageSize of 1000; this method never asks for any other page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        // userId is sent as the caller's string, unchanged.
        params.put("userId", userId);
        APIClient.post("/v1/selectMyIntegralHistory.dx", params, OneMyInteralHistroyResponse.class, callback);
    }
    
    /**
     * 查询积分订单列表
     */
    public void getPointsOrderList(NetWorkCallBack callback) {
        // The no-argument overload posts an empty map and parses into OneIntegralListResponse. The
        // overload taking PointOrderRequest hits the same path but parses into
        // GetPointsOrderResponse.
        APIClient.post("/pay/pointsOrderList.dx", new HashMap<String, Object>(), OneIntegralListResponse.class, callback);
    }
    
    /**
     * 获取验证码
     */
    public void getSmsCode(String mobileNo, NetWorkCallBack callback) {
        // Only the mobile number is sent. saveMobileNo sends that number again together with
        // smsCode.
        HashMap<String, Object> data = new HashMap<>();
        data.put("mobileNo", mobileNo);
        APIClient.post("/v1/getSmsCode.dx", data, BaseResponse.class, callback);
    }

    /**
     * 保存手机号
     */
    public void saveMobileNo(String mobileNo, String smsCode, NetWorkCallBack callback) {
        // Both values are strings, placed in a new HashMap.
        HashMap<String, Object> data = new HashMap<>();
        data.put("mobileNo", mobileNo);
        data.put("smsCode", smsCode);
        APIClient.post("/v1/saveMobileNo.dx", data, BaseResponse.class, callback);
    }
    
    /**
     * 兑换微信佣金
     */
    public void integralWithdraw(int money, String wechatId, NetWorkCallBack callback) {
        // money goes into the body as an int next to wechatId; this method does not check its sign
        // or size.
        HashMap<String, Object> data = new HashMap<>();
        data.put("wechatId", wechatId);
        data.put("money", money);
        APIClient.post("/v1/integralWithdraw.dx", data, BaseResponse.class, callback);
    }
    
    
    
    
    /**
     * 获取修改密码的验证码
     */
    public void getCodeForResetPwd(GetCodeForResetPwdRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts to backPasswordValidate.dx; resetPwd then has its own typed request at
        // resetPassword.dx.
        APIClient.post("/user/backPasswordValidate.dx", request, responseClass, callback);
    }

    /**
     * 重置密码
     */
    public void resetPwd(ResetPwdRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed ResetPwdRequest unchanged and parses into the caller's response class.
        APIClient.post("/user/resetPassword.dx", request, responseClass, callback);
    }

    /**
     * 举报信息
     */
    public void reportContent(String contentId, String reportContent, int contentType,
                              int reportType, String reportUserId, String reportNickName, NetWorkCallBack callback) {
        // Copies all six arguments onto a ReportContentRequest through its setters. reportUser
        // below sets three of the same fields on a ReportUserRequest.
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
        // Sets only reportType, reportUserId and reportNickName, then posts to
        // /report/reportUser.dx.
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
        // giftId and receiveUserId are strings here. giveGift further down sends an int giftId to
        // a /v1 path using a map.
        SendGiftRequest request = new SendGiftRequest();
        request.setGiftId(giftId);
        request.setReceiveUserId(receiveUserId);
        APIClient.post("/msg/sendGift.dx", request, CommonResponse.class, callback);
    }

    /**
     * 删除黑名单
     */
    public void delBlackList(String blackUserId, NetWorkCallBack callback) {
        // Builds a DelBlackListRequest. saveBlackList below builds the matching
        // SaveBlackListRequest, which carries the same single field.
        DelBlackListRequest request = new DelBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/delBlackList.dx", request, CommonResponse.class, callback);
    }

    /**
     * 获取礼物列表
     */
    public static void getGiftList(NetWorkCallBack callback) {
        // getGiftList, getGiftListV2 and getWishGiftList all post null and parse into
        // GetGiftListResponse; they differ only by path.
        APIClient.post("/space/getGiftList.dx", null, GetGiftListResponse.class, callback);
    }

    /**
     * 获取礼物列表(V2)
     */
    public static void getGiftListV2(NetWorkCallBack callback) {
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
        // seeUserId is the only field set on the request.
        GetMedalListRequest request = new GetMedalListRequest();
        request.setSeeUserId(seeUserId);
        APIClient.post("/space/getMedalList.dx", request, GetMedalListResponse.class, callback);
    }


    /**
     * 获取收礼物列表
     */
    public void getUserReceiveGiftList(String seeUserId, int width, int height, NetWorkCallBack callback) {
        // Image width and height travel with the request next to seeUserId.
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
        // Uses the generic ImageWidthAndHeightRequest because only the size fields are sent; no
        // user id is set.
        ImageWidthAndHeightRequest request = new ImageWidthAndHeightRequest();
        request.setWidth(width);
        request.setHeight(height);
        APIClient.post("/space/getUserSendGiftList.dx", request, GetUserSendGiftListResponse.class, callback);
    }
    
    
    


    /**
     * 加黑名单
     */
    public void saveBlackList(String blackUserId, NetWorkCallBack callback) {
        // Sets the single blackUserId field and posts to saveBlackList.dx.
        SaveBlackListRequest request = new SaveBlackListRequest();
        request.setBlackUserId(blackUserId);
        APIClient.post("/space/saveBlackList.dx", request, CommonResponse.class, callback);
    }

    /**
     * 第三方授权登陆
     */
    public void thirdPartyLogin(String thirdPartyId, NetWorkCallBack callback) {
        // Wraps the single id in a ThirdPartyLoginRequest and parses the reply into LoginResponse,
        // the type login uses.
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest();
        request.setThirdPartyId(thirdPartyId);
        APIClient.post("/user/thirdPartyLogin.dx", request, LoginResponse.class, callback);
    }


    /**
     * 获取黑名单列表
     */
    public void getUserBlackList(NetWorkCallBack callback) {
        // Passes null parameters and parses the reply into GetUserBlackListResponse.
        APIClient.post("/space/getUserBlackList.dx", null, GetUserBlackListResponse.class, callback);
    }

    /**
     * 系统参数设置
     */
    public static void systemSetting(NetWorkCallBack callback) {
    	 // The app's own package name is read from UIUtils.getContext() at call time and is the
    	 // only parameter sent.
    	 Map<String, Object> map = new HashMap<>();
         map.put("packageName", UIUtils.getContext().getPackageName());
         APIClient.post("/system/setting.dx", map, SettingResponse.class, callback);
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(NetWorkCallBack callback) {
        // Passes null parameters and parses the reply into GetTaskListResponse.
        APIClient.post("/point/getTaskList.dx", null, GetTaskListResponse.class, callback);
    }

    /**
     * 获取积分明细
     */
    public void getPointHistoryList(NetWorkCallBack callback) {
        // Passes null parameters; the reply type GetPointHistoryList is named without a Response
        // suffix.
        APIClient.post("/point/getPointHistoryList.dx", null, GetPointHistoryList.class, callback);
    }


    /**
     * Overload of getPointsOrderList that sends a request body. The no-argument version shares
     * this path but uses a different reply class.
     */
    public void getPointsOrderList(PointOrderRequest request, NetWorkCallBack callback) {
        APIClient.post("/pay/pointsOrderList.dx", request, GetPointsOrderResponse.class, callback);
    }


    /**
     * Posts the typed NewPointOrderRequest and parses the reply into NewPointOrderResponse.
     */
    public void newPointsOrder(NewPointOrderRequest request, NetWorkCallBack callback) {
        APIClient.post("/pay/newPointsOrder.dx", request, NewPointOrderResponse.class, callback);
    }

    /**
     * 获取收藏合访客数量
     */
    public void getCollectNum(int myFav, NetWorkCallBack callback) {
        // myFav is copied onto a GetCollectNumRequest as an int.
        GetCollectNumRequest request = new GetCollectNumRequest();
        request.setMyFav(myFav);
        APIClient.post("/msg/getCollectNum.dx", request, GetCollectNumResponse.class, callback);
    }
    
    

    /**
     * 获取用户基本信息
     */
    public void getSimpleUserInfo(GetSimpleUserInfoRequest request, Class<GetSimpleUserInfoReponse> responseClass, NetWorkCallBack callback) {
        // Posts to /user/simpleInfo.dx; the request class and reply class both live in the
        // model.request package.
        APIClient.post("/user/simpleInfo.dx", request, responseClass, callback);
    }
    
    
    
    /**
     * 报激活
     */
    public void uploadActivate(NetWorkCallBack callback) {
        // Sends no parameters and parses the reply into ActivateResponse.
        APIClient.post("/log/activate.dx", null, ActivateResponse.class, callback);
    }
    
    
    
    
    /**
     * 后台登陆
     */
    public void bgLogin(BgLoginRequest request, Class<BgLoginResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed BgLoginRequest with a caller-given BgLoginResponse class.
        APIClient.post("/user/bgLogin.dx", request, responseClass, callback);
    }


    /**
     * 实名认证
     */
    public void idVerify(IDVerifyRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed IDVerifyRequest to idverify.dx.
        APIClient.post("/user/idverify.dx", request, responseClass, callback);
    }

    /**
     * 注册第一步
     */
    public void siginStep0(Step0Request request, Class<Step0Reponse> responseClass, NetWorkCallBack callback) {
        // Posts to step0.dx with a Step0Request. The following registV2 posts a different request
        // type to registerV3.dx.
        APIClient.post("/user/step0.dx", request, responseClass, callback);
    }

    /**
     * 注册第二步
     */
    public static void registV2(SimpleSiginRequest request, Class<SimpleSiginReponse> responseClass, NetWorkCallBack callback) {
        // Static, and posts to registerV3.dx. registerV4 further down takes the same request and
        // reply types but posts to registerV4.dx.
        APIClient.post("/user/registerV3.dx", request, responseClass, callback);
    }

    /**
     * 绑定手机号
     */
    public void bindleMoblie(BindleMobileRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed BindleMobileRequest to bandPhone.dx.
        APIClient.post("/user/bandPhone.dx", request, responseClass, callback);
    }


    /**
     * 消息读取
     */
    public void readMsg(ReadMsgRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed ReadMsgRequest and parses into the caller's class.
        APIClient.post("/msg/readMsg.dx", request, responseClass, callback);
    }

    /**
     * 当前对对碰列表
     */
    public void getPairList(GetPairListRequest request, Class<GetPairListResponse> responseClass, NetWorkCallBack callback) {
        // Posts the request to generateUserPairRoundList.dx.
        APIClient.post("/pair/generateUserPairRoundList.dx", request, responseClass, callback);
    }


    /**
     * 引导对碰
     */
    public void getGuidePair(Class<GetPairListResponse> responseClass, NetWorkCallBack callback) {
        // Posts null and parses into the same GetPairListResponse as getPairList.
        APIClient.post("/pair/getGuideUserPairRound.dx", null, responseClass, callback);
    }

    
    
    
    /**
     * 选定对碰候选人
     */
    public void selectOneCandidate(SelectOneCandidateRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the selection request to updateUserRound.dx.
        APIClient.post("/pair/updateUserRound.dx", request, responseClass, callback);
    }

    /**
     * 获取当前对碰周队长，电 消息 男票区数量
     */
    public void getUserNotifyList(GetPairListRequest request, Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack callback) {
        // Reuses GetPairListRequest as its input and parses into GetPairUserNotiListReponse.
        APIClient.post("/pair/getUserNotifyList.dx", request, responseClass, callback);
    }


    /**
     * 获取历史对碰，电票列表
     */
    public void getUserNotifyHistoryList(GetPairListRequest request, Class<GetPairUserNotiListReponse> responseClass, NetWorkCallBack callback) {
        // Same GetPairListRequest and reply type as getUserNotifyList; only the path differs.
        APIClient.post("/pair/getUserNotifyHistoryList.dx", request, responseClass, callback);
    }

    /**
     * 同意or拒绝
     */
    public void confirmUserNotify(ConfirmUserNotifyRequest request, Class<ConfirmUserNotifyReponse> responseClass, NetWorkCallBack callback) {
        // Posts to updateUserNotify.dx and parses into ConfirmUserNotifyReponse.
        APIClient.post("/pair/updateUserNotify.dx", request, responseClass, callback);
    }

    /**
     * 提醒上传照片
     */
    public void inviteUploadPic(InviteUploadPicRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed InviteUploadPicRequest unchanged.
        APIClient.post("/user/inviteUploadPhoto.dx", request, responseClass, callback);
    }


    /**
     * VIP 关闭VIP通知
     */
    public void vipServiceSwitch(VipServiceSwitchRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts to updateSecretNotifySwitch.dx under the /pair prefix.
        APIClient.post("/pair/updateSecretNotifySwitch.dx", request, responseClass, callback);
    }

    /**
     * 获取一次性Token
     */
    public void getOnceToken(Class<GetOnceTokenReponse> responseClass, NetWorkCallBack callback) {
        // Sends no parameters; the caller passes GetOnceTokenReponse.class.
        APIClient.post("/pair/getOnceToken.dx", null, responseClass, callback);
    }


    /**
     * 获取订单号
     */
    public void getOrderID(GetOrderIDRequest request, Class<GetOrderIDRespnse> responseClass, NetWorkCallBack callback) {
        // Posts GetOrderIDRequest to juepei.dx. payForFlowers further down sends the same request
        // type to /pay/pay.dx.
        APIClient.post("/pay/juepei.dx", request, responseClass, callback);
    }

    /**
     * 判断是否能够继续绝配
     */
    public void hasMoreMoney(HasMoreMoneyRequest request, Class<CommonResponse> responseClass, NetWorkCallBack callback) {
        // Posts the typed HasMoreMoneyRequest to /pay/status.dx.
        APIClient.post("/pay/status.dx", request, responseClass, callback);
    }

    /**
     * 是否是VIP
     */
    public static void isVIP(NetWorkCallBack callback) {
        // Static and sends no parameters; the VIP state comes back in a BaseResponse.
        APIClient.post("/pay/vipStatus.dx", null, BaseResponse.class, callback);
    }

    /**
     * 获取广告
     */
    public void getAdver(Class<AdverResponse> responseClass, NetWorkCallBack callback) {
        // Sends no parameters; the caller supplies AdverResponse.class.
        APIClient.post("/cost/getAdv.dx", null, responseClass, callback);
    }


    /**
     * 回答问题
     */
    public void ansQa(AnsRequst requst, NetWorkCallBack callback) {
        // Posts a typed AnsRequst to /qa/answerQA.dx. answerQa further down posts a map to
        // /v1/answerQA.dx.
        APIClient.post("/qa/answerQA.dx", requst, CommonResponse.class, callback);
    }


    /**
     * 系统红人礼物送出
     */
    public void triggerRedMan(TriggerRedManRequest request, NetWorkCallBack callback) {
        // Posts the typed TriggerRedManRequest under the /trigger prefix.
        APIClient.post("/trigger/giftRedMan.dx", request, CommonResponse.class, callback);
    }

    /**
     *  一追 触发
     */
    public void triggerOneZhui(TriggerOneZhuiRequest request, NetWorkCallBack callback) {
        // Posts the typed TriggerOneZhuiRequest under the same /trigger prefix.
        APIClient.post("/trigger/oneZhui.dx", request, CommonResponse.class, callback);
    }

    /**
     * 获取对碰队长头像;
     */
    public void getPairHeader(NetWorkCallBack callback) {
        // Posts to randomNickName.dx with no parameters and parses the reply into
        // GetPairHeaderResponse.
        APIClient.post("/user/randomNickName.dx", null, GetPairHeaderResponse.class, callback);
    }


    /**
     * 设置微信
     */
    public void setWeChatUid(SetWeChatUidRequest request, NetWorkCallBack callback) {
        // Posts the typed SetWeChatUidRequest to authWeiXin.dx.
        APIClient.post("/user/authWeiXin.dx", request, CommonResponse.class, callback);
    }


    /**
     * 获取推荐异性用户列表;
     */
    public void getRecommend(GetPairListRequest request, NetWorkCallBack callback) {
        // Posts a GetPairListRequest to the /love prefix.
        APIClient.post("/love/getRecommend.dx", request, GetRecommendResponse.class, callback);
    }


    /**
     * 获取通知喜欢列表;
     */
    public void getNotifyLike(GetPairListRequest request, NetWorkCallBack callback) {
        // Reuses GetPairListRequest and parses the reply into GetNotifyLikeResponse.
        APIClient.post("/love/getNotifyLike.dx", request, GetNotifyLikeResponse.class, callback);
    }


    /**
     * 喜欢某人
     */
    public void likeSomeOne(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        // likeSomeOne, likeMe and quickLook share the LikeSomeOneRequst body and CommonResponse
        // reply, differing only in path.
        APIClient.post("/love/likeSomeOne.dx", requst, CommonResponse.class, callback);
    }

    /**
     * 直接添加喜欢
     */
    public void likeMe(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        // Same body and reply as likeSomeOne, posted to likeMe.dx.
        APIClient.post("/love/likeMe.dx", requst, CommonResponse.class, callback);
    }


    /**
     * cup2cup接口
     */
    public static void cup2cup(String userId, NetWorkCallBack callback) {
        // Sends a fixed 240 by 240 image size along with the user id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("height", 240);
        map.put("width", 240);
        APIClient.post("/plugin/cup2cup/cup2cup.dx", map, CupResponse.class, callback);
    }

    /**
     * 匿名查看异性
     */
    public void quickLook(LikeSomeOneRequst requst, NetWorkCallBack callback) {
        // Same body and reply as likeSomeOne, posted to quickLook.dx.
        APIClient.post("/love/quickLook.dx", requst, CommonResponse.class, callback);
    }

    /**
     * 获取周围的人
     */
    public void getRecommendArea(GetPairListRequest request, NetWorkCallBack callback) {
        APIClient.post("/love/recommendArea.dx", null, RecommendAreaUserResponse.class, callback);
    }




    /**
     * 上传用户头像
     */
    public static void upLoadUserIcon(NetWorkCallBack callback, String imagePath, int from, String thirdPlatformElem) {

        // Logs a fixed marker before the upload starts.
        LogUtil.e("imageCrop:", "---------upload----------");
        Map<String, Object> map = new HashMap<>();
        // Requests a fixed size of 720 by 720 for the icon.
        map.put("width", 720);
        map.put("height", 720);
        map.put("from", from);
        map.put("thirdPlatform", thirdPlatformElem);
        // release comes from ToolsUtil.getPublishTime() at call time, unlike the fixed string in
        // sendMessage.
        map.put("release", ToolsUtil.getPublishTime());
        // Uploads the single imagePath with MediaType.IMAGE, and the reply is parsed into
        // UpLoadIconResponse.
        APIClient.upload("/user/uploadIcon.dx", map, imagePath, UpLoadIconResponse.class, callback, MediaType.IMAGE);
    }

    /**
     * 获取心灵人列表;
     */
    public static void getCommendGirl(Class<GetCommendGirlResponse> responseClass, NetWorkCallBack callback) {
        // Passes null parameters with a caller-given GetCommendGirlResponse class.
        APIClient.post("/user/getCommendGirl.dx", null, responseClass, callback);
    }
    
    
    
    
    /**
     * 群聊里一键打招呼
     */
    public static void sayGroupHello(OneSayGroupHelloRequest request, NetWorkCallBack callback) {
        // Static, takes a typed OneSayGroupHelloRequest and posts it to /msg. oneGroupHello sends
        // the same request type to /v1/sayGroupHello.dx.
        APIClient.post("/msg/sayGroupHello.dx", request, SayGroupHelloResponse.class, callback);
    }

    /**
     * 获取用户大头像地址
     */
    public void getUserBigIcon(GetUserBigIconRequest request, NetWorkCallBack callback) {
        // Posts the typed GetUserBigIconRequest with a fixed reply class.
        APIClient.post("/user/getUserBigIcon.dx", request, GetUserBigIconResponse.class, callback);
    }


    /**
     * 女嘉宾注册
     */
    public static void femaleRegister(NetWorkCallBack callback, String imagePath, Map<String, Object> map) {
        // Writes platformInfo into the caller's own map as a fastjson string before uploading. The
        // map must therefore be mutable and non-null, and it still holds that key after the call.
        map.put("platformInfo", JSON.toJSONString(APIClient.getPlatformInfo()));
        APIClient.upload("/female/user/register.dx", map, imagePath, FemaleRegisterResponse.class, callback, MediaType.IMAGE);
    }

    /**
     * 获取声音模版
     */
    public static void getVoiceTemplate(Class<VoiceTemplateResponse> responseClass, NetWorkCallBack callback) {
        // Passes null parameters; the caller supplies the voice template response class.
        APIClient.post("/female/user/voiceTemplate.dx", null, responseClass, callback);
    }

    /**
     * 获取视频模版
     */
    public static void getVedioTemplate(Class<VedioTemplateResponse> responseClass, NetWorkCallBack callback) {
        // Passes null parameters and posts to vedioShow.dx.
        APIClient.post("/female/user/vedioShow.dx", null, responseClass, callback);
    }

    // Static and instance helpers that build request parameters and send them through APIClient
    // for user, topic, dynamic, space, messaging and love-letter endpoints.
    /** API：退出应用 */
    public static void exitApp(NetWorkCallBack callBack) {
        // Sends only when StategyUtils.isStategyB() is true. Otherwise nothing is posted and
        // callBack is never invoked.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/exitApp.dx", null, BaseResponse.class, callBack);
        }
    }

    /** API：切换到后台 */
    public static void backRun(NetWorkCallBack callBack) {
        // Same guard as exitApp: when the strategy check is false, the call does nothing.
        if (StategyUtils.isStategyB()) {
            APIClient.post("/user/backRun.dx", null, BaseResponse.class, callBack);
        }
    }

    /**
     * Copies five fields from UserTermRequest into a map. The reply class passed is String.class
     * rather than a response type.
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
     * Uploads all paths with null parameters and MediaType.IMAGE, and parses into
     * UpLoadIconResponse, the same type as the icon upload.
     */
    public static void uploadPhotos(List<String> filePaths, NetWorkCallBack callBack) {
        APIClient.upload("/female/space/putPhoto.dx", null, filePaths, UpLoadIconResponse.class, callBack, MediaType.IMAGE);
    }

    /**
     * Single-file upload with null parameters and MediaType.IMAGE.
     */
    public static void upIDNO(NetWorkCallBack callBack, String filePath) {
        APIClient.upload("/user/uploadCard.dx", null, filePath, UpLoadIconResponse.class, callBack, MediaType.IMAGE);
    }

    public static void sendPhotoNotes(String noteContext, int userId, NetWorkCallBack callBack) {
        // The uploaded images come from the shared Constants.mSelectedImage list. When that list
        // is empty, the callback (if any) gets onFailure with the endpoint path and nothing is
        // uploaded.
        if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
            if (callBack != null) {
                callBack.onFailure("/recommend/sendPhotoNotes.dx",new HttpException("照片列表为空"));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            try {
                // The text is URL-encoded as UTF-8 before it goes into the map, so a space becomes
                // + and non-ASCII text becomes %-escapes. A null noteContext throws
                // NullPointerException, which this catch does not handle.
                params.put("notesContent", URLEncoder.encode(noteContext,"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The int userId argument is sent under the key from.
            params.put("from", userId);
            APIClient.upload("/recommend/sendPhotoNotes.dx", params,  Constants.mSelectedImage, SendNotesResponse.class, callBack, MediaType.IMAGE);
        }
    }

    public static void sendPhotoWithText(String reqPath, Map<String, Object> params, List<String> filePaths, Class<? extends LibraryResponse> cls, NetWorkCallBack callBack) {

        // Checks every path before any upload starts. A null or empty list falls through to the
        // failure branch at the end.
        if (filePaths != null && filePaths.size() > 0) {
            for (int i = 0; i < filePaths.size(); i++) {
                LogUtil.i("NetworkDataApi", "the select pic path is ::" + filePaths.get(i));
                File file = new File(filePaths.get(i));
                // The first path that is not an existing regular file stops the loop. onFailure
                // then gets reqPath and an HttpException with code 1002, and the method returns
                // without uploading anything.
                if (!file.isFile() || !file.exists()) {
                    LogUtil.i("NetworkDataApi", "this file is not found ::" + filePaths.get(i));
                    if (callBack != null) {
                        callBack.onFailure(reqPath, new HttpException(1002, "找不到需要上传的图片"));
                    }
                    return;
                }
            }

            // Reached only after every path has passed the file check; cls decides the parse type.
            APIClient.upload(reqPath, params, filePaths, cls, callBack, MediaType.IMAGE);
        } else {
            // A null or empty list skips the upload and reports failure, provided a callback was
            // given.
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
        // Posts the caller's map to /main/getRecommend.dx and parses into
        // GetPraiseRecommendResponse.
        APIClient.post("/main/getRecommend.dx", map,
                GetPraiseRecommendResponse.class, callBack);
    }

    /**
     * 删除贴子
     */
    public static void delTopiccontentbyid(NetWorkCallBack callBack, long contentId) {
        // contentId is the only key sent to delTopicContentById.dx.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        APIClient.post("/topic/delTopicContentById.dx", map,
                BaseResponse.class, callBack);
    }

    /**
     * 赞一个
     */
    public void newPraise(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map and parses the reply into PraiseResponse.
        APIClient.post("/main/praise.dx", map, PraiseResponse.class, callBack);
    }

    /**
     * Builds the body the same way as newPraise, but the reply is parsed into
     * RevolvePraiseResponse.
     */
    public void revolvePraise(Map<String, Object> map, NetWorkCallBack callBack) {
        APIClient.post("/main/revolvePraise.dx", map, RevolvePraiseResponse.class, callBack);
    }

    /**
     * 回答自动问题
     */
    public void answerQa(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts a map body to /v1/answerQA.dx. ansQa above posts a typed AnsRequst to
        // /qa/answerQA.dx instead.
        APIClient.post("/v1/answerQA.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 点击提示 消除提示
     */
    public void readNotify(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to readNotify.dx and expects a plain BaseResponse.
        APIClient.post("/main/readNotify.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 女用户发送模板推送
     */
    public void sendTemplateMsg(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map and parses the reply into CommonResponse.
        APIClient.post("/main/sendTemplateMsg.dx", map,
                CommonResponse.class, callBack);
    }

    /**
     * 获取geohash
     */
    public static void getUserParam(NetWorkCallBack callBack) {
        // Passes null parameters and parses the reply into GetUserParamResponse.
        APIClient.post("/space/getUserParam.dx", null, GetUserParamResponse.class, callBack);
    }

    /**
     * 上传geohash
     */
    public static void putLocation(double latitude, double longtitude, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The array holds latitude first and longtitude second, and goes into the map as a
        // double[] under the key location.
        double[] lngLat = new double[]{latitude, longtitude};
        params.put("location", lngLat);
        APIClient.post("/space/putLocation.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上传个性签名
     */
    public static void putSubtitle(String userId, String subtitle, NetWorkCallBack callBack) {
        // Both values are strings sent under their own names.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("subtitle", subtitle);
        APIClient.post("/space/putSubtitle.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 暖信-上传音频信
     */
    public static void putAudioFromLoverLetter(long time, String audioPath, NetWorkCallBack callBack) {
        // Only the duration is sent as a field; the audio file at audioPath is uploaded with
        // MediaType.AUDIO.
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
        // type is fixed at 22, and the reply is parsed into PutAudioDynamicResponse.
        params.put("type", 22);
        APIClient.upload("/upload/uploadAudio.dx", params, audioPath, PutAudioDynamicResponse.class, callBack, MediaType.AUDIO);
    }


    /**
     * 拉一个女用户空间信息
     */
    public static void extendUserInfo(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        // extendUserInfo and extendInfo post the same body to the same path; only the reply class
        // differs, ExtendUserInfoResponse here.
        APIClient.post("/space/extendUserInfo.dx", params, ExtendUserInfoResponse.class, callBack);
    }

    /**
     * 拉一个女用户空间信息 2
     */
    public static void extendInfo(String targetUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        // Same request as extendUserInfo, but the reply is parsed into ExtentInfoResponse.
        APIClient.post("/space/extendUserInfo.dx", params, ExtentInfoResponse.class, callBack);
    }

    /**
     * 获取一个用户的个人签名
     */
    public static void getUserSubtitle(String targetUserId, NetWorkCallBack callBack) {
        // These per-user getters each send the target id under userId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserSubtitle.dx", params, GetUserSubtitleResponse.class, callBack);
    }

    /**
     * 拉一个人的语音签名
     */
    public static void getUserAudioSign(String targetUserId, NetWorkCallBack callBack) {
        // Sends the target id under userId and parses the reply into GetUserAudioSignResponse.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserAudioSign.dx", params, GetUserAudioSignResponse.class, callBack);
    }

    /**
     * 拉一个人的视频
     */
    public static void getUserVedio(String targetUserId, NetWorkCallBack callBack) {
        // Sends the target id under userId to getUserVedio.dx.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", targetUserId);
        APIClient.post("/space/getUserVedio.dx", params, GetUserVideoResponse.class, callBack);
    }

    /** 发帖子上传图片 */
    public static void uploadImageOnPutTopic(List<String> filePaths, int contentType, NetWorkCallBack callBack) {
        // type comes from the contentType argument.
        Map<String, Object> params = new HashMap<>();
        params.put("type", contentType);
        try {
            // release is read from preferences under k_release and parsed as an int. If that
            // throws, the stack trace is printed and the upload still goes ahead without a release
            // key.
            params.put("release", Integer.parseInt(PreferenceUtil.getString("k_release")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uploads the list with MediaType.IMAGE and parses the reply into UploadImageResponse.
        APIClient.upload("/upload/uploadImage.dx", params, filePaths, UploadImageResponse.class, callBack, MediaType.IMAGE);
    }

    /**
     * Same upload as uploadImageOnPutTopic, but without the release field and with the callback
     * placed before the type argument.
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
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("height", height);
        params.put("width", width);
        // The video path is added before coverPath, and both are uploaded in that order with
        // MediaType.VIDEO.
        List<String> filePaths = new ArrayList<>();
        filePaths.add(videoPath);
        filePaths.add(coverPath);
        APIClient.upload("/upload/uploadVedio.dx", params, filePaths, UploadVedioResponse.class, callBack, MediaType.VIDEO);
    }

    /**
     * 发帖子文字或者是图片
     */
    public static void putTopicContent(String tid, String content, String atId, List<String> filePaths, int contentType, String mediaType, int musicId, int filterId, NetWorkCallBack callBack) {
        // filePaths is placed in the map under media as a list and posted, not uploaded; no file
        // is read here.
        final Map<String, Object> map = new HashMap<>();
        map.put("topicId", tid);
        map.put("type", contentType);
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
        // getVideoData() must hold at least two entries. Entry 0 supplies height, width, play time
        // and path, and entry 1 supplies firstImagePath; with fewer entries an
        // IndexOutOfBoundsException is thrown before anything is posted.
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
        // Goes to putTopicVideo.dx rather than putTopicContent.dx, yet parses into the same
        // PutTopicContentResponse.
        APIClient.post("/topic/putTopicVideo.dx",map,PutTopicContentResponse.class,callBack);
    }

    /**
     * 拉取用户圈子列表
     */
    public static void getTopicList(int page, final int size, final int width, final int height, NetWorkCallBack callBack) {
        // page is sent under mPage, while size, width and height keep their own names.
        Map<String, Object> params = new HashMap<>();
        params.put("mPage", page);
        params.put("size", size);
        params.put("width", width);
        params.put("height", height);
        APIClient.post("/topic/getTopicList.dx", params, GetTopicListResponse.class, callBack);
    }

    public static void getTopicByType(int type, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // type is converted with String.valueOf before sending, so 3 becomes "3".
        params.put("type", String.valueOf(type));
        APIClient.post("/topic/getTopicList.dx", params, GetTopicListResponse.class, callBack);
    }

    public static void getLastRecommendContents(long lastTime, long topicId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // lastTime and topicId are both longs, and the reply type is
        // GetLastTopicContentFeedResponse.
        params.put("lastTime", lastTime);
        params.put("topicId", topicId);
        APIClient.post("/topic/getLastRecommendContents.dx", params, GetLastTopicContentFeedResponse.class, callBack);
    }

    /**
     * 拉取圈子动态feed flow
     */
    public static void getDiscoverByTopic(int page, long tid, NetWorkCallBack callBack) {
        // Uses the same path and keys as getDiscoverByTopicImme, which returns the parsed result
        // instead of calling back.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("topicId", tid);
        APIClient.post("/topic/getDiscoverByTopic.dx", params, TopicContentFeedResponse.class, callBack);
    }

    public static TopicContentFeedResponse getDiscoverByTopicImme(int page, long tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("topicId", tid);
        // Returns whatever APIClient.postImme gives back; unlike getOtherDynamicListImme, nothing
        // here catches failures.
        return APIClient.postImme("/topic/getDiscoverByTopic.dx", params, TopicContentFeedResponse.class);
    }

    /**
     * 获取个人页面feed流
     */
    public static void getDynamicList(int page, NetWorkCallBack callBack) {
        // Only page is sent to getMyDynamics.dx.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        APIClient.post("/dynamic/getMyDynamics.dx", params, DynamicFeedResponse.class, callBack);
    }

    /**
     * 获取其他用户个人页面feed流
     */
    public static void getOthersDynamicList(String uid, int page, NetWorkCallBack callBack) {
        // uid must parse as a long. Long.valueOf throws NumberFormatException for null or
        // non-numeric input; the empty catch swallows it, so no request is sent and the callback
        // is never called.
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
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Blocking form of getDynamicList with the same single page key.
        return APIClient.postImme("/dynamic/getMyDynamics.dx", params, DynamicFeedResponse.class);
    }

    /**
     * 同步拉取其他个人动态
     */
    public static DynamicFeedResponse getOtherDynamicListImme(String uid, int page) {
        // res starts as null and stays null when uid does not parse or postImme throws, so callers
        // must handle a null return.
        DynamicFeedResponse res = null;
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
        // A null or empty id (as judged by TextUtils.isEmpty) is replaced by the string "0"; any
        // other id is sent unchanged.
        params.put("contentId", TextUtils.isEmpty(id) ? "0" : id);
        APIClient.post("/dynamic/delDynamicById.dx", params, BaseResponse.class, dataCallBack);
    }

    /** 附近的人 */
    public static void getTheCityUsers(int page, int isAll, NetWorkCallBack callBack) {
        // isAll is an int flag sent as given. getTheCityUsersImme posts to the same path with page
        // and commTime instead.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("isAll", isAll);
        APIClient.post("/user/getTheCityUsers.dx", params, GetTheCityUsersResponse.class, callBack);
    }

    /**
     * 拉取通知对应的圈子动态
     */
    public static void getDiscoverByTopicNotify(int page, int notifyId, NetWorkCallBack callBack) {
        // Uses the same keys and path as the blocking getDiscoverByTopicImmeNotify below.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("notifyId", notifyId);
        APIClient.post("/topic/getDiscoverByTopicLast.dx", params, TopicContentFeedResponse.class, callBack);
    }

    public static TopicContentFeedResponse getDiscoverByTopicImmeNotify(int page, int notifyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("notifyId", notifyId);
        // Returns the postImme result directly without catching anything.
        return APIClient.postImme("/topic/getDiscoverByTopicLast.dx", params, TopicContentFeedResponse.class);
    }

    /**
     * 获取个人页feed
     */
    public static void getHomePageTopicContents(int page, String tid, DefaultCallBack callBack) {
        // There are two overloads with identical bodies; only the declared callback type differs,
        // DefaultCallBack here and NetWorkCallBack in the next.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The tid argument is sent under uid.
        params.put("uid", tid);
        APIClient.post("/topic/getHomePageTopicContents.dx", params, TopicContentFeedResponse.class, callBack);
    }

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
        // Passes null parameters and parses the reply into InterceptConfResponse.
        APIClient.post("/user/interceptConf.dx", null, InterceptConfResponse.class, callBack);
    }


    /**
     * 设置感兴趣的话题集合
     */
    public void setFavoriteTopic(SetFavoriteTopicRequest req, NetWorkCallBack callBack) {
        // Posts the typed SetFavoriteTopicRequest and parses into SetFavoriteTopicResponse.
        APIClient.post("/user/setFavoriteTopic.dx", req, SetFavoriteTopicResponse.class, callBack);
    }


    /**
     * 轮询接口
     */
    public void getClientMsgStateLoop(Map<String, Object> req, NetWorkCallBack callBack) {
        // Posts the caller's map unchanged on each polling call.
        APIClient.post("/main/getClientMsgStateLoop.dx", req, BaseResponse.class, callBack);
    }


    /** 发语音 */
    public void sendMediaMsg(Map<String, Object> map, String filePath, NetWorkCallBack callBack) {
        // Uploads one file with MediaType.NONE, unlike the image, audio and video uploads
        // elsewhere in this class.
        APIClient.upload("/msg/sendMedia.dx", map, filePath, SendMsgResponse.class, callBack, MediaType.NONE);
    }

    /** 约会邀请 */
    public static void sendDateInvitation(NetWorkCallBack callBack,int source) {
        Map<String, Object> map = new HashMap<>();
        // The source argument is sent under type.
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
        // Both ids are strings. unfollow sends the same two keys to the unfollow path and parses
        // into the same FollowResponse.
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
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Blocking call that returns the parsed following feed for one page.
        return APIClient.postImme("/topic/getFollowingTopicContent.dx", params, TopicContentFeedResponse.class);
    }

    /**主题消息(男用户端)*/
    public static void sendTopicMsg(int toGirlId, long tid, String imgId,int isFree,int videoctrl, DefaultCallBack callBack) {
        // Argument-to-key mapping: toGirlId goes under questionId, tid under contentId, imgId
        // under lookUserId, isFree under isfree and videoctrl under productid.
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", toGirlId);
        params.put("contentId", tid);
        params.put("lookUserId", imgId);
        params.put("isfree", isFree);
        params.put("productid", videoctrl);
        // Takes a DefaultCallBack rather than a NetWorkCallBack and parses the reply into
        // SendTopicMsgResponse.
        APIClient.post("/topic/sendTopicMsg.dx", params, SendTopicMsgResponse.class, callBack);
    }

    /**
     * 主题消息(女用户端)
     */
    public static void getTopicMsgQusB(String loopUid, int notifyId,int isSeeVideo, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // loopUid is sent as femaleId and notifyId as type.
        params.put("femaleId", loopUid);
        params.put("type", notifyId);
        params.put("isSeeVideo",isSeeVideo);
        APIClient.post("/topic/getTopicMsgQusB.dx", params, TopicStategyBResponse.class, callBack);
    }

    /** 打招呼 */
    public static void sendZhaohu(long uid, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The id goes under toId as a long; sendGouda posts the same key to a different dynamic
        // path.
        params.put("toId", uid);
        APIClient.post("/dynamic/sendZhaohu.dx", params, SendZhaoHuResponse.class, callBack);
    }


    public void checkFemaleHasLetter(NetWorkCallBack callBack) {
        // Sends an empty HashMap body and parses the reply into FemaleHasLetterReponse.
        APIClient.post("/plugin/loveLetter/hasLetter.dx", new HashMap<String, Object>(), FemaleHasLetterReponse.class, callBack);
    }

    public void getLoverLetter(NetWorkCallBack callBack) {
        // Sends an empty HashMap body to loveLetter/get.dx.
        APIClient.post("/plugin/loveLetter/get.dx", new HashMap<String, Object>(), GetLoverLetterResponse.class, callBack);
    }

    public void replyLoverLetter(NetWorkCallBack callBack, LoverLetterBean letterBean) {
        Map<String, Object> params = new HashMap<>();
        // Reads the public id field of letterBean directly, so a null letterBean throws
        // NullPointerException before anything is posted.
        params.put("id", letterBean.id);
        // Parses into GetLoverLetterResponse, the same type getLoverLetter uses.
        APIClient.post("/plugin/loveLetter/replyLetter.dx", params, GetLoverLetterResponse.class, callBack);
    }

    public void initLoverLetter(NetWorkCallBack callBack) {
        // Sends an empty HashMap body and parses the reply into InitLoveLetterResponse.
        APIClient.post("/plugin/loveLetter/init.dx", new HashMap<String, Object>(), InitLoveLetterResponse.class, callBack);
    }

    public void releaseLoverLetter(Map<String, Object> params, NetWorkCallBack callbackList) {
        // The caller builds the whole body, and the reply is parsed into CommonResponse.
        APIClient.post("/plugin/loveLetter/release.dx", params, CommonResponse.class, callbackList);
    }

    public void answerVideoQA(Map<String, Object> params, NetWorkCallBack callbackList) {
        // Posts the caller's map to loveLetter/sendMsg.dx and parses into CommonResponse.
        APIClient.post("/plugin/loveLetter/sendMsg.dx", params, CommonResponse.class, callbackList);
    }

    public void printLog(String string) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", string);
        // fid comes from ToolsUtil.getFid, called with the app context.
        map.put("fid", ToolsUtil.getFid(UIUtils.getContext()));
        // The only GET request in this class. Its callback is null, so the result reaches no
        // caller.
        APIClient.get("/log/printLog.dx", map, BaseResponse.class, null);
    }

    public void createDatingBarRoom(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to createRoom.dx and parses into CreateRoomResponse.
        APIClient.post("/plugin/datingBar/createRoom.dx", map, CreateRoomResponse.class, callBack);
    }

    public void selectTemptingGirl(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to setHeartbeat.dx.
        APIClient.post("/plugin/datingBar/setHeartbeat.dx", map, BaseResponse.class, callBack);
    }

    public void datingBarGetQa(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to getQA.dx and parses into DatingBarGetQaResponse.
        APIClient.post("/plugin/datingBar/getQA.dx", map, DatingBarGetQaResponse.class, callBack);
    }

    public static void datingBarPutAudio(long answerId, String filePaths, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The answerId argument is sent under time.
        map.put("time", answerId);
        // Uploads the single path with MediaType.AUDIO; despite its name, the filePaths parameter
        // holds one path.
        APIClient.upload("/plugin/datingBar/putAudio.dx", map, filePaths, BaseResponse.class, callBack, MediaType.AUDIO);
    }


    public static void loverLetterUploadVideo(Map<String, Object> map, List<String> filePaths, NetWorkCallBack callBack) {
        // Takes a list of paths, while somebodyToLoveUploadVideo below takes a single path string;
        // both use MediaType.VIDEO.
        APIClient.upload("/plugin/loveLetter/putVedio.dx", map, filePaths, LLPutVideoResponse.class, callBack, MediaType.VIDEO);
    }

    public static void somebodyToLoveUploadVideo(Map<String, Object> map, String filePaths, NetWorkCallBack callBack) {
        // Single-path video upload with a BaseResponse reply.
        APIClient.upload("/plugin/datingBar/putVideo.dx", map, filePaths, BaseResponse.class, callBack, MediaType.VIDEO);
    }

    /**
     * 约会吧灭灯
     */
    public static void somebodyToLoveLightingOff(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to lightingOff.dx.
        APIClient.post("/plugin/datingBar/lightingOff.dx", map, BaseResponse.class, callBack);
    }

    public static void somebodyToLoveGetUserInfo(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map and parses the reply into SomebodyToLoveUserInfoResponse.
        APIClient.post("/plugin/datingBar/getUserInfo.dx", map, SomebodyToLoveUserInfoResponse.class, callBack);
    }

    /**
     * 获取约会吧当前是否开放
     */
    public void hasFreeTime(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends a new empty map and parses the reply into SomebodyToLoveResponse.
        APIClient.post("/plugin/datingBar/hasFreeTime.dx", map, SomebodyToLoveResponse.class, callBack);
    }


    /**
     * 发送qq或微信
     */
    public static void sendCardMsg(String qqNo, String wxNo, String toUserId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // wxNo is sent as wechatNo. Both contact fields are put in even when one is null, since
        // HashMap accepts null values.
        map.put("qqNo", qqNo);
        map.put("wechatNo", wxNo);
        map.put("toUserId", toUserId);
        APIClient.post("/msg/sendFamousCard.dx", map, BaseResponse.class, callBack);
    }


    public static void putDynamic(List<String> images, String topicId, String dynamicText, String publicType, String topicName,
                                  List<String> labels, String topicDesc, NetWorkCallBack callBack) {
        // Delegates to the ten-argument putDynamic with registerUpload 0 and an empty
        // thirdPlatform.
        putDynamic(0, images, topicId, dynamicText, publicType, topicName, labels, topicDesc, "", callBack);
    }

    public static void putDynamic(int registerUpload,
                                  List<String> images, String topicId, String dynamicText, String publicType, String topicName, List<String> labels,
                                  String topicDesc, String thirdPlatform, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // registerUpload is sent as given; the short overload always passes 0.
        map.put("registerUpload", registerUpload);
        map.put("tag", labels);
        map.put("topicName", topicName);
        map.put("topicId", topicId);
        map.put("media", images);
        map.put("type", publicType);
        map.put("contentDesc", dynamicText);
        map.put("topicDesc", topicDesc);
        // Every dynamic posted through this method takes fromPage from
        // Constants.FROM_PAGE_TO_SEND_DYNAMIC.
        map.put("fromPage", Constants.FROM_PAGE_TO_SEND_DYNAMIC);
        map.put("thirdPlatform", thirdPlatform);
        // Image dynamics parse into PublishDynamicResponse; the video overload below posts to the
        // same path but parses into BaseResponse.
        APIClient.post("/dynamic/putDynamic.dx", map, PublishDynamicResponse.class, callBack);
    }

    /**
     * 发布悬赏
     *
     * @param images   图片列表
     */
    public static void putReward(List<String> images, String money, String describe, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The images list goes under mediaId and money under contentId.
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
        map.put("contentId", money);

        // Reads entries 0 and 1 of the upload result, as the other video posters do: guid, size,
        // play time and path from the first, firstImagePath from the second. With fewer than two
        // entries it throws.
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
        // The images list goes under mediaId, categoryId is sent as given, and the describe int
        // goes under type.
        map.put("mediaId", images);
        map.put("categoryId", categoryId);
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
        // type is fixed at 1 in this video form; the image form above takes it from describe.
        map.put("type", 1);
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
        // type is fixed at 1 here, while the ten-argument putDynamic takes it from publicType.
        map.put("type", 1);
        map.put("contentDesc", dynamicText);
        map.put("topicId", topicId);
        // Makes the same positional reads of getVideoData(): entry 0 for the video fields and
        // entry 1 for firstImagePath.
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
        // needPagination 1 is sent with the page number; the blocking getMyAttentListImme sends
        // the same two keys.
        map.put("pageNo", pageNo);
        map.put("needPagination", 1);
        APIClient.post("/relationship/followings.dx", map, FollowingsResponse.class, callBack);
    }

    public static FollowingsResponse getMyAttentListImme(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("needPagination", 1);
        // Returns the postImme result for the followings page directly.
        return APIClient.postImme("/relationship/followings.dx", map, FollowingsResponse.class);
    }

    /**
     * 粉丝列表
     */
    public static void getMyFansList(long userid, long followerCount, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The userid argument is sent under pageNo. userId is read from the logged-in user view,
        // which must be non-null at call time.
        map.put("pageNo", userid);
        map.put("userId", MyApplication.getInstance().getUserView().getUserId());
        APIClient.post("/relationship/followers.dx", map, FollowersResponse.class, callBack);
    }

    public static FollowersResponse getMyFansListImme(long pageIndex, long followerCount) {
        Map<String, Object> map = new HashMap<>();
        // pageIndex goes under score and followerCount under lastTime, together with
        // needPagination 1; the async getMyFansList sends different keys.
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
        // Only pageNo is sent to friends.dx; the blocking variant below sends the same key.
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
        // type and userId go to flushFollowerCount.dx, and the reply is parsed into
        // FollowCountsResponse.
        APIClient.post("/relationship/flushFollowerCount.dx", map, FollowCountsResponse.class, callBack);
    }


    /**
     * 获取访客数
     */
    public static void getVisitorCount(long lastUpdateShowTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // lastUpdateShowTime is sent under timestamp.
        map.put("timestamp", lastUpdateShowTime);
        APIClient.post("/space/getVisitorCount.dx", map, VistorCountResponse.class, callBack);
    }


    /**
     * 获取收益排行
     */
    public static void getRank(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty map and parses the reply into InComeRankResponse.
        APIClient.post("/point/getIncomeRankingV1.dx", map, InComeRankResponse.class, callBack);
    }


    /**
     * 获取红包领取记录
     */
    public static void getGiftRedHistory(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty map and parses the reply into GiftRedHistoryResponse.
        APIClient.post("/point/getGiftRedHistory.dx", map, GiftRedHistoryResponse.class, callBack);
    }


    /**
     * 是否可以打招呼
     */
    public static void isCanSayHi(NetWorkCallBack callBack, String toUserId) {
        Map<String, Object> map = new HashMap<>();
        // This static form takes the callback first and sends only receiveId.
        map.put("receiveId", toUserId);
        APIClient.post("/msg/isCanSayHi.dx", map, IsCanSayHiResponse.class, callBack);
    }


    /**
     * 查询用户签到状态
     */
    public static void getUserSignStatus(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty map; userSign below posts to the paired sign endpoint.
        APIClient.post("/sign/getUserSignStatus.dx", map, SignStatusResponse.class, callBack);
    }


    /**
     * 用户签到
     */
    public static void userSign(NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty map and parses the reply into SignResponse.
        APIClient.post("/sign/userSign.dx", map, SignResponse.class, callBack);
    }

    /**
     * 获取动态首页
     */
    public static void getDynamicIndex(int pageNum, int screenWidth, int screenHeight, long updateTimes, long lastTime, NetWorkCallBack callBack) {
        // Sends the screen size and two paging times: updateTimes under commonTime and lastTime
        // under specialTime. getDynamicIndexImme builds the identical map.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("width", screenWidth);
        map.put("height", screenHeight);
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
        // Uses the lower-case dynamicid key, as the like calls do.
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
        // lookUserId is the only field.
        map.put("lookUserId", lookUserId);
        APIClient.post("/space/getCommendReason.dx", map, GetReasonResponse.class, callBack);
    }

    public static void sendGouda(long toUserId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // Uses the toId key, the same as sendZhaohu.
        map.put("toId", toUserId);

        APIClient.post("/dynamic/sendGouda.dx", map, SendGoudaResponse.class, callBack);
    }

    public static void likeDynamic(long topicContentId, int like, int fromPage, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // topicContentId goes under dynamicid and the like argument under topicId, matching the
        // keys of likeDynamicContent.
        map.put("dynamicid", topicContentId);
        map.put("topicId", like);
        map.put("fromPage", fromPage);
        APIClient.post("/dynamic/likeDynamic.dx", map, BaseResponse.class, callBack);
    }

    public static GetTheCityUsersResponse getTheCityUsersImme(int pageIndex, long notificationTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        // notificationTime goes under commTime; unlike getTheCityUsers, no isAll flag is sent.
        map.put("commTime", notificationTime);
        return APIClient.postImme("/user/getTheCityUsers.dx", map, GetTheCityUsersResponse.class);

    }

    /**
     * 通过
     */
    public void ecologyThrough(Map<String, Object> map, NetWorkCallBack callBack) {
        // Posts the caller's map to /envGirl/through.dx.
        APIClient.post("/envGirl/through.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 批量关注
     */
    public static void batchFollow(List<Long> followerId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The List<Long> goes under followIds; attentThem posts the same key to the same path.
        map.put("followIds", followerId);
        APIClient.post("/user/batchFollow.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 登录引导
     */
    public static void loginGuide(Long loginTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // loginTime is a boxed Long, so a null value can be placed in the map under lastTime.
        map.put("lastTime", loginTime);
        APIClient.post("/user/loginGuide.dx", map, GetTodayFateUsersResponse.class, callBack);
    }

    /**
     * 获取赞过我的信息
     */
    public static void getMyLikeDynamics(long loginTime, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // lastTime is left out when loginTime is 0. The blocking getMyLikeDynamicsImme always
        // sends it, even when it is 0.
        if (loginTime != 0)
            map.put("lastTime", loginTime);
        APIClient.post("/dynamic/getMyLikeDynamics.dx", map, GetMyLikeDynamicsResponse.class, callBack);
    }

    public static GetMyLikeDynamicsResponse getMyLikeDynamicsImme(long loginTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("lastTime", loginTime);
        // Unlike the async form, this always sends lastTime.
        return APIClient.postImme("/dynamic/getMyLikeDynamics.dx", map, GetMyLikeDynamicsResponse.class);
    }

    public static void getNine(String page, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The page argument is sent under thirdPlatform to getNineV2.dx.
        map.put("thirdPlatform", page);
        APIClient.post("/user/getNineV2.dx", map, GetNineResponse.class, callBack);
    }

    /**
     * 关注他们
     */
    public static void attentThem(NetWorkCallBack callBack, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        // Same key and path as batchFollow, with the arguments in the reverse order.
        map.put("followIds", ids);
        APIClient.post("/user/batchFollow.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 打招呼
     */
    public static void sayHiNew(NetWorkCallBack callBack, long userId, int freeTime) {
        Map<String, Object> map = new HashMap<>();
        // userId goes under targetId and freeTime under type.
        map.put("targetId", userId);
        map.put("type", freeTime);
        APIClient.post("/msg/sayHi.dx", map, SayHiNewResponse.class, callBack);
    }

    /**
     * 送礼物打招呼
     */
    public static void sayHiNew(String content, NetWorkCallBack callBack, long userId, int freeTime, String desc, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", userId);
        // In this overload freeTime carries the gift id and desc the gift message, while type is a
        // separate argument.
        map.put("giftId", freeTime);
        map.put("giftMsg", desc);
        map.put("type", type);
        // dynamicId is added only when content is non-null; an empty string is still sent.
        if (content != null)
            map.put("dynamicId", content);
        APIClient.post("/msg/sayGiftHi.dx", map, SayGiftHiNewResponse.class, callBack);
    }

    /**
     * 寻找共同点打招呼
     */
    public static void seeCommonGreeting(NetWorkCallBack callBack, long seeId) {
        Map<String, Object> map = new HashMap<>();
        // seeId is the only field.
        map.put("seeId", seeId);
        APIClient.post("/user/seeCommonGreeting.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 感谢点赞动态
     */
    public static void tksLikeMyDynamics(NetWorkCallBack callBack, List<String> likeIds, String tksMsg) {
        Map<String, Object> map = new HashMap<>();
        // The likeIds list goes under likeIds and the thanks text under title.
        map.put("likeIds", likeIds);
        map.put("title", tksMsg);
        APIClient.post("/user/batchReplyLike.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 邀请完善个人资料
     */
    public static void invitePerfectInfo(long userId, int key, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The key argument is sent under type.
        map.put("toUser", userId);
        map.put("type", key);
        APIClient.post("/space/invitePerfectInfo.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 获取模板回复
     */
    public static void getUserTalkQa(long userId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // userId goes under uid.
        map.put("uid", userId);
        APIClient.post("/qa/getUserTalkQa.dx", map, GetUserTalkQaResponse.class, callBack);
    }

    /**
     * 聊天回复
     */
    public static void answerTalkQA(String qaId, String content, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // qaId goes under questionId and content under answer; the reply is parsed into
        // AnswerTalkQaResponse.
        map.put("questionId", qaId);
        map.put("answer", content);
        APIClient.post("/qa/answerTalkQA.dx", map, AnswerTalkQaResponse.class, callBack);
    }

    /**
     * 补充个人资料
     */
    public static void updateNewInfo(UpdateNewInfoRequest request, NetWorkCallBack callBack) {
        // Posts the typed UpdateNewInfoRequest unchanged.
        APIClient.post("/space/updateNewInfo.dx", request, BaseResponse.class, callBack);
    }

    /**
     * 批量回复打招呼
     */
    public static void girlBatchReplySayHi(String msg, List<Long> ids, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // msg goes under replyMsg and ids under replyIds.
        map.put("replyMsg", msg);
        map.put("replyIds", ids);
        APIClient.post("/msg/girlBatchReplySayHi.dx", map, BaseResponse.class, callBack);
    }

    /**
     * 红包列表
     */
    public static void redPacketList(List<String> othersId, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The othersId list goes under its own name.
        map.put("othersId", othersId);
        APIClient.post("/pay/redPacketList.dx", map, BaseResponse.class, callBack);
    }

    public static void getFollowerInnerList(int pageIndex, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The page index goes under page to followerInners.dx.
        map.put("page", pageIndex);
        APIClient.post("/relationship/followerInners.dx", map, GetFollowerInnerResponse.class, callBack);
    }


    public static void getMyPopularity(int type, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();

        // The type argument is sent under detail.
        map.put("detail", type);
        APIClient.post("/popularity/getMyPopularity.dx", map, GetMyPopularityResponse.class, callBack);
    }

    /**
     * 获取个人未完成任务列表
     */
    public static void getMyUndoneTasks(NetWorkCallBack callBack) {
        // getMyUndoneTasks and getAllUserTasks both post null and parse into
        // GetMyUndoneTasksResponse.
        APIClient.post("/popularity/getMyUndoneTasks.dx", null, GetMyUndoneTasksResponse.class, callBack);
    }

    /**
     * 兑换特权
     */
    public static void exchangePrivilege(NetWorkCallBack callBack) {
        // Sends no parameters and parses the reply into BaseResponse.
        APIClient.post("/popularity/exchangePrivilege.dx", null, BaseResponse.class, callBack);
    }

    /**
     * 魅力等级权益
     */
    public static void getAllUserTasks(NetWorkCallBack callBack) {
        // Shares its reply class with getMyUndoneTasks and posts to getAllUserTasks.dx.
        APIClient.post("/popularity/getAllUserTasks.dx", null, GetMyUndoneTasksResponse.class, callBack);
    }

    public static void getPoint(NetWorkCallBack callBack) {
        // Sends no parameters and parses the reply into PointResponse.
        APIClient.post("/pay/point.dx", null, PointResponse.class, callBack);
    }

    public static void bindPtwc(String code, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // code is the only field sent.
        APIClient.post("/pay/bindPtwc.dx", map, BaseResponse.class, callBack);
    }

    public static void getRedBagHistory(String id, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // The id argument is sent under packetId.
        map.put("packetId", id);
        APIClient.post("/pay/redPacketRecord.dx", map, RedBagHistoryResponse.class, callBack);
    }

    public static void indentifyVideo(VideoIdentifyRequest request, NetWorkCallBack callBack) {
        // Posts the typed VideoIdentifyRequest to uploadVideoCertify.dx; no file is uploaded here.
        APIClient.post("/user/uploadVideoCertify.dx", request, BaseResponse.class, callBack);
    }

    public static void validateCheck(int validateCode, String mobile, int type, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // validateCode is sent as an int, so leading zeros cannot be represented.
        map.put("validateCode", validateCode);
        map.put("mobileNo", mobile);
        map.put("type", type);
        APIClient.post("/user/validateCheck.dx", map, ValidatecheckResponse.class, callBack);
    }

    public static void newBandPhone(int type, String queryStr, String secret, NetWorkCallBack callBack) {
        // Delegates with way 0, which ends up in the version field.
        newBandPhone(type, queryStr, secret, 0, callBack);
    }

    public static void newBandPhone(int type, String queryStr, String secret, int way, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // type goes under sex, queryStr under mobileNo, secret under thirdPlatform and way under
        // version.
        map.put("sex", type);
        map.put("mobileNo", queryStr);
        map.put("thirdPlatform", secret);
        map.put("version", way);
        APIClient.post("/user/newBandPhone.dx", map, BaseResponse.class, callBack);
    }

    public static void backSetPassword(String newPw, String phone, NetWorkCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        // newPw goes under newPwd and phone under mobileNo.
        map.put("newPwd", newPw);
        map.put("mobileNo", phone);
        APIClient.post("/user/backSetPassword.dx", map, BaseResponse.class, callBack);
    }

    /**
     * Thin static wrappers around APIClient, each posting one ".dx" endpoint with a fixed response
     * class. The async methods hand the result to a NetWorkCallBack, while the "Imme" variants return
     * it to the caller. A few methods are instance methods and need a NetworkDataApi object.
     */
	// logMsgin 中 s 为 "R" 的调用次数
	private static int instanceCounter = 0;

	/**
	 * 注册接口
	 * 
	 * @param request
	 * @param resposeClass
	 * @param callBack
	 */
	public static void registerV4(SimpleSiginRequest request, Class<SimpleSiginReponse> resposeClass, NetWorkCallBack callBack) {
		// Takes the same request and reply types as registV2 but posts to registerV4.dx.
		APIClient.post("/user/registerV4.dx", request, resposeClass, callBack);
	}

	/**
	 * 发礼印
	 * 
	 * @param uId
	 *            发起者女神ID
	 * @param callBack
	 */
	public static void sendGiftToGirl(int uId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// uId is sent under init, and the reply is parsed into RedBagHistoryResponse.
		params.put("init", uId);
		APIClient.post("/strategy/sendGiftToGirl.dx", params, RedBagHistoryResponse.class, callBack);
	}

	/**
	 * 用户填写邀请码（兑换）
	 * 
	 * @param inviteCode
	 *            邀请码
	 * @param callBack
	 */
	public void userInvite(String inviteCode, NetWorkCallBack callBack) {
		// inviteId 邀请码 (int)
		int inviteId = RadixAndroid.letterToNumber(inviteCode);
		// Only the converted number is sent; the original letter code does not leave this method.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("inviteId", inviteId);
		// The reply is parsed into RedBagHistoryResponse, as in sendGiftToGirl.
		APIClient.post("/user/userInvite.dx", params, RedBagHistoryResponse.class, callBack);
	}

	/**
	 * 获取我的邀请列表
	 * 
	 * @param page
	 * @param callBack
	 */
	public static void getMyInvited(int page, NetWorkCallBack callBack) {
		// Uses the same key and path as the blocking getMyInvitedImme below.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		APIClient.post("/user/getMyInvited.dx", params, GetMyInvitedResp.class, callBack);
	}

	/**
	 * 获取我的邀请列表(立即返回)
	 * 
	 * @param page
	 * @return
	 */
	public static GetMyInvitedResp getMyInvitedImme(int page) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		// Returns the postImme result directly.
		return APIClient.postImme("/user/getMyInvited.dx", params, GetMyInvitedResp.class);
	}

	public static void getMyAllFans(NetWorkCallBack callBack) {
		// Passes null parameters and parses the reply into GetMyAllFansReponse.
		APIClient.post("/user/getMyAllFans.dx", null, GetMyAllFansReponse.class, callBack);

	}

	/**
	 * 准备约话
	 * 
	 * @param userId
	 * @param callBack
	 */
	public static void prepareTalkAnswerToFans(String userId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// userId goes under objectId.
		params.put("objectId", userId);
		APIClient.post("/strategy/prepareTalkAnswerToFans.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 发送约会
	 * 
	 * @param datingType
	 *            约会类型
	 * @param datingTime
	 *            约会时间
	 * @param callBack
	 */
	public static void sendDatingToFans(String datingType, String datingTime, NetWorkCallBack callBack) {
		// Both values are strings sent under their own names.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("datingType", datingType);
		params.put("datingTime", datingTime);
		APIClient.post("/strategy/sendDatingToFans.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 获取准备约话的女生列表
	 * 
	 * @param callBack
	 */
	public static void getUdoneUserTask(NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Sends an empty map and parses the reply into AnswerUndoTalkResponse.
		APIClient.post("/user/getUndoneUserTask.dx", params, AnswerUndoTalkResponse.class, callBack);
	}

	/**
	 * 设置用户心愿
	 * 
	 * @param callBack
	 */
	public static void updateUserWishGift(NetWorkCallBack callBack,long wishId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// wishId goes under wishGiftId.
		params.put("wishGiftId", wishId);
		APIClient.post("/space/updateUserWishGift.dx", params, BaseResponse.class, callBack);
	}

	
	public static void askForGift(NetWorkCallBack callBack,List<Long> userIds,long giftId) {
		// Sends the userIds list and the long giftId, and parses the reply into
		// AskForGiftResponse.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userIds", userIds);
		params.put("giftId", giftId);
		APIClient.post("/gift/askForGift.dx", params, AskForGiftResponse.class, callBack);
	}
	
	/**
	 * 获取今日热动
	 * 
	 * @param callBack
	 */
	public static void getToadyHotDynamics(NetWorkCallBack callBack) {

		Map<String, Object> params = new HashMap<String, Object>();

		// Sends an empty map to getEveryDayDynamic.dx and parses into GetHotDynamicFeedResponse.
		APIClient.post("/dynamic/getEveryDayDynamic.dx", params, GetHotDynamicFeedResponse.class, callBack);

	}

	/**
	 * 获取关注/拉黑状态
	 * 
	 * @param followerId
	 * @param callBack
	 */
	public void getRelationShipStatus(String followerId, NetWorkCallBack callBack) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("followerId", followerId);
		// userId comes from the logged-in user view, which MyApplication must already hold, or the
		// chained getters throw.
		params.put("userId", MyApplication.getInstance().getUserView().getUserId());
		APIClient.post("/relationship/getFollowStatus.dx", params, RelationShipStatusResponse.class, callBack);
	}

	/**
	 * 拉黑/取消拉黑
	 * 
	 * @param isBlackList
	 *            拉黑状态（1-拉黑，0-取消拉黑）
	 * @param callBack
	 */
	public void modifyBlackList(String followerId, int isBlackList, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("followerId", followerId);
		// The isBlackList int is sent as given, next to followerId and the current user's id.
		params.put("isBlackList", isBlackList);
		params.put("userId", MyApplication.getInstance().getUserView().getUserId());
		APIClient.post("/relationship/modifyBlackList.dx", params, ModifyBlackListResponse.class, callBack);
	}

	/**
	 * 举报用户
	 * 
	 * @param reportType
	 *            举报理由
	 * @param remark
	 *            备注
	 * @param callBack
	 */
	public static void modifyReportList(int reportType, String followerId, String remark, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("followerId", followerId);
		params.put("reportType", reportType);
		// Uses the same current-user lookup as getRelationShipStatus.
		params.put("userId", MyApplication.getInstance().getUserView().getUserId());
		APIClient.post("/relationship/modifyReportList.dx", params, CommonResponse.class, callBack);
	}

	/**
	 * 获取自动回复
	 * 
	 * @param callBack
	 */
	public void getAutoReply(NetWorkCallBack callBack) {
		// Passes null parameters and parses the reply into GetAutoReplyResponse.
		APIClient.post("/user/getAutoReply.dx", null, GetAutoReplyResponse.class, callBack);
	}

	/**
	 * 设置自动回复
	 * 
	 * @param upIcon
	 *            自动回复&&主页提醒
	 * @param putDynamic
	 *            评论动态
	 * @param likeDynamic
	 *            赞动态
	 * @param callBack
	 */
	public static void setAutoReply(String upIcon, String putDynamic, String likeDynamic,
			NetWorkCallBack callBack) {
		// Each of the three strings goes under its own parameter name.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("upIcon", upIcon);
		params.put("putDynamic", putDynamic);
		params.put("likeDynamic", likeDynamic);
		APIClient.post("/user/setAutoReply.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 获取是否在线
	 * 
	 * @param userId
	 * @param callBack
	 */
	public static void isOnline(String userId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Only userId is sent.
		params.put("userId", userId);
		APIClient.post("/user/isOnline.dx", params, IsOnlineResponse.class, callBack);
	}

	/**
	 * 获取用户缓存
	 * 
	 * @param callBack
	 */
	public static void getUserByDeviceId(NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Sends an empty map and parses the reply into GetUserByDeviceIdResponse.
		APIClient.post("/user/getUserByDeviceId.dx", params, GetUserByDeviceIdResponse.class, callBack);
	}

	/**
	 * 获取所有话题
	 * 
	 * @param callBack
	 */
	public static void getAllTopic(NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Sends an empty map and parses the reply into GetTopicListNewResponse.
		APIClient.post("/topic/getAllTopic.dx", params, GetTopicListNewResponse.class, callBack);
	}

	/**
	 * 更新动态创建时间
	 * 
	 * @param callBack
	 */
	public static void updateDynamicCreateTime(NetWorkCallBack callBack) {
		// Passes null parameters.
		APIClient.post("/user/updateDynamicCreateTime.dx", null, BaseResponse.class, callBack);
	}

	/**
	 * @param userId
	 *            女性用户id
	 * @param callBack
	 */
	public static void triggerPlus(long userId, NetWorkCallBack callBack) {

		Map<String, Object> params = new HashMap<String, Object>();
		// userId is sent under femaleId.
		params.put("femaleId", userId);
		APIClient.post("/strategy/triggerPlus.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 添加泡妞宝典的关键词
	 * 
	 * @param params
	 * @param callBack
	 */
	public static void sendMaterialMsg(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts the caller's map to sendMaterialMsg.dx.
		APIClient.post("/plugin/beautifulDate/sendMaterialMsg.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 女神身份认证
	 * 
	 * @param callBack
	 */
	public static void videoCertifyRecord(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into VideoCertifyRecordResponse.
		APIClient.post("/gift/videoCertifyRecord.dx", new HashMap<String, Object>(),
				VideoCertifyRecordResponse.class, callBack);
	}

	/**
	 * 获取泡妞宝典的倒计时
	 * 
	 * @param callBack
	 */
	public static void getCountdown(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into GetCountdownResponse.
		APIClient.post("/plugin/beautifulDate/getCountdown.dx", new HashMap<String, Object>(),
				GetCountdownResponse.class, callBack);
	}

	/**
	 * 泡妞宝典去获取一个弹出框
	 * 
	 * @param activeTime
	 * @param callBack
	 */
	public static void getNewDateCount(long activeTime, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// activeTime is the only field.
		params.put("activeTime", activeTime);
		APIClient.post("/plugin/beautifulDate/getNewDateCount.dx", params, GetNewDateCountResponse.class, callBack);
	}

	/**
	 * 赏女神专区--主题
	 * 
	 * @param callBack
	 */
	public static void getRewardTheme(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into RewardThemeResponse.
		APIClient.post("/plugin/hiGirl/getCategory.dx", new HashMap<String, Object>(), RewardThemeResponse.class,
				callBack);
	}

	/**
	 * 赏女神专区--列表
	 * 
	 * @param callBack
	 */
	public static void getRewardList(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into RewardlistResponse.
		APIClient.post("/plugin/hiGirl/getHiGirling.dx", new HashMap<String, Object>(),
				RewardlistResponse.class, callBack);
	}

	/**
	 * 赏女神专区--礼物列表
	 * 
	 * @param type
	 * @param callBack
	 */
	public static void getRewardGiftList(int type, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		// Uses the same /space/getGiftList.dx path as getGiftList, but with a type parameter and a
		// RewardGiftListResponse reply.
		APIClient.post("/space/getGiftList.dx", params, RewardGiftListResponse.class, callBack);
	}

	/**
	 * 赏女神专区——开始，去盖章
	 * 
	 * @param contentId
	 * @param type
	 * @param giftId
	 * @param callBack
	 */
	public static void startHiGirl(String contentId, int type, String giftId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("contentId", contentId);
		// type is converted to a string before sending; contentId and giftId are strings already.
		params.put("type", String.valueOf(type));
		params.put("giftId", giftId);
		// The reply is parsed into RewardlistResponse, the same type getRewardList uses.
		APIClient.post("/plugin/hiGirl/start.dx", params, RewardlistResponse.class, callBack);
	}

	/**
	 * 获取盖章中&盖章完成 --列表
	 * 
	 * @param lastTime
	 * @param callBack
	 */
	public static void getMyRewards(long lastTime, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// lastTime is omitted when it is 0; getMyRewardsImme always sends it.
		if (lastTime != 0) {
			params.put("lastTime", lastTime);
		}
		APIClient.post("/plugin/hiGirl/getHiGirled.dx", params, GetMyRewardsResponse.class, callBack);
	}

	public static GetMyRewardsResponse getMyRewardsImme(long lastTime) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lastTime", lastTime);
		// Always sends lastTime, even when it is 0.
		return APIClient.postImme("/plugin/hiGirl/getHiGirled.dx", params, GetMyRewardsResponse.class);
	}

	/**
	 * 赏女神专区——去报名
	 * 
	 * @param contentId
	 * @param comment
	 * @param girlId
	 * @param callBack
	 */
	public static void reward(String contentId, String comment, long girlId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("contentId", contentId);
		// The comment argument is sent under taskId.
		params.put("taskId", comment);
		params.put("girlId", girlId);
		APIClient.post("/plugin/hiGirl/reward.dx", params, RewardGiftResponse.class, callBack);
	}

	/**
	 * 保存赏女神评价
	 * 
	 * @param params
	 * @param callBack
	 */
	public static void saveComment(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts the caller's map to /v1/saveComment.dx.
		APIClient.post("/v1/saveComment.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 赏女神专区--用户通知完成任务
	 * 
	 * @param contentId
	 *            素材id
	 * @param callBack
	 */
	public static void wonderfulReview(String contentId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("contentId", contentId);
		// contentId is the only field, and the reply is parsed into WonderfulReviewResponse.
		APIClient.post("/plugin/hiGirl/wonderfulReview.dx", params, WonderfulReviewResponse.class, callBack);
	}

	/**
	 * 获取雷达配图列表
	 * 
	 * @param page
	 * @param levels
	 * @param types
	 * @param status
	 * @param callBack
	 */
	public static void getMySeduceMaterialList(int page, List<Integer> levels, List<Integer> types, List<Integer> status,
			NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Each filter list is sent only when non-null and non-empty, while page is always sent.
		// For example, levels [1,2], an empty types list and a null status give a body holding
		// only level and page.
		if (levels != null && levels.size() > 0) {
			params.put("level", levels);
		}
		if (types != null && types.size() > 0) {
			params.put("type", types);
		}
		if (status != null && status.size() > 0) {
			params.put("status", status);
		}
		params.put("page", page);

		APIClient.post("/tool/getMySeduceMaterialList.dx", params, RewardGrilListToolResponse.class, callBack);
	}

	/**
	 * 删除素材列表中的素材
	 * 
	 * @param contentId
	 * @param callBack
	 */
	public static void deleteSeduceMaterial(String contentId, NetWorkCallBack callBack) {
		// contentId is the only field.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("contentId", contentId);
		APIClient.post("/tool/delMySeduceMaterial.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 查询当前用户VIP状态
	 * 
	 * @param userVipIds
	 *
	 */
	public static void getUserVipMark(List<String> userVipIds, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The id list goes under userIds.
		params.put("userIds", userVipIds);
		APIClient.post("/user/getUserVipMark.dx", params, VipMarkResponse.class, callBack);
	}

	/**
	 * 获取我的闺蜜列表
	 * 
	 * @param callBack
	 */
	public static void getMyConfidante(final NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into GirlFriendsResponse.
		APIClient.post("/confidante/getMyConfidante.dx", new HashMap<String, Object>(),
				GirlFriendsResponse.class, callBack);
	}

	/**
	 * 提取闺蜜关系记录
	 * 
	 * @param invitationUserIds
	 */
	public static void takeInvitationRecord(String invitationUserIds, final NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// invitationUserIds is a single string, sent under invitationUserId.
		params.put("invitationUserId", invitationUserIds);
		APIClient.post("/confidante/takeInvitationRecord.dx", params, GirlFriendsResponse.class, callBack);
	}

	/**
	 * 支付宝签名
	 * 
	 * @param params
	 * @param callBack
	 */
	public static void alipaySign(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts the caller's map and parses the reply into AlipaySignResponse.
		APIClient.post("/pay/alipaySign.dx", params, AlipaySignResponse.class, callBack);
	}

	/**
	 * 支付宝签约的接口
	 *
	 * @param params
	 * @param callBack
	 */
	public static void alipayWithHold(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts the caller's map and parses the reply into AlipayWithHoldResponse.
		APIClient.post("/pay/alipayWithHold.dx", params, AlipayWithHoldResponse.class, callBack);
	}

	/**
	 * 获取支付宝免密支付相关信息
	 *
	 * @param params
	 * @param callBack
	 */
	public static void getMyAlipaySign(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts to a /space path rather than /pay, and parses into GetMyAlipaySignResponse.
		APIClient.post("/space/getMyAlipaySign.dx", params, GetMyAlipaySignResponse.class, callBack);
	}

	/**
	 * 从缓存池中拉取离线消息的接口
	 *
	 * @param params
	 * @param callBack
	 */
	public static void getOfflineMsg(Map<String, Object> params, NetWorkCallBack callBack) {
		// getOfflineMsg and setOfflineMsg post the caller's map to a paired get endpoint and set
		// endpoint.
		APIClient.post("/msg/getOffLineMsgPoll.dx", params, GetOfflineMsgResponse.class, callBack);
	}

	/**
	 * 把缓存池中的离线消息集合 set
	 *
	 * @param params
	 * @param callBack
	 */
	public static void setOfflineMsg(Map<String, Object> params, NetWorkCallBack callBack) {
		// The set side of the offline message pair, with a BaseResponse reply.
		APIClient.post("/msg/setOffLineMsgPoll.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 用户消息日志
	 *
	 * @param from
	 *            推送消息来源
	 * @param to
	 *            推送消息目标
	 * @param id
	 *            消息id
	 * @param sType
	 *            消息传送阶段(s_传送阶段)
	 * @param rType
	 *            消息接收状态(成功r=1，失败r=0)
	 * @param callBack
	 */
	public static void logMsgin(String from, String to, String id, String sType, String rType,
			NetWorkCallBack callBack) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("from", from);
		params.put("to", to);
		params.put("id", id);
		params.put("s", sType);
		params.put("r", rType);
		// isOnline is "1" only when MyApplication has an instance whose foreground flag is true; a
		// missing instance or the background state sends "0".
		if (MyApplication.getInstance() != null && MyApplication.getInstance().foreground) {
			// app活跃状态
			params.put("isOnline", "1");
		} else {
			params.put("isOnline", "0");
		}

		// sType must be non-null, since equals is called on it. Only the value "R" increments the
		// static counter and writes a debug line.
		if (sType.equals("R")) {

			// instanceCounter is static and never reset, so it counts "R" calls across the whole
			// process; the third such call logs 3.
			instanceCounter++;
			// The log line holds epoch milliseconds, a formatted local time with milliseconds, and
			// the counter, separated by |.
			String format = "API_1  调用|%s|%s|%d";
			LogUtil.d("NetworkDataApi",
					String.format(format, System.currentTimeMillis() + "",
							new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())),
							instanceCounter));
		}
		// The post happens for every sType, after the optional logging.
		APIClient.post("/log/msgInLog.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 获取用户是否在线
	 *
	 * @param userIds
	 *            用户id list
	 * @param callBack
	 */
	public static void getOnLineList(List<String> userIds, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// userIds is joined into one string with StringUtil.listToString before being sent under
		// ids.
		params.put("ids", StringUtil.listToString(userIds));

		APIClient.post("/envGirl/onlineList.dx", params, GetOnlineResponse.class, callBack);
	}

	/**
	 * 获取系统设置相关信息
	 * 
	 * @param callBack
	 */
	public static void getSystemSetting(NetWorkCallBack callBack) {
		// Passes null parameters and parses the reply into GetSystemSettingResponse.
		APIClient.post("/system/getSetting.dx", null, GetSystemSettingResponse.class, callBack);
	}

	public static void getCityWideFilterParam(NetWorkCallBack callBack) {
		// Passes null parameters and parses the reply into GetFilterParamResponse.
		APIClient.post("/person/getFilterParam.dx", null, GetFilterParamResponse.class, callBack);
	}

	public static void searchUser(Map<String, Object> params, NetWorkCallBack callBack) {
		// Posts the caller's search map and parses the reply into GetSearchUserResponse.
		APIClient.post("/person/searchUser.dx", params, GetSearchUserResponse.class, callBack);
	}

	/**
	 * 用户宣言（招呼）
	 * 
	 * @param hail
	 * @param lookUserId
	 * @param callBack
	 */
	public static void sayInterestHail(String hail, int interestId, long lookUserId,
			NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// hail, the int interestId and the long lookUserId are sent under their own names.
		params.put("hail", hail);
		params.put("interestId", interestId);
		params.put("lookUserId", lookUserId);
		APIClient.post("/space/sayInterestHail.dx", params, SayInterestHailResponse.class, callBack);
	}

	/**
	 * 发送邀请信
	 * 
	 * @param inviteType
	 * @param lookUserId
	 * @param callBack
	 */
	public static void sendInviteLetter(int inviteType, long lookUserId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// inviteType goes under type.
		params.put("type", inviteType);
		params.put("lookUserId", lookUserId);
		APIClient.post("/space/sendInviteLetter.dx", params, InterestedPersonResponse.class, callBack);
	}

	/**
	 * 关注/取消关注
	 * 
	 * @param ifollowerId
	 * @param callBack
	 */
	public static void interestedPerson(String ifollowerId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// ifollowerId goes under lookUserId.
		params.put("lookUserId", ifollowerId);
		APIClient.post("/space/interestedPerson.dx", params, InterestedPersonResponse.class, callBack);
	}

	/**
	 * 获取用户配置信息
	 * 
	 * @param type
	 *            1-个人资料；2-兴趣
	 * @param userSex
	 * @param callBack
	 */
	public static void getPersonalDataOptions(String type, int userSex,
			NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// type stays a string, and userSex goes under sex.
		params.put("type", type);
		params.put("sex", userSex);
		APIClient.post("/space/getPersonalDataOptions.dx", params, GetPersonalDataOptionsResponse.class, callBack);
	}

	/**
	 * 设置兴趣标签
	 * 
	 * @param interestIds
	 *            兴趣标签
	 * @param fromPage
	 *            1-预设备个人中心 2-约聊偏好 3-泡妞偏好
	 * @param callBack
	 */
	public static void updateInterests(String interestIds, int fromPage, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// interestIds is a single string, not a list.
		params.put("interestIds", interestIds);
		params.put("fromPage", fromPage);
		APIClient.post("/space/updateInterests.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 修改我喜欢的人信息
	 * 
	 * @param request
	 * @param callBack
	 */
	public static void updateILikeUserInfo(UpdateILikeUserInfoRequest request, NetWorkCallBack callBack) {
		// Posts the typed UpdateILikeUserInfoRequest unchanged.
		APIClient.post("/space/updateILikeUserInfo.dx", request, BaseResponse.class, callBack);
	}

	/**
	 * 获取喜欢的人信息
	 * 
	 * @param userId
	 * @param callBack
	 */
	public static void getILikeUserInfo(long userId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// userId is sent as a long.
		params.put("userId", userId);
		APIClient.post("/space/getILikeUserInfo.dx", params, GetILikeUserInfoResponse.class, callBack);

	}

	public void getListByTopicId(int topicId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// topicId is converted to a string and sent under type.
		params.put("type", String.valueOf(topicId));
		APIClient.post("/dynamic/getListByTopicId.dx", params, DynamicTopicListResponse.class, callBack);
	}

	/**
	 * 获取话题动态列表
	 * 
	 * @param topicId
	 *            话题Id
	 * @param page
	 *            页数
	 * @param sort
	 *            排序规则1-热门2-最新
	 * @param commonTime
	 *            普通用户最新加载时间
	 * @param specialTime
	 *            特殊用户最新加载时间
	 * @param callBack
	 */
	public static void getDynamicListByTopic(long topicId, int page, int sort, long commonTime, long specialTime,
			NetWorkCallBack callBack) {
		// Every value is converted to a string before sending; for example page 2 becomes "2" and
		// sort 1 becomes "1".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("topicId", String.valueOf(topicId));
		params.put("page", String.valueOf(page));
		params.put("sort", String.valueOf(sort));
		params.put("commonTime", String.valueOf(commonTime));
		params.put("specialTime", String.valueOf(specialTime));
		APIClient.post("/dynamic/getDynamicListByTopic.dx", params, DynamicFeedResponse.class, callBack);
	}

	/**
	 * 获取话题动态列表(立即返回)
	 * 
	 * @param topicId
	 *            话题Id
	 * @param page
	 *            页数
	 * @param sort
	 *            排序规则1-热门2-最新
	 * @param commonTime
	 *            普通用户最新加载时间
	 * @param specialTime
	 *            特殊用户最新加载时间
	 * @return
	 */
	public static DynamicFeedResponse getDynamicListByTopicImme(long topicId, int page, int sort, long commonTime,
			long specialTime) {
		// callback holds the parsed result. It stays null when postImme throws, because the
		// exception is only printed.
		DynamicFeedResponse callback = null;
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("topicId", String.valueOf(topicId));
			params.put("page", String.valueOf(page));
			params.put("sort", String.valueOf(sort));
			params.put("commonTime", String.valueOf(commonTime));
			params.put("specialTime", String.valueOf(specialTime));
			callback = APIClient.postImme("/dynamic/getDynamicListByTopic.dx", params, DynamicFeedResponse.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return callback;
	}

	/**
	 * 获取话题全部的在线状态
	 * 
	 * @param topicId
	 *            话题Id
	 * @param callBack
	 */
	public static void getOnlineStatus(long topicId, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// topicId is sent as a string.
		params.put("topicId", String.valueOf(topicId));
		APIClient.post("/dynamic/getOnlineStatus.dx", params, TopicOnlineStatusResponse.class, callBack);
	}

	/**
	 * 获取话题在线用户列表
	 * 
	 * @param topicId
	 *            话题Id
	 * @param page
	 *            页数
	 * @param commonTime
	 *            普通用户最新加载时间
	 * @param specialTime
	 *            特殊用户最新加载时间
	 * @param callBack
	 */
	public static void getOnlineUserList(long topicId, int page, long commonTime, long specialTime,
			NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// All four values are sent as strings.
		params.put("topicId", String.valueOf(topicId));
		params.put("page", String.valueOf(page));
		params.put("commonTime", String.valueOf(commonTime));
		params.put("specialTime", String.valueOf(specialTime));
		APIClient.post("/dynamic/getOnlineUserList.dx", params, TopicOnlineUserResponse.class, callBack);
	}

	/**
	 * 添加闺蜜
	 * 
	 * @param addInvitation
	 * @param callBack
	 */
	public static void addInvitation(String addInvitation, NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The addInvitation argument goes under invitationCode.
		params.put("invitationCode", addInvitation);
		APIClient.post("/confidante/addInvitation.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 获取我的闺蜜关系
	 * 
	 * @param callBack
	 */
	public static void getMyInvitationStatus(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into InvitationStatusResponse.
		APIClient.post("/confidante/getMyInvitationStatus.dx", new HashMap<String, Object>(),
				InvitationStatusResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 我的新手任务
	 * 
	 * @param callBack
	 */
	public static void getNoviceTaskStatus(NetWorkCallBack callBack) {
		// Sends an empty map and parses the reply into NewTaskStatusResponse.
		APIClient.post("/confidante/getNoviceTaskStatus.dx", new HashMap<String, Object>(),
				NewTaskStatusResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 闺蜜数量排行榜
	 * 
	 * @param callBack
	 */
	public static void getMyCountRanking(NetWorkCallBack callBack) {
		// The ranking calls that follow each post an empty map to their own /confidante path with
		// a dedicated reply class.
		APIClient.post("/confidante/countRanking.dx", new HashMap<String, Object>(), GfCountRankResponse.class,
				callBack);
	}

	/**
	 * 闺蜜页面 增值收益榜
	 * 
	 * @param callBack
	 */
	public static void getMyGoldRanking(NetWorkCallBack callBack) {
		// Empty map, parsed into GfGoldRankResponse.
		APIClient.post("/confidante/goldRanking.dx", new HashMap<String, Object>(), GfGoldRankResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 活跃度排行榜
	 * 
	 * @param callBack
	 */
	public static void getActiveRanking(NetWorkCallBack callBack) {
		// Empty map, parsed into GfActiveRankResponse.
		APIClient.post("/confidante/activeRanking.dx", new HashMap<String, Object>(), GfActiveRankResponse.class,
				callBack);
	}

	/**
	 * 闺蜜页面 魅力值排行榜
	 * 
	 * @param callBack
	 */
	public static void getMyCharmRanking(NetWorkCallBack callBack) {
		// Empty map, parsed into GfCharmRankResponse.
		APIClient.post("/confidante/charmRanking.dx", new HashMap<String, Object>(), GfCharmRankResponse.class,
				callBack);
	}

	/**
	 * 获取闺蜜活跃度
	 * 
	 * @param callBack
	 */
	public static void getActive(NetWorkCallBack callBack) {
		// Empty map, parsed into GfActiveResponse.
		APIClient.post("/confidante/getActive.dx", new HashMap<String, Object>(), GfActiveResponse.class, callBack);
	}

	/**
	 * 获取魅力值
	 * 
	 * @param callBack
	 */
	public static void getCharm(NetWorkCallBack callBack) {
		// Empty map sent to getMyCharm.dx, parsed into GfCharmResponse.
		APIClient.post("/confidante/getMyCharm.dx", new HashMap<String, Object>(), GfCharmResponse.class, callBack);
	}

    public static void getHiGirlingV2(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into RewardMainlistResponse.
        APIClient.post("/plugin/hiGirl/getHiGirlingV2.dx", params, RewardMainlistResponse.class, callBack);
    }

    public static void getHiGirledV2(long lastTime, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // lastTime is left out when it is 0, as in getMyRewards.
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
        // type is sent as a string.
        params.put("type", String.valueOf(type));
        APIClient.post("/space/getHiGirlGiftList.dx", params, RewardGiftListResponse.class, callBack);
    }

    /**
     * 微观跳转
     */
    public static void getWeiGuanPage(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into WeiGuanResponse.
        APIClient.post("/plugin/hiGirl/getWeiGuanPage.dx", params, WeiGuanResponse.class, callBack);
    }

    /**
     * 转账
     */
    public static void weiGuanPay(String historyId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // historyId goes under manHiGirlHistoryId.
        params.put("manHiGirlHistoryId", historyId);
        APIClient.post("/plugin/hiGirl/weiGuanPay.dx", params, BaseResponse.class, callBack);
    }

    /*
    * 获取免费次数
    * */
    public static void hasFreeTimes(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into FreeTimeResponse.
        APIClient.post("/plugin/hiGirl/hasFreeTimes.dx", params, FreeTimeResponse.class, callBack);
    }

    /**
     *  Hi称呼  hasHiBoiChance
     */

  public static void hasHiBoChance(String contentId, NetWorkCallBack callBack) {
      Map<String, Object> params = new HashMap<>();
      // Posts to hasHiBoiChance.dx and shares FreeTimeResponse with hasFreeTimes.
      params.put("contentId", contentId);
      APIClient.post("/plugin/hiGirl/hasHiBoiChance.dx", params, FreeTimeResponse.class, callBack);
  }


    /* 获取兴趣值*/
    public static void getInterestToolConfig(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into GetInterestToolConfigResponse.
        APIClient.post("/tool/getInterestToolConfig.dx", params, GetInterestToolConfigResponse.class, callBack);
    }

    /*兴趣小料*/
    public static void getMyInterestToolSettings(NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into GetMyInterestToolSettingsResponse.
        APIClient.post("/tool/getMyInterestToolSettings.dx", params, GetMyInterestToolSettingsResponse.class, callBack);

    }

    /*提交小料*/
    public static void setMyInterestToolSettings(int interestId, String answer, String question, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Only the first question and answer slots are filled, under answer1 and question1.
        params.put("interestId", interestId);
        params.put("answer1", answer);
        params.put("question1", question);
        APIClient.post("/tool/setMyInterestToolSettings.dx", params, BaseResponse.class, callBack);
    }

    /*
     * 群发真心话
     */
    public static void startMassTruth(NetWorkCallBack callBack) {
        // Passes null parameters.
        APIClient.post("/truth/startMassTruth.dx", null, BaseResponse.class, callBack);
    }


    public static void setPushServer(String pushServer, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // pushServer is the single field sent.
        params.put("pushServer", pushServer);
        APIClient.post("/user/setPushServer.dx", params, SetPushServerResponse.class, callBack);
    }


    /* 获取快速回复语列表*/
    public static void getQuickReply(NetWorkCallBack callBack) {
        // Passes null parameters and parses the reply into GetQuickReplyResponse.
        APIClient.post("/user/getQuickReply.dx", null, GetQuickReplyResponse.class, callBack);
    }

    /*提交快速回复语*/
    public static void setQuickReply(List<GetQuickReplyResponse.MsgBean> list, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The MsgBean list is placed in the map as-is under the key list.
        params.put("list", list);
        APIClient.post("/user/setQuickReply.dx", params, BaseResponse.class, callBack);
    }

    /*
     * /lightTouch/loginReadyData
     * */
    public static void loginReadyData(List<String> list, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The list goes under userIds.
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
        // girlId is the only field.
        APIClient.post("/lightTouch/canPlay.dx", params, GetCanPlayResponse.class, callBack);
    }

    public static void payForFlowers(GetOrderIDRequest request, NetWorkCallBack callBack) {
        // Posts the GetOrderIDRequest type that getOrderID also uses, but to /pay/pay.dx, and
        // parses into AlipaySignResponse.
        APIClient.post("/pay/pay.dx", request, AlipaySignResponse.class, callBack);
    }

    public static void getGiftCount(int giftId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // giftId is an int.
        params.put("giftId", giftId);
        APIClient.post("/toolKit/getGiftCount.dx", params, GiftCountResponse.class, callBack);
    }

    public static void sendFlower(String targetId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        // targetId is the only field, and the reply is parsed into FlowerGiftResponse.
        APIClient.post("/msg/sendFlower.dx", params, FlowerGiftResponse.class, callBack);
    }

    /**
     * beautifulDate/getRingletIndex
     */
    public static void getRingletIndex(int type,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // The type argument is sent under page; the blocking version adds lastItemTime.
        params.put("page",type);
        APIClient.post("/plugin/beautifulDate/getRingletIndex.dx", params,GetRingletIndexResponse.class, callBack);
    }

    /**
     * beautifulDate/getRingletIndex  请求阻塞
     */
    public static GetRingletIndexResponse getRingletIndexImme(int type,long lastItemTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",type);
        params.put("lastItemTime",lastItemTime);
        // Returns the postImme result for the page and lastItemTime pair.
        return APIClient.postImme("/plugin/beautifulDate/getRingletIndex.dx", params,GetRingletIndexResponse.class);
    }

    /**
     * plugin/yuehui/girlPublishDateV2
     */
    public static void girlPublishDateVideo(int type, String dateTypeId, String dateTimeId,
                                            String describe, PutTopicContentNewResponse response, String question1, String question2
            ,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Reads entries 0 and 1 of the upload result. mediaType is fixed at 3, next to the date
        // and question fields.
        params.put("youYuanVideoId",response.getVideoData().get(0).getGuid());
        params.put("height",response.getVideoData().get(0).getHeight());
        params.put("width",response.getVideoData().get(0).getWidth());
        params.put("time",response.getVideoData().get(0).getPlayTime());
        params.put("path",response.getVideoData().get(0).getRelativePath());
        params.put("firstImagePath",response.getVideoData().get(1).getRelativePath());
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
        // This text form fixes mediaType at 0, while the audio form uses 2 and the video form 3.
        params.put("mediaType",0);
        params.put("message",message);
        APIClient.post("/plugin/yuehui/uploadGirlAnswerDateHi.dx", params,BaseResponse.class, callBack);
    }

    /**
     * /v1/getGiftList  获取旧服礼物列表
     */
    public static void getGiftListV1(NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map and parses the reply into OneGiftListResponse.
        APIClient.post("/v1/getGiftList.dx", params,OneGiftListResponse.class, callBack);
    }

    /**
     * 赠送礼物  /v1/giveGift
     */
    public static void giveGift(int giftId,String receiveUserId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // giftId is an int here, unlike sendGift's string.
        params.put("giftId",giftId);
        params.put("receiveUserId",receiveUserId);
        APIClient.post("/v1/giveGift.dx", params,OneGiftGiveResponse.class, callBack);
    }

    /**
     * plugin/yuehui/uploadGirlAnswerDateHi
     */
    public static void uploadGirlAnswerDateHiAudio(String path,String time, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // path is sent both as a body field and as the uploaded file. mediaType is fixed at 2, and
        // a null MediaType is passed to upload.
        params.put("path",path);
        params.put("mediaType",2);
        params.put("time",time);
        APIClient.upload("/plugin/yuehui/uploadGirlAnswerDateHi.dx",params,path,BaseResponse.class,callBack,null);
    }

    /**
     * plugin/yuehui/uploadGirlAnswerDateHi
     */
    public static void putDatingReplyVideo(PutTopicContentNewResponse response, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // mediaType is 3, with the video fields read from entries 0 and 1 of the upload result;
        // the body is posted without files.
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
        // Posts the typed TruthFastUploadRequest unchanged.
        APIClient.post("/truth/fastUpload.dx", request, BaseResponse.class, callBack);
    }

    /* 获取语音库*/
    public static void getFastUploadTruth(NetWorkCallBack callBack){
        // Passes null parameters.
        APIClient.post("/truth/getFastUpload.dx", null, TruthGetFastUploadResponse.class, callBack);
    }

    public static void selectLable(List<Integer> labels, int powerRecommend, int version, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sends the labels list together with the powerRecommend and version ints.
        params.put("labels",labels);
        params.put("powerRecommend",powerRecommend);
        params.put("version",version);
        APIClient.post("/plugin/yuehui/selectLabel.dx", params, BaseResponse.class, callBack);

    }

    public static void setDateChatQuestion(String dateId, int questionIndex, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateId",dateId);
        // dateId and questionIndex are sent under their own names.
        params.put("questionIndex",questionIndex);
        APIClient.post("/plugin/yuehui/setDateChatQuestion.dx", params, BaseResponse.class, callBack);

    }



    /**平台注册*/
    public static void registSC(RegisterSCRequest request,NetWorkCallBack callBack){
        // Posts the typed RegisterSCRequest and shares SimpleSiginReponse with the other
        // registration calls.
        APIClient.post("/user/registerSC.dx",request,SimpleSiginReponse.class,callBack);
    }

    public static void getVerifyPhoneStatus(int purpose,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The purpose argument is sent under sex.
        params.put("sex", purpose);
        APIClient.post("/user/getVerifyPhoneStatus.dx",params,GetVerifyPhoneStatusResponse.class,callBack);
    }

    /**视频认证*/
    public static void manIsCertified(NetWorkCallBack callBack){
        // Sends an empty map; the reply is parsed into GiftCountResponse, the same class as
        // getGiftCount.
        APIClient.post("/plugin/yuehui/manIsCertified.dx",new HashMap<String, Object>(),GiftCountResponse.class,callBack);
    }

    /**约会中-平台回执*/
    public static void resqDateComment(String userId, int sendType,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId",userId);
        // sendType goes under comment.
        params.put("comment",sendType);
        APIClient.post("/plugin/yuehui/respDateComment.dx",params,BaseResponse.class,callBack);
    }

    /**开启红包*/
    public static void openRedPacket(long redId,int sendType,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // redId goes under packetId and sendType under step.
        params.put("packetId", redId);
        params.put("step", sendType);
        APIClient.post("/plugin/yuehui/openRedPacket.dx",params,BaseResponse.class,callBack);
    }

    /**女生退出约会*/
    public static void exitDating(String dateTimeId, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // dateTimeId goes under dateId.
        params.put("dateId", dateTimeId);
        APIClient.post("/plugin/yuehui/exitDate.dx",params,BaseResponse.class,callBack);
    }

    public static void getOnlineUserForDate(NetWorkCallBack callBack){
        // Passes null parameters and parses the reply into DatingOnlineUserForDatingResponse.
        APIClient.post("/plugin/yuehui/getOnlineUserForDate.dx",null,DatingOnlineUserForDatingResponse.class,callBack);
    }

    public static void sendDateToMale(String userId, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        // userId goes under toUserId, and the reply is parsed into DatingSendResponse.
        APIClient.post("/plugin/yuehui/sendDateToMale.dx",params,DatingSendResponse.class,callBack);
    }

    /**
     * 删除我添加的安心保镖语音和文字
     */
    public static void deleteDateTemp(String mongoId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // mongoId goes under dateTempId.
        params.put("dateTempId", mongoId);
        APIClient.post("/plugin/yuehui/deleteDateTemp.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 删除男生发过来的
     */
    public static void delBGirlTemplate(String id, int type,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // type goes under themeId and id under mongoId.
        params.put("themeId",type);
        params.put("mongoId",id);
        APIClient.post("/plugin/yuehui/delBGirlTemplate.dx",params,BaseResponse.class,callBack);
    }

    /**
     * 上传 快速回复文字
     */
    public static void uploadGirlQuickReply(int mediaType,String mediaId,int questionId,String mongoId,String message,NetWorkCallBack callBack){
        // All five fields are posted. The audio variant below adds path and time and uploads the
        // file.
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
        Map<String, Object> params = new HashMap<>();
        params.put("mediaType",mediaType);
        params.put("mediaId",mediaId);
        params.put("questionId",questionId);
        params.put("mongoId",mongoId);
        params.put("message",message);
        params.put("path",path);
        params.put("time",time);
        // path is both a body field and the uploaded file, and MediaType is null here.
        APIClient.upload("/plugin/yuehui/uploadGirlQuickReply.dx",params,path,BaseResponse.class,callBack,null);
    }

    /**
     * 删除女生添加的安心保镖语音和文字
     */
    public static void delGirlQuickReply(String mongoId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // mongoId is the only field.
        params.put("mongoId",mongoId);
        APIClient.post("/plugin/yuehui/delGirlQuickReply.dx",params,BaseResponse.class,callBack);
    }

    public static void hadAddDateTemp(NetWorkCallBack callBack) {
        // Sends an empty map.
        APIClient.post("/plugin/yuehui/hadAddDateTemp.dx", new HashMap<String, Object>(), BaseResponse.class, callBack);
    }

    /**
     * 女生创建未暗恋聊天
     */
    public static void directChat(long userId,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // userId goes under receiveId.
        params.put("receiveId",userId);
        APIClient.post("/plugin/yuehui/directChat.dx",params,BaseResponse.class,callBack);
    }

    /**
     * 新版本用户注册
     */
    public static void registSCV2(RegisterSCV2Request request,NetWorkCallBack callBack){
        // Although it takes the V2 request type, this posts to /user/register.dx, the same path
        // register uses.
        APIClient.post("/user/register.dx",request,SimpleSiginReponse.class,callBack);
    }

    /**
     * @desc 获取验证码提前检验 用户手机号是否在库中存在/user/validateWhenMobileLogin
     */
    public static void validateWhenMobileLogin(String phonaNo, NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // phonaNo goes under mobileNo, and the reply is parsed into SimpleSiginReponse.
        params.put("mobileNo",phonaNo);
        APIClient.post("/user/validateWhenMobileLogin.dx",params,SimpleSiginReponse.class,callBack);
    }

    /**
     * 签到
     */
    public static void signToday(NetWorkCallBack callBack) {
        // Sends an empty map.
        APIClient.post("/plugin/yuehui/signToday.dx",new HashMap<String,Object>(),BaseResponse.class,callBack);
    }



    public static void sendReceipt(String receiveId,String typeId,int clientMsgId,NetWorkCallBack callBack) {
        // receiveId, typeId and clientMsgId are sent under their own names, and the reply is
        // parsed into SendReceiptResponse.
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
        // groupId goes under mongoId.
        params.put("mongoId",groupId);
        APIClient.post("/plugin/yuehui/hasBGirlAnswerTemplate.dx",params,HasBGirlAnswerTempResponse.class,callBack);
    }

    /**
     * 约我类型切换
     */
    public static void changeDateType(int type,int isFlower,String dateId,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // type goes under dateType and isFlower under lockFlower; the reply is parsed as
        // HasBGirlAnswerTempResponse.
        params.put("dateType",type);
        params.put("lockFlower",isFlower);
        params.put("dateId",dateId);
        APIClient.post("/plugin/yuehui/changeDateType.dx",params,HasBGirlAnswerTempResponse.class,callBack);
    }

    /**
     * 是否首次发布约会
     */
    public static void isFirstPublicDate(NetWorkCallBack callBack) {
        // Sends an empty map and parses the reply into FirstPublishDateResponse.
        Map<String, Object> params = new HashMap<>();
        APIClient.post("/plugin/yuehui/isFirstPublicDate.dx",params,FirstPublishDateResponse.class,callBack);
    }

    /**接到约我列表
     */
    public static void getYingYueReceivedList(long lastIndex,NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // lastIndex is sent under commonTime; the blocking version below builds the same map.
        params.put("commonTime",lastIndex);
        APIClient.post("/plugin/yuehui/yingYueReceivedList.dx",params,DatingReceiveListResponse.class,callBack);
    }

    /**
     * 接到约我列表  请求阻塞
     */
    public static DatingReceiveListResponse getYingYueReceivedListImme(long lastIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("commonTime",lastIndex);
        // Returns the postImme result directly.
        return APIClient.postImme("/plugin/yuehui/yingYueReceivedList.dx",params,DatingReceiveListResponse.class);
    }

    /**
     * 获取插件信息
     */
    public static void getPluginInfo(NetWorkCallBack callBack) {
        APIClient.post("system/getPluginInfo.dx",null,GetPluginInfoResponse.class,callBack);
    }

    /**
     * 获取全部兴趣列表
     */
    public void getAllInterest(NetWorkCallBack callBack) {
        // Instance method that passes null parameters.
        APIClient.post("/v1/getAllInterest.dx", null, OneGetAllInterestResponse.class,callBack);
    }

    /**
     * 群发打招呼
     */
    public void oneGroupHello(OneSayGroupHelloRequest oneSayGroupHelloRequest, NetWorkCallBack callBack) {
        // Sends the same OneSayGroupHelloRequest type as the static sayGroupHello, but to the /v1
        // path.
        APIClient.post("/v1/sayGroupHello.dx", oneSayGroupHelloRequest, SayGroupHelloResponse.class,callBack);
    }

    /**
     * 扣除金币
     */
    public void reduceCoin(Map<String,Object> params, NetWorkCallBack callBack) {
        // Posts the caller-built map to reduceCoinV2.dx. The reply is parsed into
        // OneReduceCoinResponse, which ttReduceCoin also uses.
        APIClient.post("/v1/reduceCoinV2.dx", params, OneReduceCoinResponse.class,callBack);
    }

    /**
     * 提交兴趣 /v1/putInterest
     */
    public static void putInterest(int[] interestList,NetWorkCallBack callBack){
        Map<String, Object> params = new HashMap<>();
        // The int[] goes into the map as a raw array under interests.
        params.put("interests", interestList);
        APIClient.post("/v1/putInterest.dx", params,BaseResponse.class,callBack);
    }

    /**
     * /v1/getAllInteraction  one获取全部互动列表
     */
    public void getInteractions(NetWorkCallBack callBack){
        // Passes null parameters and parses the reply into OneGetInteractionReponse.
        APIClient.post("/v1/getAllInteraction.dx", null, OneGetInteractionReponse.class, callBack);
    }

    /**
     * one获取推荐列表
     */
    public void getRecommendUsers(int pageNo, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        // commTime is the current wall-clock time in milliseconds at call time, so repeated calls
        // for the same pageNo send different values.
        param.put("commTime", System.currentTimeMillis());
        APIClient.post("/v2/getRecommendUsers.dx", param, OneGetRecommendUsers.class, callBack);
    }

    /**
     * one开屏广告
     */
    public void floowAdv(int type, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        // type is the only field, and the reply is parsed into OneAdvertiseResponse.
        param.put("type", type);
        APIClient.post("/v1/getAdvList.dx", param, OneAdvertiseResponse.class, callBack);
    }
    /**
    * one获取同城列表
    */
    public void getTheCityUsers(int pageNo, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        // Uses the same current-millis commTime as getRecommendUsers. This instance overload hits
        // /v2/getTheCityUsers.dx, not the /user path of the static one.
        param.put("commTime", System.currentTimeMillis());
        APIClient.post("/v2/getTheCityUsers.dx", param, OneTheCityResponse.class, callBack);
    }

    /**
     *    /space/getMeUserInfo
     * */
    public static void getOneMeUserInfo(Map<String,Object> params, NetWorkCallBack callBack){
        // Static, with a map body, and shares the path and reply class with getMeUserInfo.
        APIClient.post("/space/getMeUserInfo.dx", params, OneGetMeUserInfoResponse.class,callBack);
    }

    /**
     *    /space/updateUserSign
     * */
    public void updateUserSign(Map<String,Object> params, NetWorkCallBack callBack){
        // Map overload of updateUserSign; the reply is parsed into BaseResponse instead of a
        // caller-chosen class.
        APIClient.post("/space/updateUserSign.dx", params, BaseResponse.class,callBack);
    }

    /** 获取公开相册
     */
    public void getPhotos(long userId, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        // getPhotos and getSecretPhotos share OneGetUserPhotosResponse; the private call adds
        // type.
        APIClient.post("/user/getPhotosV2.dx", param, OneGetUserPhotosResponse.class, callBack);
    }
    /** 私密相册（是否隐藏）
     */
    public void getSecretPhotos(long userId,int type, NetWorkCallBack callBack) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("type",type);
        // Sends userId and type to getPrivatePhotos.dx.
        APIClient.post("/user/getPrivatePhotos.dx", param, OneGetUserPhotosResponse.class, callBack);
    }

    // Static and instance helpers that send the app's requests to the server through APIClient.
    /**
     * 发送图片动态
     *
     * @param notesContent 动态内容
     * @param images       图片路径
     * @param from
     * @param callBack
     */
    public static void sendPhotoNotes(String notesContent, List<String> images, int from, NetWorkCallBack callBack) {
        // The guard reads the shared Constants.mSelectedImage. When it is empty, failure is
        // reported through the callback and no upload happens; otherwise the images argument is
        // uploaded.
        if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
            if (callBack != null) {
                callBack.onFailure("/recommend/sendPhotoNotes.dx",
                        new HttpException("\u7167\u7247\u5217\u8868\u4e3a\u7a7a"));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            try {
                // notesContent is URL-encoded with UTF-8 before sending. Null text throws
                // NullPointerException, which the catch does not cover.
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
        // The long timestamp is the only field.
        params.put("timestamp", timestamp);
        APIClient.post("/space/getMyVisitor.dx", params, OneVistorListResponse.class, callBack);
    }

    /**
     * 获取相同回答的用户
     */
    public static void getTheSameAnsUser(Map<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's map to getUserByInteraction.dx.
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
		// time is the only field; the token argument is passed in the single-file position of
		// upload with MediaType.AUDIO.
		maps.put("time", voiceTime);
		APIClient.upload("/space/putAudioSign.dx", maps, token, PutAudioSignResponse.class, callBack, MediaType.AUDIO);
	}

    /**
     * 获取详情页互动
     */
    public void getDetailInteraction(String lookUserId, NetWorkCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("lookUserId", lookUserId);
        // lookUserId is posted to /v2/liveVideo/getInteract.dx.
        APIClient.post("/v2/liveVideo/getInteract.dx", params, OneInteractionResponse.class, callBack);
    }

    /**
     * 获取语音示例
     */
    public static void getVoiceDemo(NetWorkCallBack callBack) {
        // Passes null parameters and parses the reply into OneGetVoiceDemoResponse.
        APIClient.post("/v1/getDemoAmr.dx", null, OneGetVoiceDemoResponse.class, callBack);
    }

    /**
     * 回答互动问题
     */
    public static void ansInteraction(Map<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's map to answerInteraction.dx.
        APIClient.post("/v1/answerInteraction.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上传图片
     */
    public static void uploadImageOnPutTopic(List<String> lists, int type, String desc, NetWorkCallBack callBack) {
        // Any exception thrown while building the map or starting the upload is caught, printed
        // and logged; in that case this code does not invoke the callback.
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            // type and desc both go in, and desc may be null.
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
        // userId is the only field, and the reply is parsed into OneEditInfoResponese.
        APIClient.post("/v1/findInterest.dx", params, OneEditInfoResponese.class, callBack);
    }

    /**
     * 微信下单
     */
    public void wechatOrder(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap to wxUnifyOrder.dx and parses into OneWechatOrderResponse.
        APIClient.post("/v1/wxUnifyOrder.dx", params, OneWechatOrderResponse.class, callBack);
    }

    /**
     * 支付宝下单
     */
    public void alipayOder(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap to alipayApp.dx and parses into OneAlipayOrderResponse.
        APIClient.post("/v1/alipayApp.dx", params, OneAlipayOrderResponse.class, callBack);
    }

    public void YDOder(long pId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // pId is a long, and the reply is parsed into OneYDResponse.
        params.put("pId", pId);
        APIClient.post("/v1/wxH5YD.dx", params, OneYDResponse.class, callBack);
    }

    /**
     * 上报用户活跃状态
     */
    public void pushUserStatus(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap to userLively.dx.
        APIClient.post("/system/userLively.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 上报统计日志
     */
    public void pushLog(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap to setStatLog.dx.
        APIClient.post("/system/setStatLog.dx", params, BaseResponse.class, callBack);
    }

    public void getAuthQAList(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Like the other /v1 auth calls here, this posts the caller's HashMap unchanged.
        APIClient.post("/v1/getAuthQAList.dx", params, OneAuthQaResponse.class, callBack);
    }

    public void getAuthStatus(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap and parses the reply into OneAuthStatusResponse.
        APIClient.post("/v1/getAuthStatus.dx", params, OneAuthStatusResponse.class, callBack);
    }

    public void saveAuthInfo(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap and expects a BaseResponse.
        APIClient.post("/v1/saveAuthInfo.dx", params, BaseResponse.class, callBack);
    }

    public void saveAuthAnswer(HashMap<String, Object> params, NetWorkCallBack callBack) {
        // Posts the caller's HashMap and expects a BaseResponse.
        APIClient.post("/v1/saveAuthAnswer.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 获取标签列表
     */
    public void getLabelList(String groupId, String fromUserId, String toUserId, int type,
                             NetWorkCallBack callBack) {
        // All four values are sent under their own names, and the reply is parsed into
        // OneLabelListResponse.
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
        // Passes null parameters and parses the reply into OneBalanceResponse.
        APIClient.post("/v1/getBalance.dx", null, OneBalanceResponse.class, callBack);
    }

    /**
     * 更新通话状态
     */
    public void updateCallStatus(int callStatus, String realUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // callStatus is an int and realUserId a string.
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
        // Posts four string fields to sendTextMessage.dx.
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
        // toUserId is the only field, and the reply is parsed into OneVoiceUserStatusResponse.
        params.put("toUserId", toUserId);
        APIClient.post("/v1/getCallStatus.dx", params, OneVoiceUserStatusResponse.class, callBack);
    }

    /**
     * 获取签到信息
     */
    public void getSignin(NetWorkCallBack callBack) {
        // Sends a raw new HashMap() with no type arguments, that is, an empty body.
        APIClient.post("/v1/getSignin.dx", new HashMap(), OneBackResponse.class, callBack);
    }

    /**
     * 签到
     */
    public void setSignin(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap.
        APIClient.post("/v1/setSignin.dx", new HashMap(), BaseResponse.class, callBack);
    }

    /**
     * 领取积分
     */
    public void receiveScore(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap.
        APIClient.post("/v1/receiveScore.dx", new HashMap(), BaseResponse.class, callBack);
    }

    public void getIdentStatus(int type, int subType, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // type and subType are both ints.
        params.put("type", type);
        params.put("subType", subType);
        APIClient.post("/v1/getIdentStatus.dx", params, OneIdentityResponse.class, callBack);
    }

    public void getCertificateStatus(List<OneCertificateState> types, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The list of OneCertificateState objects goes in under types.
        params.put("types", types);
        APIClient.post("/v1/getCertificateStatus.dx", params,
                OneCertificateStateResponse.class, callBack);
    }

    public void getAdventureStatus(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap and parses the reply into OneGameStatusResponse.
        APIClient.post("/v1/getAdventureStatus.dx", new HashMap(),
                OneGameStatusResponse.class, callBack);
    }

    public void getInfo(int type, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // type is the only field, and the reply is parsed into OneInfoResponse.
        params.put("type", type);
        APIClient.post("/v1/getInfo.dx", params,
                OneInfoResponse.class, callBack);
    }


    public void uploadImage(NetWorkCallBack callback,
                                 HashMap<String, Object> params, String[] images) {
        List<String> placePictures = new ArrayList<String>();
        // Copies the array into a new list element by element; a null images array throws
        // NullPointerException on its length.
        for (int i = 0; i < images.length; i++) {
            placePictures.add(images[i]);
        }
        // The reply is parsed as BaseResponse, unlike the topic image uploads, which use
        // UploadImageResponse.
        APIClient.upload("/upload/uploadImage.dx", params, placePictures,
                BaseResponse.class, callback, MediaType.IMAGE);
    }

    public void certificate(NetWorkCallBack callback, HashMap<String, Object> params) {
        // Posts the caller's HashMap to certificate.dx.
        APIClient.post("/user/certificate.dx", params, BaseResponse.class, callback);
    }

    public void uploadMedia(NetWorkCallBack callback,
                            HashMap<String, Object> params, List<String> audios) {
        // Uploads with MediaType.AUDIO; uploadCommonMedia targets the same path but lets the
        // caller choose the MediaType.
        APIClient.upload("/upload/uploadMedia.dx", params, audios, OneUploadMediaResponse.class, callback, MediaType.AUDIO);
    }

    public void getCertificate(NetWorkCallBack callback, HashMap<String, Object> params) {
        // Posts the caller's HashMap and parses the reply into OneCertificateResponse.
        APIClient.post("/user/getCertificate.dx", params, OneCertificateResponse.class, callback);
    }

    public void isMaleFree(String toUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // toUserId goes under femaleUserId.
        params.put("femaleUserId", toUserId);
        APIClient.post("/v1/getMaleIsFree.dx", params, OneIsMaleFreeReponse.class, callBack);
    }

    public void getAdventureSetList(String femaleUserId, int choose, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // choose and femaleUserId are sent under their own names.
        params.put("choose", choose);
        params.put("femaleUserId", femaleUserId);
        APIClient.post("/v1/getAdventureSetList.dx", params, OneRiskResponse.class, callBack);
    }

    public void setModifySet(List<OneRiskOption> arrays, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The option list goes under adventures, and the reply is parsed into OneRiskResponse, as
        // in getAdventureSetList.
        params.put("adventures", arrays);
        APIClient.post("/v1/modifySet.dx", params, OneRiskResponse.class, callBack);
    }


    public void getCommentLabel(String toUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // toUserId is the only field, and the reply is parsed into CommentLabelReponse.
        params.put("toUserId", toUserId);
        APIClient.post("/v1/getCommentLabel.dx", params, CommentLabelReponse.class, callBack);
    }

    /**
     * 转盘事件扣费接口
     */
    public void ttReduceCoin(String sendUserId, String receiveUserId,
                             String groupId, int type, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // sendUserId goes under fromUserId and receiveUserId under toUserId.
        params.put("fromUserId", sendUserId);
        params.put("toUserId", receiveUserId);
        params.put("type", type);
        params.put("groupId", groupId);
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
        // value is sent alongside the two user ids.
        APIClient.post("/v1/getSync.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 扣费 磨玻璃接口
     */
    public void subtractCoinForGroundGlass(String sendUserId, int floowAdvId, String receiveUserId,
                                           int type, String userPhotoId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fromUserId", sendUserId);
        // floowAdvId goes in as given.
        params.put("floowAdvId", floowAdvId);
        params.put("toUserId", receiveUserId);
        params.put("type", type);
        // userPhotoId is added only when StringUtils.isEmpty reports it as non-empty.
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
        // Sends an empty raw HashMap and parses the reply into OneOnlineResponse.
        APIClient.post("/v1/getRecommendMenUserList.dx", new HashMap(),
               OneOnlineResponse.class, callback);
    }

    /**
     * 获取系统推荐的男生信息
     */
    public void getRecommendMenUsers(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap; the reply class OneGetRecommendUsers is shared with
        // getRecommendUsers.
        APIClient.post("/v1/getRecommendMenUsers.dx", new HashMap(),
                OneGetRecommendUsers.class, callBack);
    }

    /**
     * 扣减女性用户次数
     */
    public void subtractFemaleCount(String receiveUserId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("receiveUserId", receiveUserId);
        // receiveUserId is the only field.
        APIClient.post("/v1/subtractFemaleCount.dx", params, OneReduceResponse.class, callBack);
    }

    /**
     * 获取女性用户列表
     */
    public void getFemaleUserList(int pageNo, NetWorkCallBack callBack) {
        // pageNo is the only field, and the reply is parsed into OnePlayResponse.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        APIClient.post("/v1/getRecommendWomenUserList.dx", params, OnePlayResponse.class, callBack);

    }

    /**
     * 广告发送
     */
    public void postAdvertiseData(String url, NetWorkCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The map is String to String, so the timestamp is converted with String.valueOf when the
        // method runs.
        map.put("a_timeStamp", String.valueOf(System.currentTimeMillis()));
        // Only input that contains = is parsed and sent.
        if (url.contains("=")) {
            // keep a trailing empty value so an input like "a_oId=" has two parts
            String[] parts = url.split("=", -1);
            // Split with limit -1, "a_oId=" gives two parts, so parts[1] exists and is empty and
            // the emptiness check below rejects it. An input of just "=" also gives two empty
            // parts and is rejected the same way.
            String key = parts[0].trim();
            String oId = parts[1].trim();
            // The trimmed key must be exactly a_oId and both halves must be non-empty. For "a_oId=
            // 42 " the map gets a_oId set to "42" and the call is sent, "a_oId=1=2" sends "1", and
            // "uid=42" sends nothing.
            if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(oId) && key.equals("a_oId")) {
                map.put(key, oId);
                // type and subType are fixed strings added next to the id and the timestamp.
                map.put("type", "8");
                map.put("subType", "4");
                // postAdvertise takes no path here; only the map, the reply class and the callback
                // are passed.
                APIClient.postAdvertise(map, BaseResponse.class, callBack);
            }
        } else {
            map.put("a_oId", url);
        }
    }

    /**
     * 获取版本信息
     */
    public void getNewVersion(NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // sex is 0 when ToolsUtil.isMan() is true and 1 otherwise.
        boolean isMan = ToolsUtil.isMan();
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
        // dateType goes under type.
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
        // pageSize is fixed at 20 for the wish list, the wish wall and selectMyWishTask.
        params.put("pageSize", 20);
        APIClient.post("/v2/getWishList.dx", params, OneWishListResponse.class, callBack);
    }

    /**
     * 抢红包
     */
    public void grabRedPacket(String wishTaskId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishTaskId", wishTaskId);
        // wishTaskId is the only field, and the reply is parsed into OneWishRobRedResonse.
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
        // The paths are uploaded with MediaType.IMAGE, alongside wishTaskId and audioTime.
        APIClient.upload("/v2/wishReply.dx", params, paths, OneWishReplyResponse.class,
                callBack, MediaType.IMAGE);
    }

    /**
     * 获取心愿墙数据
     */
    public void getWishWallList(int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Also uses a page size of 20.
        params.put("pageSize", 20);
        APIClient.post("/v2/getWishWallList.dx", params, OneWishWallResponse.class, callBack);
    }

    /**
     * 查看心愿评论
     */
    public void wishPeep(String wishCommentId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishCommentId", wishCommentId);
        // wishCommentId is the only field.
        APIClient.post("/v2/wishPeep.dx", params, BaseResponse.class, callBack);
    }

    /**
     * 给心愿点赞
     */
    public void addLike(String wishCommentId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wishCommentId", wishCommentId);
        // wishCommentId is the only field, and the reply is parsed into OneWishLikeResponse.
        APIClient.post("/v2/addLike.dx", params, OneWishLikeResponse.class, callBack);
    }

    /**
     * 获取自己的心愿
     */
    public void selectMyWishTask(int type, int pageNoo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // pageNoo is sent under pageNo.
        params.put("pageNo", pageNoo);
        params.put("pageSize", 20);
        APIClient.post("/v2/selectMyWishTask.dx", params, OneWishMineResponse.class, callBack);
    }

    /**
     * 获取一个心愿案例
     */
    public void getWishCase(int mediaType, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // mediaType is the only field.
        params.put("mediaType", mediaType);
        APIClient.post("/v2/findOneWishCase.dx", params, FindOneWishCaseResponse.class, callBack);
    }

    /**
     * 创建心愿
     */
    public void createWish(final HashMap<String, Object> parameters, NetWorkCallBack callBack) {
        // Posts the caller's HashMap to createWishTask.dx.
        APIClient.post("/v2/createWishTask.dx", parameters, BaseResponse.class, callBack);
    }


    /**
     * 获取推荐微信账号
     */
    public void getRecWXId(NetWorkCallBack callBack) {
        // Passes null parameters and parses the reply into GetWxRecResponse.
        APIClient.post("/v2/getRecommendWechatId.dx", null, GetWxRecResponse.class, callBack);
    }

    /**
     * 获取微信号回调
     */
    public void getRecWXIdBack(String financeId, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // financeId goes under payUserId.
        params.put("payUserId", financeId);
        APIClient.post("/v2/getWechatPaySucceed.dx", params, GetWxBackResponse.class, callBack);
    }

    //获取插件
    public void getPlugin(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap and parses the reply into PluginResponse.
        APIClient.post("/v2/getPlugin.dx", new HashMap(), PluginResponse.class, callBack);
    }

    /**
     * 获取直播间视频话题
     */
    public void getVideoRecommend(String toUserId,NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        // toUserId is the only field.
        APIClient.post("/v2/liveVideo/getLiveVideoRecommend.dx", params, OneVideoRecommendResponse.class, callBack);
    }


    /**
     * 上传用户多媒体资源
     */
    public void uploadCommonMedia(NetWorkCallBack callback,
                            HashMap<String, Object> params, List<String> list ,MediaType mediaType) {
        // The caller chooses the MediaType, and the reply is parsed into OneUploadMediaResponse.
        APIClient.upload("/upload/uploadMedia.dx", params, list, OneUploadMediaResponse.class, callback, mediaType);
    }

    /**
     * 视频认证
     */
    public void videoCertificate(HashMap<String, Object> params, NetWorkCallBack netWorkCallBack) {
        // Posts the caller's HashMap to videoCertificate.dx.
        APIClient.post("/user/videoCertificate.dx", params, BaseResponse.class, netWorkCallBack);
    }


    /**
     * 获取登陆用户玩法
     */
    public void getDatingPlay(int type, int pageNo, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageNo", pageNo);
        // type and pageNo are sent, and the reply shares OnePlayResponse with getFemaleUserList.
        APIClient.post("/v2/datingPlay.dx", params, OnePlayResponse.class, callBack);
    }

    //获取攻略视频
    public void getStrategyVideo(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap and parses the reply into OneVideoStrategyResponse.
        APIClient.post("/v2/liveVideo/getStrategyVideo.dx", new HashMap(), OneVideoStrategyResponse.class, callBack);
    }
    //获取群内容红包列表
    public void getRedPacketList(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap and parses the reply into OneRobPacketResponse.
        APIClient.post("/v2/redPacket/getRedPacketList.dx", new HashMap(), OneRobPacketResponse.class, callBack);
    }

    //抢群内容红包
    public void grabRedPacketMember(String id, NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // id is the only field.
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
        // typeId must be non-null. 10001 posts the map alone, 10003 uploads path as audio, and any
        // other typeId sends nothing, so the callback is never called.
        if (typeId.equals("10001")) {
            APIClient.post("/v2/redPacket/replyRedPacketMember.dx",
                    params, OneRobReplyResponse.class, callBack);
        } else if (typeId.equals("10003")) {
            // Wraps the single path in a list because the list form of upload is used.
            List<String> paths = new ArrayList<>();
            paths.add(path);
            APIClient.upload("/v2/redPacket/replyRedPacketMember.dx",
                    params, paths, OneRobReplyResponse.class, callBack, MediaType.AUDIO);
        }
    }
    //获取用户认证信息
    public void getUserAuth(String toUserId,NetWorkCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // toUserId is the only field, and the reply is parsed into OneUserAuthResonse.
        params.put("toUserId",toUserId);
        APIClient.post("/v2/user/getUserAuth.dx",params, OneUserAuthResonse.class, callBack);
    }
    //获取重生
    public void getPathRebirth(NetWorkCallBack callBack) {
        // Sends an empty raw HashMap and parses the reply into PathToRebirthResponse.
        APIClient.post("/v1/thePathToRebirth.dx", new HashMap(), PathToRebirthResponse.class, callBack);
    }
}
