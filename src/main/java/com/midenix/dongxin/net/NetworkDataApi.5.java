package com.midenix.dongxin.net;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.request.SimpleSiginRequest;
import com.midenix.dongxin.model.request.UpdateILikeUserInfoRequest;
import com.midenix.dongxin.model.response.AlipaySignResponse;
import com.midenix.dongxin.model.response.AlipayWithHoldResponse;
import com.midenix.dongxin.model.response.AnswerUndoTalkResponse;
import com.midenix.dongxin.model.response.AskForGiftResponse;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.DynamicFeedResponse;
import com.midenix.dongxin.model.response.DynamicTopicListResponse;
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
import com.midenix.dongxin.model.response.RedBagHistoryResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.model.response.RewardGrilListToolResponse;
import com.midenix.dongxin.model.response.SayInterestHailResponse;
import com.midenix.dongxin.model.response.SimpleSiginReponse;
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
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.RadixAndroid;
import com.midenix.dongxin.util.StringUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin static wrappers around APIClient, each posting one ".dx" endpoint with a fixed response
 * class. The async methods hand the result to a NetWorkCallBack, while the "Imme" variants return
 * it to the caller. A few methods are instance methods and need a NetworkDataApi object.
 */
public class NetworkDataApi {

	// logMsgin 中 s 为 "R" 的调用次数
	private static int instanceCounter = 0;

	/**
	 * 注册接口
	 * 
	 * @param u
	 * @param resposeClass
	 * @param callBack
	 */
	public static void registerV4(SimpleSiginRequest u, Class<SimpleSiginReponse> resposeClass, NetWorkCallBack callBack) {
		// The request object itself is the body; it is posted as given.
		APIClient.post("/user/registerV4.dx", u, resposeClass, callBack);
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
		// The girl's id is sent under the key "init".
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
		Map<String, Object> params = new HashMap<String, Object>();
		// The server receives the converted int, not the original string.
		params.put("inviteId", inviteId);
		APIClient.post("/user/userInvite.dx", params, RedBagHistoryResponse.class, callBack);
	}

	/**
	 * 获取我的邀请列表
	 * 
	 * @param page
	 * @param callBack
	 */
	public static void getMyInvited(int page, NetWorkCallBack callBack) {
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
		// Blocking counterpart of getMyInvited with the same endpoint and key; the result is
		// returned instead of delivered to a callback.
		return APIClient.postImme("/user/getMyInvited.dx", params, GetMyInvitedResp.class);
	}

	public static void getMyAllFans(NetWorkCallBack callBack) {
		// A null body is passed; endpoints without parameters use either null or an empty map,
		// both as APIClient.post receives them.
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
		// The user id is sent under the key "objectId".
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
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("datingType", datingType);
		// Both values are sent as the caller's strings, with no formatting applied.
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
		// An empty map is posted; the server identifies the user from the session data APIClient
		// sends.
		APIClient.post("/user/getUndoneUserTask.dx", params, AnswerUndoTalkResponse.class, callBack);
	}

	/**
	 * 设置用户心愿
	 * 
	 * @param callBack
	 */
	public static void updateUserWishGift(NetWorkCallBack callBack,long wishId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The wish id goes out under the key "wishGiftId".
		params.put("wishGiftId", wishId);
		APIClient.post("/space/updateUserWishGift.dx", params, BaseResponse.class, callBack);
	}

	
	public static void askForGift(NetWorkCallBack callBack,List<Long> userIds,long giftId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// userIds is placed in the map as a List; its serialisation is left to APIClient.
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
		// The current user's id is read from MyApplication, so a user view must be loaded before
		// this is called.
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
		params.put("isBlackList", isBlackList);
		// The current user's id is read the same way as in getRelationShipStatus; isBlackList is 1
		// to block and 0 to unblock.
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
		// reportType and followerId are sent along with the current user's id; remark is not put
		// in the request.
		params.put("userId", MyApplication.getInstance().getUserView().getUserId());
		APIClient.post("/relationship/modifyReportList.dx", params, CommonResponse.class, callBack);
	}

	/**
	 * 获取自动回复
	 * 
	 * @param callBack
	 */
	public void getAutoReply(NetWorkCallBack callBack) {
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
		APIClient.post("/user/getUserByDeviceId.dx", params, GetUserByDeviceIdResponse.class, callBack);
	}

	/**
	 * 获取所有话题
	 * 
	 * @param callBack
	 */
	public static void getAllTopic(NetWorkCallBack callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		APIClient.post("/topic/getAllTopic.dx", params, GetTopicListNewResponse.class, callBack);
	}

	/**
	 * 更新动态创建时间
	 * 
	 * @param callBack
	 */
	public static void updateDynamicCreateTime(NetWorkCallBack callBack) {
		APIClient.post("/user/updateDynamicCreateTime.dx", null, BaseResponse.class, callBack);
	}

