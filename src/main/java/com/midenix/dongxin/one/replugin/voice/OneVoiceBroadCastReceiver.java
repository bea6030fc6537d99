/*
 * Links the voice-call side to the host app. onReceive switches on the integer "code" extra
 * (100001 to 100008) to charge coins, record call status, write call results into chat, fetch the
 * balance, open evaluation or gift screens, or check free minutes. Network replies come back to
 * this same object as its NetWorkCallBack. onSuccess and onFailure match the reply on its request
 * path and answer with a local broadcast on action "com.dongxin.voicecall.voice" that carries a
 * "voice_code" extra. Call status is also copied into the statics VoiceUtil.callStatus and
 * Constants.phoneShow.
 */
package com.midenix.dongxin.one.replugin.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneEvaluateBean;
import com.midenix.dongxin.one.conversation.OneReduceCoinResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OneVoiceBroadCastReceiver extends BroadcastReceiver implements NetWorkCallBack {

    public OneVoiceBroadCastReceiver () {
        LogUtil.i("OneVoiceBroadCastReceiver", "zheng shh");
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "code" extra reads as 0, which matches no case, so the intent is ignored.
        int voiceCode = intent.getIntExtra("code", 0);
        LogUtil.i("OneVoiceBroadCastReceiver", "code = " + voiceCode);
        switch (voiceCode) {
            // Asks the server to charge for a call of the given seconds between fromId and toId in
            // groupId. The reply reaches onSuccess or onFailure under the reduceCoinV2 path.
            case 100001: {
                // userId is read only for the log line below.
                String userId = intent.getStringExtra("userid");
                String groupId = intent.getStringExtra("groupid");
                String fromId = intent.getStringExtra("fromId");
                String toId = intent.getStringExtra("toId");
                // seconds defaults to 0 when absent and is sent as a long.
                long seconds = intent.getLongExtra("seconds", 0);
                LogUtil.i("OneVoiceBroadCastReceiver", "userId = " + userId + " groupid = " + groupId);
                Map<String, Object> params = new HashMap<>();
                params.put("toUserId", toId);
                params.put("fromUserId", fromId);
                params.put("seconds", seconds);
                params.put("groupId",groupId);
                NetworkDataApi.getInstance().reduceCoin(params, this);
            } break;
            case 100002: {
                // Besides reporting the status to the server, this caches it. phoneShow becomes
                // true only for status 2; for example, 2 gives true and 0 or 1 give false.
                int callStatus = intent.getIntExtra("callstatus", 0);
                String userId = intent.getStringExtra("fromId");
                NetworkDataApi.getInstance().updateCallStatus(callStatus, userId, this);
                VoiceUtil.callStatus = callStatus;
                Constants.phoneShow = callStatus == 2;
            } break;
            case 100003: {
                String msg = intent.getStringExtra("msg");
                int status = intent.getIntExtra("status", 0);
                String fromId = intent.getStringExtra("fromId");
                String receiveId = intent.getStringExtra("receiveId");
                String receiveIcon = intent.getStringExtra("useIcon");
                String nickName = intent.getStringExtra("nickName");
                // Statuses 1 to 4 write a chat entry with fromId first and the flag true. Statuses
                // 2 to 4 also send the matching notice to the other side. Statuses 5 and 6 swap
                // the two ids and pass false.
                switch (status) {
                    case 1:
                        OneChatUtils.insertOneLetter(fromId, receiveId, receiveIcon, nickName, "未接听", true);
                        break;
                    case 2:
                        OneChatUtils.insertOneLetter(fromId, receiveId, receiveIcon, nickName, "已取消", true);
                        sendCallNotice(fromId, receiveId, "对方已取消");
                        break;
                    case 3:
                        OneChatUtils.insertOneLetter(fromId, receiveId, receiveIcon, nickName, "已拒绝", true);
                        sendCallNotice(fromId, receiveId, "对方已拒绝");
                        break;
                    case 4:
                        OneChatUtils.insertOneLetter(fromId, receiveId, receiveIcon, nickName, "已挂断", true);
                        sendCallNotice(fromId, receiveId, "对方已挂断");
                        break;
                    case 5:
                        OneChatUtils.insertOneLetter(receiveId, fromId, receiveIcon, nickName, "对方已挂断", false);
                        break;
                    case 6:
                        // This entry embeds an HTML font tag that colours the call-back prompt
                        // #2bab2e.
                        OneChatUtils.insertOneLetter(receiveId, fromId, receiveIcon, nickName, "语音邀请未接听  " + "<" + "font color=#2bab2e" + ">" + "点击回拨"
                                + "</" + "font" + ">", false);
                        break;
                    // Other status values write nothing. The break after the inner switch ends the
                    // outer case.
                    default:
                } break;
            }
            case 100004: {
                // The balance reply is sent on as voice_code 110003.
                NetworkDataApi.getInstance().getBalance(this);
            } break;
            case 100005 : {
               String fromId =  intent.getStringExtra("fromId");
               String receiveId = intent.getStringExtra("receiveId");
               String receiveIcon = intent.getStringExtra("useIcon");
               String nickName = intent.getStringExtra("nickName");
                String groupId = intent.getStringExtra("groupId");
                String time = intent.getStringExtra("time");
                LogUtil.i("OneVoiceBroadCastReceiver", "time = " + time + "groupId = " + groupId);
                // The evaluated user is receiveId; fromId is kept separately on the bean.
                OneEvaluateBean bean = new OneEvaluateBean();
                bean.nickName = nickName;
                bean.userIcon = receiveIcon;
                bean.userId = receiveId;
                bean.fromId = fromId;
                bean.time = time;
                DialogUtils.showEvaluateDialog(groupId, bean);
            } break;
            case 100006 : {
                String fromId = intent.getStringExtra("fromId");
                String receiveId = intent.getStringExtra("receiveId");
                String receiveIcon = intent.getStringExtra("useIcon");
                String nickName = intent.getStringExtra("nickName");
                String groupId = intent.getStringExtra("groupId");
                int from = intent.getIntExtra("from", 0);
                MessageInboxBean bean = new MessageInboxBean();
                bean.setNickName(nickName);
                bean.setUserId(receiveId);
                bean.setFromUserId(fromId);
                bean.setReceiveIcon(receiveIcon);
                // The payer source and target id are kept in statics before the gift screen opens.
                // The bean goes under "inbox", the key OneGiftDialogHolderActivity reads.
                Constants.payFrom = from;
                Constants.payId = receiveId;
                Intent giftIntent = new Intent(UIUtils.getContext(), OneGiftDialogHolderActivity.class);
                giftIntent.putExtra("inbox", bean);
                UIUtils.startActivity(giftIntent);
            } break;
            case 100007 : {
                String receiveId = intent.getStringExtra("receiveId");
                // The reply is sent on as voice_code 110007, but only on success.
                NetworkDataApi.getInstance().isMaleFree(receiveId, this);
            }break;
            case 100008 : {
                String fromId =  intent.getStringExtra("fromId");
                String receiveId = intent.getStringExtra("receiveId");
                String receiveIcon = intent.getStringExtra("useIcon");
                String nickName = intent.getStringExtra("nickName");
                String groupId = intent.getStringExtra("groupId");
                String time = intent.getStringExtra("time");
                LogUtil.i("OneVoiceBroadCastReceiver", "time = " + time + "groupId = " + groupId);
                // Unlike 100005, the fields are passed directly and time is used only for logging.
                DialogUtils.showGameEvaluateDialog(groupId, nickName, receiveIcon, receiveId, fromId);
            }break;
        }
    }

    @Override
    public boolean onStart(String reqId) {
        return false;
    }

    @Override
    public boolean onLoading(String reqId, long count, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String reqId, Object response) {
        // Replies are told apart by request path; replies for any other path are ignored.
        if (reqId.equals("/v1/reduceCoinV2.dx")) {
            if (response instanceof OneReduceCoinResponse) {
                OneReduceCoinResponse data = (OneReduceCoinResponse) response;
                // A non-zero error code is reported as 110002, the same code onFailure sends for
                // this request, so listeners see one failure signal for both cases.
                if (data.getErrorCode() != 0) {
                    Intent intent = new Intent("com.dongxin.voicecall.voice");
                    intent.putExtra("voice_code", 110002);
                    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
                } else {
                    OneReduceCoinResponse resp = data;
                    Intent intent = new Intent("com.dongxin.voicecall.voice");
                    // 110001 carries the new balance as "coin" and the free flag as "isfree".
                    intent.putExtra("voice_code", 110001);
                    intent.putExtra("coin", resp.balance);
                    intent.putExtra("isfree", resp.isFree);
                    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
                }
            }

        } else if (reqId.equals("/v1/getBalance.dx")) {
            if (response instanceof OneBalanceResponse) {
                OneBalanceResponse data = (OneBalanceResponse) response;
                Intent intent = new Intent("com.dongxin.voicecall.voice");
                intent.putExtra("voice_code", 110003);
                intent.putExtra("coin", data.balance);
                intent.putExtra("isvip", data.isVipUser);
                LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            }
        } else if (reqId.equals("/v1/getMaleIsFree.dx")) {
            if (response instanceof OneIsMaleFreeReponse) {
                OneIsMaleFreeReponse data = (OneIsMaleFreeReponse) response;
                Intent intent = new Intent("com.dongxin.voicecall.voice");
                intent.putExtra("voice_code", 110007);
                // This reply uses the key "isfee", while 110001 uses "isfree", so listeners must
                // read each code with its own key.
                intent.putExtra("isfee", data.isFree);
                intent.putExtra("min", data.min);
                LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(final String reqId, HttpException error) {

        // A failed charge sends 110002. A failed balance call still sends 110003 with coin 0 and
        // isvip 0, so its listener always gets a reply. A failed free check sends nothing.
        if (reqId.equals("/v1/reduceCoinV2.dx")) {
            Intent intent = new Intent("com.dongxin.voicecall.voice");
            intent.putExtra("voice_code", 110002);
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        } else if (reqId.equals("/v1/getBalance.dx")) {
            Intent intent = new Intent("com.dongxin.voicecall.voice");
            intent.putExtra("voice_code", 110003);
            intent.putExtra("coin", 0);
            intent.putExtra("isvip", 0);
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        }
        return false;
    }

    private static void sendCallNotice(String fromId, String toId, String msg) {
        // Sends message type "10012" with toId passed before fromId; the reply goes to a plain
        // DefaultCallBack.
        NetworkDataApi.getInstance().sendVoiceCallMsg("10012", toId, fromId, msg, new DefaultCallBack());
    }
}
