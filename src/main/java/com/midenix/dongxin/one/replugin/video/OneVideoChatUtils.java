/*
 * Drives one-to-one video calls that run in a separate RePlugin plugin activity. openVideoChat
 * checks camera and microphone permission. It then gates male users on VIP status or a payment
 * flag and on coin balance, and other users on video-skill certification. startVideoChatAfterAuth
 * asks the server whether the other party can be reached, and goVideoChat launches the plugin
 * screen. Incoming calls arrive through videoCallComming. Call details travel to the plugin as
 * JSON of VideoProtocol and come back as JSON for status letters and the evaluation dialog. The
 * static calling and showRecommend flags, Constants.phoneShow and VoiceUtil.callStatus form the
 * state shared across these calls.
 */
package com.midenix.dongxin.one.replugin.video;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.qihoo360.replugin.RePlugin;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.chat.gift.OneGiftGiveResponse;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.conversation.OneEvaluateBean;
import com.midenix.dongxin.one.myspace.identity.OneIdentityDialog;
import com.midenix.dongxin.one.myspace.identity.OneSkillActivity;
import com.midenix.dongxin.one.online.OneUserAuthResonse;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;

/**
 * video call utils
 *
 *
 */
public class OneVideoChatUtils {

    // video call is dailling or not
    public static boolean calling = false;

    /**
     * Set by showEvaluateDialog: true only when the local user's sex in the call data is 0.
     */
    public static boolean showRecommend = false;