	/**
	 * @param userId
	 *            女性用户id
	 * @param callBack
	 */
	public static void triggerPlus(long userId, NetWorkCallBack callBack) {

		Map<String, Object> params = new HashMap<String, Object>();
		// The female user's id is sent under the key "femaleId".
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
		// The caller builds the whole parameter map; nothing is added here.
		APIClient.post("/plugin/beautifulDate/sendMaterialMsg.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 女神身份认证
	 * 
	 * @param callBack
	 */
	public static void videoCertifyRecord(NetWorkCallBack callBack) {
		APIClient.post("/gift/videoCertifyRecord.dx", new HashMap<String, Object>(),
				VideoCertifyRecordResponse.class, callBack);
	}

	/**
	 * 获取泡妞宝典的倒计时
	 * 
	 * @param callBack
	 */
	public static void getCountdown(NetWorkCallBack callBack) {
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
		// activeTime is sent as a long under the same name.
		params.put("activeTime", activeTime);
		APIClient.post("/plugin/beautifulDate/getNewDateCount.dx", params, GetNewDateCountResponse.class, callBack);
	}

	/**
	 * 赏女神专区--主题
	 * 
	 * @param callBack
	 */
	public static void getRewardTheme(NetWorkCallBack callBack) {
		APIClient.post("/plugin/hiGirl/getCategory.dx", new HashMap<String, Object>(), RewardThemeResponse.class,
				callBack);
	}

	/**
	 * 赏女神专区--列表
	 * 
	 * @param callBack
	 */
	public static void getRewardList(NetWorkCallBack callBack) {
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
		// type selects which gift list the server returns.
		params.put("type", type);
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
		// type is sent as a string while contentId and giftId pass through as given.
		params.put("type", String.valueOf(type));
		params.put("giftId", giftId);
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
		// A lastTime of 0 means the first page, so the key is left out entirely rather than sent
		// as 0.
		if (lastTime != 0) {
			params.put("lastTime", lastTime);
		}
		APIClient.post("/plugin/hiGirl/getHiGirled.dx", params, GetMyRewardsResponse.class, callBack);
	}

	public static GetMyRewardsResponse getMyRewardsImme(long lastTime) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lastTime", lastTime);
		// Unlike getMyRewards, this always sends lastTime, including 0.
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
		// The comment argument is sent under the key "taskId", not "comment".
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
		// params is posted unchanged.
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
		// Null or empty filter lists are left out of the request, so the server applies no filter
		// for that field. Only page is always sent.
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
		// Unlike getOnLineList, the list is put in the map as is under "userIds".
		params.put("userIds", userVipIds);
		APIClient.post("/user/getUserVipMark.dx", params, VipMarkResponse.class, callBack);
	}

	/**
	 * 获取我的闺蜜列表
	 * 
	 * @param callBack
	 */
	public static void getMyConfidante(final NetWorkCallBack callBack) {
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
		// The argument is one string sent under the singular key "invitationUserId".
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
		// Payment parameters are built by the caller and passed through unchanged.
		APIClient.post("/pay/alipaySign.dx", params, AlipaySignResponse.class, callBack);
	}

	/**
	 * 支付宝签约的接口
	 *
	 * @param params
	 * @param callBack
	 */
	public static void alipayWithHold(Map<String, Object> params, NetWorkCallBack callBack) {
		// Passed through unchanged, like alipaySign.
		APIClient.post("/pay/alipayWithHold.dx", params, AlipayWithHoldResponse.class, callBack);
	}

	/**
	 * 获取支付宝免密支付相关信息
	 *
	 * @param params
	 * @param callBack
	 */
	public static void getMyAlipaySign(Map<String, Object> params, NetWorkCallBack callBack) {
		APIClient.post("/space/getMyAlipaySign.dx", params, GetMyAlipaySignResponse.class, callBack);
	}

	/**
	 * 从缓存池中拉取离线消息的接口
	 *
	 * @param params
	 * @param callBack
	 */
	public static void getOfflineMsg(Map<String, Object> params, NetWorkCallBack callBack) {
		// Poll parameters are supplied by the caller.
		APIClient.post("/msg/getOffLineMsgPoll.dx", params, GetOfflineMsgResponse.class, callBack);
	}

	/**
	 * 把缓存池中的离线消息集合 set
	 *
	 * @param params
	 * @param callBack
	 */
	public static void setOfflineMsg(Map<String, Object> params, NetWorkCallBack callBack) {
		// Pairs with getOfflineMsg, writing back to the same poll.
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
		// The null check covers calls made before the application instance exists; in that case
		// the message is reported as not online ("0").
		if (MyApplication.getInstance() != null && MyApplication.getInstance().foreground) {
			// app活跃状态
			params.put("isOnline", "1");
		} else {
			params.put("isOnline", "0");
		}

		// sType must not be null, because equals is called on it directly and a null would throw
		// before anything is posted. Only the stage "R" is counted and logged.
		if (sType.equals("R")) {

			// The counter is static, so it covers every "R" log call since the class was loaded,
			// across all callers.
			instanceCounter++;
			String format = "API_1  调用|%s|%s|%d";
			// Each log line carries the raw millisecond time, the same moment as "yyyy-MM-dd
			// HH:mm:ss:SSS", and the running count, e.g. "API_1  调用|1700000000000|...|3".
			LogUtil.d("NetworkDataApi",
					String.format(format, System.currentTimeMillis() + "",
							new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())),
							instanceCounter));
		}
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
		// The id list is flattened by StringUtil.listToString into a single "ids" value instead of
		// being sent as a list.
		params.put("ids", StringUtil.listToString(userIds));

