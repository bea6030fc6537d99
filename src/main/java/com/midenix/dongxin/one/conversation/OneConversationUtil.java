/*
 * Entry points for starting a voice call with another user. openConversation stops on an empty id
 * or nickname, and resumes an ongoing call when VoiceUtil.callStatus is 2 and phoneShow is false.
 * Non-male users then check the callee's status and call directly. Male users go either to
 * OneConversationEnterDialog or to the judge dialog. goVoiceChat builds the VoiceProtocol for a
 * call and hands it to VoiceUtil.
 */
package com.midenix.dongxin.one.conversation;

import android.app.Activity;
import android.os.Bundle;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.replugin.voice.OneSendVoiceProcessDialog;
import com.midenix.dongxin.one.replugin.voice.OneVoiceUserStatusResponse;
import com.midenix.dongxin.one.replugin.voice.VoiceProtocol;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

public class OneConversationUtil {

    public static boolean calling = false;

    public static void openConversation(final Activity activity,
                                        final String portraitUrl, final String userId,
                                        final String nickName) {
        // An empty id or an empty nickname stops here, before any dialog or request.
        if (StringUtil.isEmpty(userId) || StringUtil.isEmpty(nickName)) {
            return;
        }

        if (VoiceUtil.callStatus == 2 && !Constants.phoneShow) {
            // Reopens the existing call screen instead of starting a new call.
            VoiceUtil.startVoiceChat(activity);
            return;
        }

        // 如果你是女孩
        if (!ToolsUtil.isMan()) {
            final OneSendVoiceProcessDialog dialog =
                    new OneSendVoiceProcessDialog();
            dialog.show(activity.getFragmentManager());
            NetworkDataApi.getInstance().getUserVoiceStatus(userId, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object response) {
                    if (dialog != null) {
                        dialog.dismiss();
                    } if (response instanceof OneVoiceUserStatusResponse) {
                        OneVoiceUserStatusResponse voiceUserStatusResponse =
                                (OneVoiceUserStatusResponse) response;
                        // Same order as in OneConversationEnterDialog: online 3 shows the
                        // do-not-disturb toast, then callStatus 2 shows the busy toast, and
                        // otherwise the call starts.
                        if (voiceUserStatusResponse.online == 3) {
                            UIUtils.showToast("对方设置语音勿扰，建议与对方约定好时间后再聊哦");
                        } else if (voiceUserStatusResponse.callStatus == 2) {
                            UIUtils.showToast("对方忙线中，建议您稍后再试");
                        } else {
                            goVoiceChat(activity, userId, portraitUrl, nickName);
                            // False after starting the call, true on the other success paths; the
                            // value goes back to the network layer.
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public boolean onFailure(String url, HttpException ex) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    UIUtils.showToast("发送语音通话失败");

                    return super.onFailure(url, ex);
                }
            });
            return;
        }
        // 如果你是会员
        if (ToolsUtil.isVip() || Constants.IS_SHOW_ALIPAY != 0) {
            OneConversationEnterDialog dialog = new OneConversationEnterDialog();
            Bundle bundle = new Bundle();
            // No "status" key is put in the bundle, so the enter dialog reads it as 0.
            bundle.putString("userIcon", portraitUrl);
            bundle.putString("userId", userId);
            bundle.putString("nick", nickName);
            dialog.setArguments(bundle);
            dialog.show(activity.getFragmentManager(), "");
        } else {
            // 弹出对话框去充值会员
            OneConversationJudgeDialog dialog = new OneConversationJudgeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            dialog.setArguments(bundle);
            dialog.show(activity.getFragmentManager(), "");
            return;
        }


    }


    public static void goVoiceChat(Activity activity,
                                   final String
                                           otherUserID,final String otherIcon,final String otherNickName) {

        // Same user id, underscore, other id format as the enter dialog builds.
        String channelId = UserPreference.getUserId() + "_" + otherUserID;

        ToolsUtil.isAgoraInstall();
        VoiceProtocol protocol = new VoiceProtocol();
        protocol.mChannelID = channelId;
        protocol.mUserID = UserPreference.getUserId();
        protocol.otherUserID = otherUserID;
        protocol.otherNickName = otherNickName;
        protocol.otherIcon = otherIcon;
        // The protocol always carries coin 200 and pageState 1; 200 is also the balance threshold
        // the enter dialog checks.
        protocol.coin = 200;
        protocol.pageState = 1;
        VoiceUtil.startVoiceChat(activity, protocol);
    }

}
