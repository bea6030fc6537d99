/*
 * Starts the turntable screens that live in the voice-call RePlugin plugin. openTTPreviewPage
 * first checks its input and the local call state. It then shows a progress dialog, asks the
 * server for the other user's voice status, and on a clear status picks a plugin activity by the
 * current user's gender. Women also send a turntable message through sendTurntableMsg. openTTPage
 * skips all these checks and opens the chat view directly. Both pass the protocol in a bundle and
 * fall back to the application context when no activity is tracked.
 */
package com.midenix.dongxin.one.replugin.turntable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.qihoo360.replugin.RePlugin;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.replugin.voice.OneSendVoiceProcessDialog;
import com.midenix.dongxin.one.replugin.voice.OneVoiceUserStatusResponse;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

public class TurntableUtil {
    public static void openTTPreviewPage(final Activity activity, final TurntableProtocol protocol ){

        // Both the other user's id and the nickname are required; if either is missing the method
        // returns silently, with no toast.
        if (StringUtil.isEmpty(protocol.otherUserID) || StringUtil.isEmpty(protocol.mNickName)){
            return;
        }

        // 2: a voice call is in progress
        if (VoiceUtil.callStatus == 2){
            UIUtils.showToast("请先关闭语音");
            return;
        }

        // The dialog is shown before the request starts and is dismissed in both callbacks, so it
        // never outlives the request.
        final OneSendVoiceProcessDialog dialog = new OneSendVoiceProcessDialog();
        dialog.show(activity.getFragmentManager());
        NetworkDataApi.getInstance().getUserVoiceStatus(protocol.otherUserID, new DefaultCallBack(){
            @Override
            public boolean onSuccess(String tag, Object obj) {
                if (dialog != null){
                    dialog.dismiss();
                }
                if (obj instanceof OneVoiceUserStatusResponse){
                    OneVoiceUserStatusResponse response = (OneVoiceUserStatusResponse) obj;
                    // Do-not-disturb (online == 3) is checked first, so it wins even when
                    // callStatus is also 2.
                    if (response.online == 3){
                        UIUtils.showToast("对方设置语音勿扰，建议与对方约定好时间后再玩儿哦");
                    }else if (response.callStatus == 2){
                        UIUtils.showToast("对方忙线中，建议您稍后再试");
                    }else{
                        Intent intent;
                        // Men open StartTurnTableActivity. Everyone else opens
                        // TurntableVoiceChatViewActivity and also sends the turntable message,
                        // with the other user's id first and their own id second.
                        if (ToolsUtil.isMan()) {
                            intent = RePlugin.createIntent("com.dongxin.voicecall", "com.dongxin.voice1v1call.turntable.StartTurnTableActivity");
                        } else {
                            intent = RePlugin.createIntent("com.dongxin.voicecall", "com.dongxin.voice1v1call.turntable.TurntableVoiceChatViewActivity");
                            sendTurntableMsg(protocol.otherUserID, protocol.mUserID);
                        }

                        //传值
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("protocol", protocol);
                        intent.putExtra("bundle", bundle);

                        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                        // non-activity context, so the application-context path sets it.
                        if (CollectionUtils.hasData(MyApplication.getInstance().getActivitys())) {
                            RePlugin.startActivity(activity, intent);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            RePlugin.startActivity(MyApplication.getInstance(), intent);
                        }
                    }
                }
                // Returns true even when obj is not a OneVoiceUserStatusResponse; in that case the
                // dialog is closed and nothing else happens.
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                if (dialog != null){
                    dialog.dismiss();
                }
                UIUtils.showToast("发起转盘失败");
                return super.onFailure(tag, error);
            }
        });
    }


    /**
     * Performs no id, call-state or remote-status checks, unlike openTTPreviewPage.
     */
    public static void openTTPage(Context activity, TurntableProtocol protocol) {
        Intent intent = RePlugin.createIntent("com.dongxin.voicecall", "com.dongxin.voice1v1call.turntable.TurntableVoiceChatViewActivity");
        //传值
        Bundle bundle = new Bundle();
        bundle.putParcelable("protocol", protocol);
        intent.putExtra("bundle", bundle);
        if (CollectionUtils.hasData(MyApplication.getInstance().getActivitys())) {
            RePlugin.startActivity(activity, intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RePlugin.startActivity(MyApplication.getInstance(), intent);
        }
    }

    public static void sendTurntableMsg(String otherUserId, String selfUserId){
        // The id is self then other, so self "12" and other "34" give "12_34". The message is sent
        // only when ToolsUtil.isAgoraInstall returns true; otherwise the method does nothing.
        String safeId = selfUserId + "_" + otherUserId;
        if(ToolsUtil.isAgoraInstall()){
            NetworkDataApi.getInstance().sendVoiceCallMsg("10013", otherUserId, selfUserId, safeId, new DefaultCallBack());
        }
    }
}