		APIClient.post("/envGirl/onlineList.dx", params, GetOnlineResponse.class, callBack);
	}

	/**
	 * 获取系统设置相关信息
	 * 
	 * @param callBack
	 */
	public static void getSystemSetting(NetWorkCallBack callBack) {
		APIClient.post("/system/getSetting.dx", null, GetSystemSettingResponse.class, callBack);
	}

	public static void getCityWideFilterParam(NetWorkCallBack callBack) {
		APIClient.post("/person/getFilterParam.dx", null, GetFilterParamResponse.class, callBack);
	}

	public static void searchUser(Map<String, Object> params, NetWorkCallBack callBack) {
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
		params.put("hail", hail);
		// interestId and lookUserId are sent as numbers, hail as given.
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
		// The invite type goes under the key "type".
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
		// The followed user's id is sent as "lookUserId"; the same call both follows and
		// unfollows.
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
		// type is 1 for personal data and 2 for interests; sex is sent as an int.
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
		params.put("interestIds", interestIds);
		// fromPage is 1, 2 or 3, as listed above, telling the server which screen made the change.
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
		// The request object is the body, as in registerV4.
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
		// topicId travels under the key "type" and as a string.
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
		Map<String, Object> params = new HashMap<String, Object>();
		// Every value here is sent as a string, not a number; getDynamicListByTopicImme uses the
		// same keys and formats.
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
		// The result stays null if building or posting the request throws. Callers must handle a
		// null return, because the exception is only printed.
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
		// topicId is sent as a string, matching the other topic endpoints.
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
		// Same string encoding as getDynamicListByTopic, without sort.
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
		// The argument is sent as "invitationCode" with no conversion, unlike userInvite.
		params.put("invitationCode", addInvitation);
		APIClient.post("/confidante/addInvitation.dx", params, BaseResponse.class, callBack);
	}

	/**
	 * 获取我的闺蜜关系
	 * 
	 * @param callBack
	 */
	public static void getMyInvitationStatus(NetWorkCallBack callBack) {
		APIClient.post("/confidante/getMyInvitationStatus.dx", new HashMap<String, Object>(),
				InvitationStatusResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 我的新手任务
	 * 
	 * @param callBack
	 */
	public static void getNoviceTaskStatus(NetWorkCallBack callBack) {
		APIClient.post("/confidante/getNoviceTaskStatus.dx", new HashMap<String, Object>(),
				NewTaskStatusResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 闺蜜数量排行榜
	 * 
	 * @param callBack
	 */
	public static void getMyCountRanking(NetWorkCallBack callBack) {
		APIClient.post("/confidante/countRanking.dx", new HashMap<String, Object>(), GfCountRankResponse.class,
				callBack);
	}

	/**
	 * 闺蜜页面 增值收益榜
	 * 
	 * @param callBack
	 */
	public static void getMyGoldRanking(NetWorkCallBack callBack) {
		APIClient.post("/confidante/goldRanking.dx", new HashMap<String, Object>(), GfGoldRankResponse.class, callBack);
	}

	/**
	 * 闺蜜页面 活跃度排行榜
	 * 
	 * @param callBack
	 */
	public static void getActiveRanking(NetWorkCallBack callBack) {
		APIClient.post("/confidante/activeRanking.dx", new HashMap<String, Object>(), GfActiveRankResponse.class,
				callBack);
	}

	/**
	 * 闺蜜页面 魅力值排行榜
	 * 
	 * @param callBack
	 */
	public static void getMyCharmRanking(NetWorkCallBack callBack) {
		APIClient.post("/confidante/charmRanking.dx", new HashMap<String, Object>(), GfCharmRankResponse.class,
				callBack);
	}

	/**
	 * 获取闺蜜活跃度
	 * 
	 * @param callBack
	 */
	public static void getActive(NetWorkCallBack callBack) {
		APIClient.post("/confidante/getActive.dx", new HashMap<String, Object>(), GfActiveResponse.class, callBack);
	}

	/**
	 * 获取魅力值
	 * 
	 * @param callBack
	 */
	public static void getCharm(NetWorkCallBack callBack) {
		APIClient.post("/confidante/getMyCharm.dx", new HashMap<String, Object>(), GfCharmResponse.class, callBack);
	}


}
