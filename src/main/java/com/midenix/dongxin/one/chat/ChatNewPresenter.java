/*
 * Drives a one-to-one chat screen. It loads stored messages for a contact, sends text and media
 * messages, and reacts to server replies by updating local storage and the screen. The screen is
 * held through a weak reference, so every UI call first checks that it is still there. getMsgs or
 * setInBox must set inboxBean before any send, relation lookup or online check, because all of
 * those read it. Each outgoing message is registered in pendingMessages under a client sequence
 * number. handleSendResult later takes it out by that number, writes it to the database and tells
 * the screen.
 */
package com.midenix.dongxin.one.chat;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.model.request.SendMsgRequestNew;
import com.midenix.dongxin.model.response.IsOnlineResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.presenter.Presenter;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.GiftStateManager;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Network replies arrive through the inherited onSuccess, onStart and onFailure callbacks. The
 * request path string selects the branch that handles each one.
 */
public class ChatNewPresenter extends Presenter {

	/**
	 * Holds the last list that MessageLoadTask delivered to a still-attached screen.
	 */
	private List<MessageBean> messages;
	/**
	 * A weak reference lets the activity be collected while a request or task is still running.
	 * detachView sets it to null.
	 */
	private WeakReference<OneChatNewActivity> activityRef = null;

	public ChatNewPresenter(OneChatNewActivity activity) {
		this.activityRef = new WeakReference(activity);
	}

	/**
	 * Returns null after detachView or once the activity has been collected, so every caller must
	 * null-check the result.
	 */
	private OneChatNewActivity getActivity() {

		if (activityRef == null) {
			return null;
		}
		OneChatNewActivity activity = activityRef.get();

		return activity;
	}