    /**
     * Does nothing when either the user id or the nickname is empty, so callers get no feedback in
     * that case.
     */
    public static void openVideoChat(final Activity activity, final String otherUserID,
                                     final String otherIcon, final String otherNickName) {

        if (!StringUtil.isEmpty(otherUserID) && !StringUtil.isEmpty(otherNickName)) {
            String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            // Both microphone and camera must already be granted; otherwise the else branch
            // requests them and retries through a callback.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Stores this call's source code and target user in the shared Constants before
                // any branch below runs.
                Constants.payFrom = 13;
                Constants.payId = otherUserID;

                // Every branch below clears this flag again, and startVideoChatAfterAuth clears it
                // in both of its callbacks.
                calling = true;
                if (ToolsUtil.isMan()) {
                    calling = false;
                    // A male caller reaches the confirmation dialog only if he is VIP or
                    // IS_SHOW_ALIPAY is nonzero; otherwise a judge dialog of type 1 is shown.
                    if (ToolsUtil.isVip() || Constants.IS_SHOW_ALIPAY != 0) {

                        OneVideoChatEnterDialog.show(activity, otherUserID, otherIcon, otherNickName, new OneVideoChatEnterDialog.OnSureListener() {
                            @Override
                            public void onSure() {
                                // The balance is fetched only after the user confirms, so the
                                // check reflects the balance at that moment.
                                NetworkDataApi.getInstance().getBalance(new DefaultCallBack() {
                                    @Override
                                    public boolean onSuccess(String requestUrl, Object result) {

                                        if (result instanceof OneBalanceResponse) {
                                            OneBalanceResponse resp = (OneBalanceResponse) result;

                                            // One minute's price is required, e.g. a balance of
                                            // 200 against the default price of 300 shows the type
                                            // 2 judge dialog, while 300 or more proceeds.
                                            if (resp.balance < OneVideoChatUtils.getVideoCoinCount()) {

                                                OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type", 2);
                                                dialog.setArguments(bundle);
                                                dialog.show(activity.getFragmentManager(), "");
                                            } else {
                                                OneVideoChatUtils.startVideoChatAfterAuth(activity, otherUserID, otherIcon, otherNickName);
                                            }
                                        }
                                        // Responses that are not an OneBalanceResponse fall
                                        // through here without any dialog or call.
                                        return super.onSuccess(requestUrl, result);
                                    }

                                    @Override
                                    public boolean onFailure(String requestUrl, HttpException ex) {
                                        return super.onFailure(requestUrl, ex);
                                    }
                                });
                            }
                        });
                    } else {
                        calling = false;
                        OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getFragmentManager(), "");
                    }

                } else {
                    calling = false;
                    // Callers who are not men need Constants.videoAuth. Without it they get an
                    // identity dialog whose confirm opens OneSkillActivity and whose cancel does
                    // nothing.
                    if (!Constants.videoAuth) {
                        // 未进行视频通话认证
                        OneIdentityDialog.showDialog(activity, new OneIdentityDialog.OnIdentityListener() {
                            @Override
                            public void identitySure() {
                                activity.startActivity(new Intent(activity, OneSkillActivity.class));
                            }

                            @Override
                            public void identityCancel() {

                            }
                        }, "心动大神您好", "还未认证视频技能\n请认证后再试");
                    } else {
                        calling = false;
                        startVideoChatAfterAuth(activity, otherUserID, otherIcon, otherNickName);
                    }
                }
            } else {
                // request permission
                ActivityCompat.requestPermissions(activity, permissions, 101);
                // The permission result is handled only when the activity is an OneBaseActivity.
                // For any other activity the request is made but nothing re-runs after the user
                // answers.
                if (activity instanceof OneBaseActivity) {
                    ((OneBaseActivity) activity).setCallback(new OneBaseActivity.PermissionCallback() {
                        @Override
                        public void onCallback(int requestCode, String[] permissions1, int[] grantResults) {
                            // The grant must cover exactly the two requested permissions, both
                            // granted, under request code 101.
                            if (requestCode == 101 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                                // Re-entering openVideoChat rechecks the permissions and then runs
                                // the normal gating from the start.
                                openVideoChat(activity, otherUserID, otherIcon, otherNickName);
                            } else {
                                UIUtils.showToast("权限未开启，请到手机系统设置中设置");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Package-private second stage, reached from openVideoChat either directly or after the
     * balance check.
     */
    static void startVideoChatAfterAuth(final Activity activity, final String otherUserID, final String otherIcon, final String otherNickName) {
        NetworkDataApi.getInstance().getUserAuth(otherUserID, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String requestUrl, Object result) {
                if (result instanceof OneUserAuthResonse) {
                    OneUserAuthResonse resp = (OneUserAuthResonse) result;
                    calling = false;
                    // The checks run in order: do-not-disturb (online 3), then busy (callStatus
                    // 2), then video capability. The first match shows a toast and stops.
                    if (resp.online == 3) {
                        UIUtils.showToast("对方设置语音勿扰，建议与对方约定好时间后再聊哦");
                        return true;
                    }
                    // 2 is the same value updateConversationState puts in VoiceUtil.callStatus
                    // while a call is shown.
                    if (resp.callStatus == 2) {
                        UIUtils.showToast("对方忙线中，建议您稍后再试");
                        return true;

                    }
                    // Only male callers need the callee to have authVideo; other callers go
                    // straight to goVideoChat.
                    if (ToolsUtil.isMan()) {
                        if (resp.authVideo) {
                            OneVideoChatUtils.goVideoChat(activity, otherUserID, otherIcon, otherNickName);
                        } else {
                            UIUtils.showToast("对方暂未开通视频功能，换个人再试试吧");
                            return true;
                        }
                    } else {
                        OneVideoChatUtils.goVideoChat(activity, otherUserID, otherIcon, otherNickName);
                    }
                }

                return true;
            }

            @Override
            public boolean onFailure(String requestUrl, HttpException ex) {
                UIUtils.showToast("发送视频通话失败");
                // The flag is cleared on failure too, so a failed request does not leave calling
                // set.
                calling = false;
                return super.onFailure(requestUrl, ex);
            }
        });
    }

    public static void goVideoChat(Activity activity, String otherUserID, String otherIcon, String otherNickName) {
        // phoneShow is true while a call screen is up (see updateConversationState), so a new
        // outgoing call is silently ignored then.
        if (!Constants.phoneShow) {
            // The id is callerId_calleeId. videoCallComming builds from_to on the receiving side,
            // so both ends get the same id, e.g. caller 12 and callee 34 give "12_34".
            String channelId = UserPreference.getUserId() + "_" + otherUserID;

            ToolsUtil.isAgoraInstall();

            VideoProtocol videoProtocol = new VideoProtocol();
            videoProtocol.mChannelID = channelId;
            videoProtocol.mUserID = UserPreference.getUserId();
            videoProtocol.otherUserID = otherUserID;
            videoProtocol.otherNickName = otherNickName;
            videoProtocol.otherIcon = otherIcon;
            // pageState 1 marks the outgoing path; videoCallComming uses 2 for incoming calls.
            videoProtocol.pageState = 1;
            videoProtocol.mySex = MyApplication.getInstance().getUserView().getSex();
            // otherSex is derived from the local gender: 1 when the current user is a man, 0
            // otherwise.
            videoProtocol.otherSex = ToolsUtil.isMan()?1:0;
            videoProtocol.coin = getVideoCoinCount();
            launchVideoChatActivity(videoProtocol);
        }
    }

    public static void videoCallComming(final Chat chat) {
        // The work is posted through UIUtils.post rather than run inline in the caller.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                // Incoming calls need the plugin package to be installed; without it only a toast
                // asks the caller to call back later.
                if (RePlugin.isPluginInstalled("com.dongxin.voicecall")) {
                    // The same phoneShow guard as goVideoChat drops an incoming call while another
                    // call screen is shown.
                    if (!Constants.phoneShow) {
                        OneVideoChatUtils.wakePhone();
                        VideoProtocol protocol = new VideoProtocol();
                        protocol.mChannelID = chat.getFrom() + "_" + chat.getToUser();
                        protocol.mUserID = chat.getToUser();
                        protocol.otherUserID = chat.getFrom();
                        protocol.otherNickName = chat.getNickname();
                        protocol.otherIcon = chat.getIcon();
                        protocol.pageState = 2;
                        protocol.coin = getVideoCoinCount();
                        protocol.mySex = MyApplication.getInstance().getUserView().getSex();
                        protocol.otherSex = chat.getSex();
                        // vipLevel is filled only for incoming calls; the outgoing protocol leaves
                        // it unset.
                        protocol.vipLevel = ToolsUtil.isVip() ? 1 : 0;
                        OneVideoChatUtils.launchVideoChatActivity(protocol);
                    }
                } else {
                    UIUtils.showToast("语音插件加载完毕后，记得回拨给我哦");
                }
            }
        });
    }

    // wake up phone
    public static void wakePhone() {
        PowerManager powerManager = (PowerManager) MyApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        // Nothing happens when the screen is already on.
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "WakeAndLock");
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; the lock also
            // carries a 10-second timeout.
            wakeLock.acquire(10000);
            wakeLock.release();
            KeyguardManager km = (KeyguardManager) MyApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = km.newKeyguardLock("unLock");
            // The keyguard is re-enabled and then disabled through a new lock, leaving the lock
            // screen dismissed so the call screen can be seen.
            keyguardLock.reenableKeyguard();
            keyguardLock.disableKeyguard();
        }
    }

    /**
     * Sends a local broadcast with video_status 1 and the hang-up sender's id to whatever receiver
     * is registered for this action.
     */
    public static void videoCallHangUp(Chat chat) {
        Intent intent = new Intent("com.dongxin.videocall");
        intent.putExtra("video_status", 1);
        intent.putExtra("hang_id", chat.getFrom());
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
    }

    /**
     * Status 2 reports a timeout hang-up and carries no user id.
     */
    public static void videoCallOutTimeHangUp() {
        Intent intent = new Intent("com.dongxin.videocall");
        intent.putExtra("video_status", 2);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
    }

    /**
     * The protocol is passed as a JSON string under "videoProtocol", so its fields must survive
     * fastjson serialization.
     */
    private static void launchVideoChatActivity(VideoProtocol protocol) {
        Intent intent = RePlugin.createIntent("com.dongxin.voicecall",
                "com.dongxin.voice1v1call.video.VideoChatViewActivity");

        intent.putExtra("videoProtocol", JSON.toJSONString(protocol));
        // It starts from the top tracked activity when there is one. Otherwise it falls back to
        // the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        if (CollectionUtils.hasData(MyApplication.getInstance().getActivitys())) {
            Activity activity = MyApplication.getInstance().getTopActivityNew();
            RePlugin.startActivity(activity, intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RePlugin.startActivity(MyApplication.getInstance(), intent);
        }
    }

    /**
     * A configured price of 0 is treated as unset, e.g. 0 gives 300 and 120 stays 120; other
     * values, negatives included, are returned unchanged.
     */
    public static int getVideoCoinCount() {
        int videoCoinCount = Constants.videoCoin;

        if (videoCoinCount == 0) {
            videoCoinCount = 300;
        }
        return videoCoinCount;
    }

    /**
     * isIn true marks a call as shown (phoneShow true, callStatus 2); false clears it (phoneShow
     * false, callStatus 1).
     */
    public static void updateConversationState(boolean isIn) {
        Constants.phoneShow = isIn;

        if (isIn) {
            VoiceUtil.callStatus = 2;
        } else {
            VoiceUtil.callStatus = 1;
        }
    }

    /**
     * state selects the letter text. States 1 to 4 also send a server message to the other user; 5
     * and 6 only insert a local letter.
     */
    public static void insertVideoStatusMsg(String videoProtocolJson, int state) {
        VideoProtocol videoProtocol = JSON.parseObject(videoProtocolJson, VideoProtocol.class);
        Log.e("insertVideoStatusMsg", videoProtocol.mUserID + "," + videoProtocol.otherUserID + "," + state);
        // Every server message uses this type except state 1, which switches to "10018" first.
        String str = "10017";
        switch (state) {
            case 1:
                OneChatUtils.insertVideoLetter(videoProtocol.mUserID, videoProtocol.otherUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "对方未接听", true);
                str = "10018";
                NetworkDataApi.getInstance().sendVoiceCallMsg(str, videoProtocol.otherUserID, videoProtocol.mUserID
                        , "超时挂断", new DefaultCallBack());
                break;
            case 2:
                OneChatUtils.insertVideoLetter(videoProtocol.mUserID, videoProtocol.otherUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "已取消", true);
                NetworkDataApi.getInstance().sendVoiceCallMsg(str, videoProtocol.otherUserID, videoProtocol.mUserID
                        , "对方已取消", new DefaultCallBack());
                break;
            case 3:
                OneChatUtils.insertVideoLetter(videoProtocol.mUserID, videoProtocol.otherUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "已拒绝", true);
                NetworkDataApi.getInstance().sendVoiceCallMsg(str, videoProtocol.otherUserID, videoProtocol.mUserID
                        , "对方已拒绝", new DefaultCallBack());
                break;
            case 4:
                OneChatUtils.insertVideoLetter(videoProtocol.mUserID, videoProtocol.otherUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "已挂断", true);
                NetworkDataApi.getInstance().sendVoiceCallMsg(str, videoProtocol.otherUserID, videoProtocol.mUserID
                        , "对方已挂断", new DefaultCallBack());
                break;
            case 5:
                OneChatUtils.insertVideoLetter(videoProtocol.mUserID, videoProtocol.otherUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "对方已挂断", true);
                break;
            case 6:
                // State 6 swaps the two user ids and passes false, unlike every other case, while
                // still using the other user's icon and nickname.
                OneChatUtils.insertVideoLetter(videoProtocol.otherUserID, videoProtocol.mUserID, videoProtocol.otherIcon, videoProtocol.otherNickName, "未接听", false);
                break;
            default:
                break;
        }
    }

    public static void showEvaluateDialog(String videoProtocolJson, final String time, final String channelId) {
        LogUtil.e("showEvaluateDialog", videoProtocolJson);
        // Cleared first so that a null parse result leaves it false.
        showRecommend = false;
        VideoProtocol videoProtocol = JSON.parseObject(videoProtocolJson, VideoProtocol.class);
        if (videoProtocol == null) {
            return;
        }
        // Set before the dialog opens, so it is ready whenever the dialog reads it.
        showRecommend = videoProtocol.mySex == 0;
        final OneEvaluateBean bean = new OneEvaluateBean();
        bean.nickName = videoProtocol.otherNickName;
        bean.userIcon = videoProtocol.otherIcon;
        bean.userId = videoProtocol.otherUserID;
        bean.fromId = videoProtocol.mUserID;
        bean.time = time;
        // The dialog opens 300 ms later rather than immediately.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showVideoEvaluateDialog(channelId, bean);
            }
        }, 300);
    }

    /**
     * Shows a recommendation dialog on the current activity, but only when the server returns a
     * non-empty user list.
     */
    public static void showRecommendDialog(String userId) {
        NetworkDataApi.getInstance().getVideoRecommend(userId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String requestUrl, Object result) {
                if (result instanceof OneVideoRecommendResponse) {
                    OneVideoRecommendResponse resp = (OneVideoRecommendResponse) result;
                    if (CollectionUtils.hasData(resp.userList)) {
                        Bundle args = new Bundle();
                        // The list is passed as a parcelable ArrayList under "content", the key
                        // the dialog reads.
                        args.putParcelableArrayList("content", (ArrayList) resp.userList);
                        OneVideoRecommendDialog dialog = new OneVideoRecommendDialog();
                        dialog.setArguments(args);
                        dialog.show(MyApplication.getInstance().getCurrentActivity().getFragmentManager(), "");
                    }
                }
                return super.onSuccess(requestUrl, result);
            }
        });

    }

    public static void sendOneGift(final String toId, final String nick) {
        // Gift id 30 must match the giftId written into the local message ext below.
        NetworkDataApi.getInstance().giveGift(30, toId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String requestUrl, Object result) {
                if (result instanceof OneGiftGiveResponse) {
                    OneGiftGiveResponse resp = (OneGiftGiveResponse) result;
                    // Nothing is broadcast or stored unless errorCode is 0.
                    if (resp.getErrorCode() == 0) {

                        // This broadcast goes to the voice action rather than the video one and
                        // carries the gift price and image path for display.
                        Intent intent = new Intent("com.dongxin.voicecall.voice");
                        intent.putExtra("voice_code", 110006);
                        intent.putExtra("gift_price", "200");
                        intent.putExtra("gift_path", "https://api.gifts.example//resources/image/gift/show/prsent_pre_rose.png");
                        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);

                        // Message type "10009" records the sent gift locally through MessageDao.
                        // The sender is the logged-in user and the ext holds the gift id, name,
                        // price and image as JSON.
                        MessageBean message = new MessageBean();
                        message.setTypeId("10009");
                        message.setSendId(MyApplication.getInstance().getUser_2().getUserId());
                        message.setReceiveId(toId);
                        MessageExt messageExt = new MessageExt();
                        messageExt.setGiftId(30);
                        messageExt.setGiftUrl("https://api.gifts.example//resources/image/gift/show/prsent_pre_rose.png");
                        messageExt.setGiftName("玫瑰花");
                        messageExt.setGiftPrice("200");
                        message.setExt(JSON.toJSONString(messageExt));
                        // The message id and both send times each come from a separate
                        // currentTimeMillis call, so they can differ by a few milliseconds.
                        message.setMsgId(System.currentTimeMillis() + "");
                        message.setNickName(nick);
                        message.setSendTime(System.currentTimeMillis());
                        message.syncSendTime(System.currentTimeMillis());

                        MessageDao.insertMsg(message);
                    }
                }
                return super.onSuccess(requestUrl, result);
            }

            @Override
            public boolean onFailure(String requestUrl, HttpException ex) {
                return super.onFailure(requestUrl, ex);
            }
        });
    }
}