	/**
	 * A null inbox still replaces the stored one and clears inboxBean, but it starts no load.
	 */
	public void getMsgs(MessageInboxBean inboxBean) {
		this.inboxBean = inboxBean;
		if(inboxBean != null) {
			userId = this.inboxBean.getUserId();
			new MessageLoadTask().execute();
		}
	}
	/**
	 * The check runs in the map step, after observeOn, so it and the final callback both run on
	 * the main thread. A true result sends at once; false routes to gotoPay.
	 */
	public void sendMessageWithCheck(final MessageBean messageBean){
		Observable.just("")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<String, Boolean>(){
					@Override
					public Boolean call(String s) {
						boolean isCallApi = true;
						// Only male users without VIP reach the relation lookup. Here it just logs
						// when exactly one free message is left.
						if(ToolsUtil.isMan() && !ToolsUtil.isVip()){//男性非vip处理
							RelationBean relationBean = RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
							if(relationBean != null && relationBean.getFreeCount() > 0){
								if(relationBean.getFreeCount() == 1) {
									LogUtil.i("intoZreoStrategy", "cause of freecount = " + relationBean.getFreeCount() +" , so trigger");

								}
							}
						}
						return isCallApi;
					}
				})
				.doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						com.dalmerel.common.utils.LogUtil.i(TAG, "call: doOnError " + throwable);

					}
				}).subscribe(new Action1<Boolean>() {
			@Override
			public void call(Boolean isCallSucc) {
				if(isCallSucc) {
					sendMesssageImme(messageBean);
				}else{
					gotoPay();
				}
			}
		});
	}

	/**
	 * Reloading is the same as the first load: it re-reads the page from the database.
	 */
	public void refresh(MessageInboxBean inboxBean) {
		getMsgs(inboxBean);
	}

	/**
	 * Shared by nearly every method here, and dereferenced without a null check.
	 */
	MessageInboxBean inboxBean;

	/**
	 * Inserts the local notice at most once per pair of users, and only when the relation source
	 * is 70 and the user is male. It shows the intercept dialog whenever the screen is attached,
	 * whether or not the notice was inserted.
	 */
	public void gotoPay() {
		if(activityRef != null) {

			if(isFromPaidSource() && ToolsUtil.isMan() && !SharePreferenceUtil
					.getBoolean("KEY_IS_INSERTED" + UserPreference.getUserId() + inboxBean.getUserId() , false)){
				// Writes the notice 500 ms later as if the peer had sent it to the current user,
				// then sets the flag so it is never inserted again.
				UIUtils.postDelayed(new Runnable() {
					@Override
					public void run() {
						MessageBean messageBean = new MessageBean();
						messageBean.setMsgId("" + System.currentTimeMillis());
						messageBean.setSendId(inboxBean.getUserId());
						messageBean.setReceiveId(UserPreference.getUserId());
						messageBean.setNickName(inboxBean.getNickName());
						messageBean.setAvatar(inboxBean.getReceiveIcon());
						messageBean.setContent("偶遇时光结束啦，对她感兴趣吗？开通VIP无限制次数和美女聊天吧！<font color='#e2373d'>立即开通</font>");
						messageBean.syncSendTime(System.currentTimeMillis());
						messageBean.setTypeId("15002");
						MessageDao.insertMsg(messageBean);
						SharePreferenceUtil.saveBoolean("KEY_IS_INSERTED" + UserPreference.getUserId() + inboxBean.getUserId(), true);
					}
				}, 500);
			}
			if (getActivity() != null){
				getActivity().showInterceptDialog();

			}
		}
	}

	public void checkVIP() {
		NetworkDataApi.isVIP(ChatNewPresenter.this);
	}

	/**
	 * An empty id skips the call. A non-numeric id makes Long.parseLong throw
	 * NumberFormatException.
	 */
	public void triggerPlus(String toId){
		if(!StringUtils.isEmpty(toId)){
			NetworkDataApi.triggerPlus(Long.parseLong(toId), this);
		}
	}

	/**
	 * Reads the database on a background thread and hands the list to the screen on the main
	 * thread.
	 */
	final class MessageLoadTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			List<MessageBean> beanList = MessageDao.getMsgByPage(inboxBean.getUserId(), 0, 0);
			// Fills the relation cache that getRelation and the source checks read.
			relation = RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
			if(beanList != null && !beanList.isEmpty()){
				// Cleared before each scan so that held-back messages from an earlier load are not
				// kept twice.
				delayMsgs.clear();
				for(int i = 0; i < beanList.size(); i++){
					MessageBean messageBean = beanList.get(i);
					// Only incoming messages that carry a positive delayTime can be held back.
					if(messageBean.getReceiveId().equals(UserPreference.getUserId())
							&& messageBean.getExtObject() != null && messageBean.getExtObject().delayTime > 0){
						// Age in whole seconds. Example: a message sent 5000 ms ago with delayTime
						// 10 gives delay 5, and 5 <= 10, so it moves to delayMsgs instead of being
						// shown.
						int delay = (int) ((System.currentTimeMillis()-messageBean.getSendTime())/1000);
						LogUtil.i(TAG, "delay = "+delay+" bean.getExtObject().delayTime = "+messageBean.getExtObject().delayTime);
						if(delay <= messageBean.getExtObject().delayTime){
							delayMsgs.add(messageBean);
							beanList.remove(i);
							// Steps back so that the element which slid into slot i after removal
							// is not skipped.
							i--;
						}
					}
				}
			}
			return beanList;
		}

		@Override
		protected void onPostExecute(Object o) {
			List<MessageBean> inMsgBeans = (List<MessageBean>) o;
			// When the screen is gone, the loaded list is dropped and messages keeps its old
			// value.
			if (getActivity() == null) {
				return;
			}
			messages = inMsgBeans;
			getActivity().onGetMsgBack(inMsgBeans);

		}

	}

	/**
	 * getRelation never returns null, so the null test always passes. The result depends only on
	 * whether the source code is one of the listed values.
	 */
	public boolean chatByMeetOrSmwd(){
		return getRelation() !=null && (getRelation().getSource() == 70
				|| getRelation().getSource() == 501
				|| getRelation().getSource() == 502
				|| getRelation().getSource() == 503
				|| getRelation().getSource() == 504
				|| getRelation().getSource() == 14
				|| getRelation().getSource() == 15
				|| getRelation().getSource() == 16
				|| getRelation().getSource() == 17
				|| getRelation().getSource() == 18
				|| getRelation().getSource() == 19
				|| getRelation().getSource() == 20
				|| getRelation().getSource() == 21);
	}
	public boolean chatByBeautyDating(){
		return getRelation() !=null && (getRelation().getSource() == 530);
	}
	/**
	 * The image URL travels only inside the JSON ext string, and content stays unset. Any
	 * exception while building the message is logged and the send is dropped.
	 */
	public void sendPicMsg(String img, String typeId) {
		try {
			final MessageBean messageBean = new MessageBean();
			messageBean.setMediaType(MediaType.IMAGE);
			messageBean.setTypeId(typeId);
			MessageExt messageExt = new MessageExt();
			messageExt.setUrl(img);
			messageBean.setExt(JSON.toJSONString(messageExt));
			sendMessageWithCheck(messageBean);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send msg error");
		}

	}

	/**
	 * Duration and URL go into the ext JSON. The media id sits on the bean itself and is passed
	 * separately when the request is sent.
	 */
	public void sendAudio(int time, String audioURI, String typeId, String audioMediaID){

		try {
			final MessageBean messageBean = new MessageBean();
			messageBean.setMediaType(MediaType.AUDIO);
			messageBean.mediaId = audioMediaID;
			messageBean.setTypeId(typeId);
			MessageExt messageExt = new MessageExt();
			messageExt.setUrl(audioURI);
			messageExt.setTime(time);
			messageBean.setExt(JSON.toJSONString(messageExt));
			sendMessageWithCheck(messageBean);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send msg error");
		}
	}

	public void sendVideo(String thumbNail, String oUrl, long duration, int width, int height,
						  String oTypeId) {
		String typeId = oTypeId;
		if(isFromPaidSource() && ToolsUtil.isMan()){
		}
		try {
			final MessageBean messageBean = new MessageBean();
			messageBean.setMediaType(MediaType.VIDEO);
			messageBean.setTypeId(typeId);
			MessageExt messageExt = new MessageExt();
			messageExt.setUrl(oUrl);
			messageExt.setThumbnail(thumbNail);
			// A long duration is narrowed to int here, so values above Integer.MAX_VALUE wrap.
			messageExt.setTime((int) duration);
			messageExt.setWidth(width);
			messageExt.setHeight(height);
			messageBean.setExt(JSON.toJSONString(messageExt));
			sendMessageWithCheck(messageBean);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send video msg error", e);
		}

	}

	/**
	 * Two guards come before anything is sent: a blacklisted peer, and the static sendMsgCount
	 * going above 1. Otherwise the message gets its ids, sender, receiver and status, is
	 * registered as pending, and is then sent down the media path or the text path.
	 */
	public void sendMesssageImme(final MessageBean messageBean) {
		if (relationShipStatus != null && relationShipStatus.getIsBlackList() == 1) { //对方是否是已拉黑
			UIUtils.showToast("你已屏蔽对方，不能发送");
		} else if (OneChatNewActivity.sendMsgCount > 1) {
			UIUtils.showToast("群发次数已用完");
		} else {
			Observable
					.just(messageBean)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.map(new Func1<MessageBean, MessageBean>() {
						@Override
						public MessageBean call(MessageBean messageBean) {
							LogUtil.i(TAG, "insert msg into db start");
							// The temporary id is the current time in milliseconds.
							// handleSendResult replaces it when the server returns an id.
							messageBean.setMsgId(String.valueOf(System.currentTimeMillis()));
							messageBean.setReceiveId(inboxBean.getUserId());
							messageBean.setSendId(UserPreference.getUserId());
							messageBean.setMsgStatus(1);
							// A send time the caller already set is kept; only an unset time is
							// filled in.
							if (messageBean.getSendTime() < 1) {
								messageBean.syncSendTime(System.currentTimeMillis());
							}
							messageBean.setNickName(inboxBean.getNickName());
							messageBean.setAvatar(inboxBean.getReceiveIcon());
							messageBean.setIsCreateByMyself(true);
							// The sequence number is the key the server echoes back.
							// handleSendResult uses it to find this exact bean again.
							messageBean.setClientMsgId(clientMsgSeq++);
							// The entry is removed only in the success branch of handleSendResult.
							// Error replies and the missing-ext return below leave it in the map.
							pendingMessages.put(messageBean.getClientMsgId(), messageBean);

							return messageBean;
						}
					})
					.doOnError(new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							com.dalmerel.common.utils.LogUtil.e(TAG, "sendMesssageImme ERROR: ");
							if (throwable != null) {
								throwable.printStackTrace();
							}
						}
					}).subscribe(new Action1<MessageBean>() {
				@Override
				public void call(MessageBean messageBean) {
					if (OneChatNewActivity.sendAllCount >= 0 && getActivity() != null) {
						DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager());
					}
					messageBean.setMsgStatus(1);

					if (messageBean.getMediaType() != null && messageBean.getMediaType() != MediaType.NONE) {
						MessageExt messageExt = messageBean.getExtObject();
						// If the ext JSON cannot be parsed back, the send stops after a toast, and
						// the progress dialog shown above stays open.
						if (messageExt == null) {
							UIUtils.showToast("解析文件异常");
							return;
						}
						List<String> images = new ArrayList<>();
						int width = messageExt.getWidth();
						int height = messageExt.getHeight();
						int time = messageExt.getTime();

						// Thumbnail goes first, then the URL. A video gives [thumb, url], while an
						// image or audio message gives just [url].
						if (!StringUtils.isEmpty(messageExt.getThumbnail())) {
							images.add(messageExt.getThumbnail());
						}
						if (!StringUtils.isEmpty(messageExt.getUrl())) {
							images.add(messageExt.getUrl());
						}

						NetworkDataApi.sendMessage(messageBean.getMediaType(),
								inboxBean.getUserId(), messageBean.getTypeId(),
								messageBean.getClientMsgId(), messageBean.getContent(),
								width, height, time, images, messageBean.mediaId, ChatNewPresenter.this);

					} else {
						// Plain text skips the media upload path and carries answer-type fields
						// that media messages do not.
						SendMsgRequestNew request = new SendMsgRequestNew();
						request.setReceiveId(messageBean.getReceiveId());
						request.setMessage(messageBean.getContent());
						request.setClientMsgId(messageBean.getClientMsgId());
						request.setTypeId(messageBean.getTypeId());
						request.setAnswerType(messageBean.getAnswerType());
						request.setAnswerTypeStr(messageBean.getAnswerTypeStr());
						NetworkDataApi.sendMessage(request, ChatNewPresenter.this);
					}
				}
			});
		}
	}

	@Override
	public boolean onSuccess(String request, BaseResponse baseResponse) {
		super.onSuccess(request, baseResponse);
		// The two single-message send paths share handling. The bulk path also closes the progress
		// dialog and shows the server error before handling the result.
		if (request == "/msg/sendMessageV3.dx" || request.equals("/msg/sendNoUploadMsg.dx")) {
			if (getActivity() != null) {
				getActivity().onSendMessageCallbackBeforProcess();
			}
			handleSendResult((SendMsgResponse) baseResponse);
		} else if (request == "/v2/sendMsgs.dx") {
			DialogUtils.closeProgressFragment();
			if (baseResponse.getErrorCode() != 0) {
				UIUtils.showToast(baseResponse.getErrorMsg());
			} else {
				if (getActivity() != null) {
					getActivity().onSendMessageCallbackBeforProcess();
				}
			}
			handleSendResult((SendMsgResponse) baseResponse);
		} else if (request == "/pay/vipStatus.dx") {
			// Status 1 marks the user as VIP locally and raises a level of zero or below to 1; any
			// other status clears the flag.
			if (baseResponse.getStatus() == 1) {
				UserPreference.saveUserVip(UserPreference.getUserId(), 1);
				if (MyApplication.getInstance().getUser_2().getVipLevel() <= 0) {
					MyApplication.getInstance().getUser_2().setVipLevel(1);
				}
			} else {
				UserPreference.saveUserVip(UserPreference.getUserId(), 0);
			}
		} else if (request == "/user/isOnline.dx") {
			if (baseResponse.isSuccessful()) {
				// Only a successful reply updates the flag. The gift icon is shown when the peer
				// is online and never hidden here.
				online = ((IsOnlineResponse) baseResponse).getIsOnline() == 1;
				if(online){
					if(getActivity() != null) {
						getActivity().showGiftIcon(0);
					}
				}
			}

		} else if("/strategy/triggerPlus.dx".equals(request)){
			LogUtil.i("triggerPlus", "isSuccessful = " + baseResponse.isSuccessful());
			String userId = MyApplication.getInstance().getUserView().getUserId();
			// Appends the peer id and a comma whether or not the call succeeded, so the stored
			// text grows like "" → "20," → "20,30,". A repeated trigger for the same peer appends
			// its id again.
			SharePreferenceUtil.saveString(userId + "TRIGGER_PLUS_USERS",
					SharePreferenceUtil.getString(userId + "TRIGGER_PLUS_USERS","") + inboxBean.getUserId() + ",");
		}
		// Returns true for every path, handled or not.
		return true;
	}

	public boolean isOnline() {
		return online;
	}

	/**
	 * True only when the relation source is exactly 70.
	 */
	private boolean isFromPaidSource() {
		return getRelation() != null &&
				(getRelation().getSource() == 70);
	}

	/**
	 * Incoming messages that are still inside their delay window, filled by MessageLoadTask. They
	 * are kept out of the list given to onGetMsgBack.
	 */
	public List<MessageBean> delayMsgs = new ArrayList<>();

	@Override
	public boolean onStart(String request) {
		return super.onStart(request);
	}

	@Override
	public boolean onFailure(String request, HttpException e) {
		// Only the two send paths react to failure. Every other request fails silently, and the
		// pending entry stays in the map.
		if (request == "/msg/sendMessageV3.dx") {
			UIUtils.showToast("服务异常");
			if (getActivity() != null) {
				getActivity().onSendMessageCallbackBeforProcess();
			}
		} else if (request == "/v2/sendMsgs.dx") {
			UIUtils.showToast("发送失败");
			DialogUtils.closeProgressFragment();
		}
		return true;
	}

	/**
	 * Written from the network callback and read through isOnline, possibly on another thread.
	 */
	volatile boolean online;

	/**
	 * Filled in the send chain and emptied on a pool thread, so it needs a concurrent map.
	 */
	Map<Integer, MessageBean> pendingMessages = new ConcurrentHashMap();//待发送成功的消息队列

	volatile int clientMsgSeq = 1;  //客户端消息序列号


	/**
	 * A non-zero error code only shows a toast. Otherwise the status selects the action, and the
	 * default case stores the sent message off the main thread.
	 */
	private void handleSendResult(final SendMsgResponse response) {
		LogUtil.i(TAG, "status = " + response.getStatus() + " Msg = " + response.getMsg());
		if (response.getErrorCode() != 0) {
			UIUtils.showToast(response.getErrorMsg());
			return;
		}
		switch (response.getStatus()) {
			// The server signals that payment is required. Local pay and VIP state are cleared
			// before the screen is asked to show the pay prompt.
			case -71: {

				SharePreferenceUtil.savePayStatus(0);
				UserPreference.saveUserVip(UserPreference.getUserId(), 0);
				if (activityRef != null && getActivity() != null) {
					getActivity().needToPay();
				}
				break;
			}
			case -72:
				break;
			case -2001:
				UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
				break;
			case -2004:
				UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
				break;
			case -2003:
				UIUtils.showToast("对方已举报你，发消息失败");
				break;
			default: {
				// Runs on the long pool thread because it writes relation and message rows. Only
				// the final screen callback is posted back to the main thread.
				ThreadManager.getLongPool().execute(new Runnable() {
					@Override
					public void run() {
						if (response.getErrorCode() == 0) {
							if (OneChatNewActivity.sendAllCount >= 0) {
								if (OneChatNewActivity.sendMsgCount == 0) {
									Utils.saveSendAllMsgCount();
								}
								OneChatUtils.insertAllMsgs((OneSendAllMsgResponse) response);
							}
							// Stores the relation the server returned, so later getRelation calls
							// after refreshRelation see the updated state.
							RelationDao.save(UIUtils.getContext(), inboxBean.getUserId(), response.getRelation());
							// Null when the echoed id is unknown or was already handled. Then no
							// message is stored, but the screen is still told the send succeeded.
							MessageBean message = pendingMessages.remove(response.getClientMsgId());
							if (message != null) {
								deleteSupersededMessages(message);

								//更新整条信息
								if (!StringUtils.isEmpty(response.getMsgId())) {
									// The server id and time replace the local millisecond values
									// only when the server supplied them.
									message.setMsgId(response.getMsgId());
								}
								if (response.getSendTime() > 0) {
									message.setSendTime(response.getSendTime());
								}
								//写入本地DB
								if (OneChatNewActivity.sendAllCount >= 0) {
									MessageDao.insertMsg(message, true, false);
								} else {
									MessageDao.insertMsg(message);
								}
								GiftStateManager.update(message.getReceiveId(), false);
							}

							UIUtils.post(new Runnable() {
								@Override
								public void run() {
									if (getActivity() != null) {
										getActivity().onSendMessageSuccess();
									}
								}
							});
						}
					}
				});
				break;
			}
		}
	}

	/**
	 * Removes the message this one replaces, chosen by the view style configured for the source
	 * type. Styles 503 and 504 also delete the receiver's messages of types 60203 and 60607. The
	 * other listed styles delete only the source message, and any other style deletes nothing. Any
	 * exception is printed and reported as false.
	 */
	private static boolean deleteSupersededMessages(MessageBean messageBean) {
		try {
			if (!StringUtils.isEmpty(messageBean.getSourceTypeId())) {
				ConfigMessage_MessageType sourceType = ConfigMessageUtil.MessageType(messageBean.getSourceTypeId());
				if (!StringUtils.isEmpty(sourceType.getTypeId())) {
					switch (sourceType.getViewStyle()) {
						case "503":
						case "504":
							MessageDao.delete(messageBean.getReceiveId(), "60203");
							MessageDao.delete(messageBean.getReceiveId(), "60607");
							break;
						case "500":
						case "501":
						case "703":
						case "711":
						case "502":
							break;
						default:
							return false;
					}
					MessageDao.deleteByMsgId(messageBean.getSourceMsgid(), true);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads inboxBean without a null check, so setInBox or getMsgs must have run first.
	 */
	public void checkOnlineState() {
		NetworkDataApi.isOnline(inboxBean.getUserId(), this);
	}

	/**
	 * Sets the contact without loading any messages, unlike getMsgs.
	 */
	public void setInBox(MessageInboxBean messageInboxBean) {
		this.inboxBean = messageInboxBean;
	}

	/**
	 * After this call getActivity returns null, so later callbacks and tasks skip all screen
	 * updates.
	 */
	public void detachView() {
		if (activityRef != null) {
			activityRef.clear();
			activityRef = null;
		}
	}

	/**
	 * Loads the relation lazily and never returns null. When no row exists, an empty RelationBean
	 * is cached, so later database rows are not seen until refreshRelation or MessageLoadTask
	 * reloads it.
	 */
	public RelationBean getRelation() {
		if (relation == null) {
			relation = RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
			if (relation == null) {
				relation = new RelationBean();
			}
		}
		return relation;
	}

	/**
	 * Re-reads in the background. A null result clears the cache, and the next getRelation queries
	 * again.
	 */
	public void refreshRelation(){
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				relation = RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
			}
		});
	}

	/**
	 * The stored status feeds the blacklist check in sendMesssageImme. Until it is set, that check
	 * is skipped.
	 */
	public void setmRelationShipAJP(RelationShipStatusResponse relation) {
		this.relationShipStatus = relation;
	}

	private RelationShipStatusResponse relationShipStatus;
	private RelationBean relation;
	private String userId;

	/**
	 * Builds a local recall notice of type 10006 from the recalled message. It keeps that
	 * message's users, avatar, nickname, time and sex, and gets a fresh random id so it cannot
	 * collide with the original.
	 */
	public Chat getChat(MessageBean oldMessage) {
		Chat chat = new Chat();
		chat.setFrom(oldMessage.getSendId());
		chat.setToUser(oldMessage.getReceiveId());
		chat.setIcon(oldMessage.getAvatar());
		chat.setType("10006");
		chat.setNickname(oldMessage.getNickName());
		chat.setcTime(oldMessage.getSendTime());
		chat.setMsg("对方撤回了一条消息");
		chat.setSex(oldMessage.getSex());
		chat.setMsgId(UUID.randomUUID().toString());
		return chat;
	}

	/**
	 * The red packet state is refreshed after both success and failure, so the view re-reads it
	 * either way.
	 */
	public void getRedPacket(final OneRedPacketStatus model) {
		NetworkDataApi.getInstance().openRedPacket(model.packetId,
				model.step, new DefaultCallBack() {
					@Override
					public boolean onSuccess(String apiName, Object response) {
						ChatUtils.updateRedStatusChanged(model);
						return super.onSuccess(apiName, response);
					}

					@Override
					public boolean onFailure(String apiName, HttpException e) {
						ChatUtils.updateRedStatusChanged(model);
						return super.onFailure(apiName, e);
					}
				});

	}

	/**
	 * Only userId and content are passed on, with the third argument fixed to true.
	 */
	public void refreshContacts(String userId, String content, boolean isUnReadZero) {
		ContactsDao.updateContent(userId, content, true);
	}

	public void getAttentionStatus() {
	}

}
