/*
 * Static helpers for the one-to-one chat screen: they write chat messages to local storage, gate
 * paid actions on VIP status or balance, open the turntable page, and run a spring animation on
 * two gift icons. Each insert method fills a MessageBean with a type id string, sender, receiver
 * and timestamps, sometimes serialises a MessageExt to JSON with fastjson, and passes it to
 * MessageDao.insertMsg. The balance and gift paths call NetworkDataApi asynchronously and then
 * show OneConversationJudgeDialog, run the caller's OnSureListener, or toast an error. The class
 * holds no fields; shared state is read from ToolsUtil, Constants, PreferenceUtil, UserPreference
 * and MyApplication.
 */
package com.midenix.dongxin.one.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.gift.OneGiftGiveResponse;
import com.midenix.dongxin.one.conversation.OneBalanceResponse;
import com.midenix.dongxin.one.conversation.OneConversationJudgeDialog;
import com.midenix.dongxin.one.replugin.turntable.TurntableProtocol;
import com.midenix.dongxin.one.replugin.turntable.TurntableUtil;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;

import java.util.List;

public class OneChatUtils {

    /*打开转盘预览页面*/
    public static void startTurntable(Activity activity, String otherUserId, String otherIcon, String otherNickName) {
        // Fills one protocol object with both users' identity, then opens the preview page with
        // it; the click event is reported after the page is asked to open.
        TurntableProtocol turntableProtocol = new TurntableProtocol();
        turntableProtocol.otherUserID = otherUserId;
        turntableProtocol.otherIcon = otherIcon;
        turntableProtocol.otherNickName = otherNickName;

        // The current user's id comes from UserPreference, while icon and nickname come from the
        // application's user view.
        turntableProtocol.mUserID = UserPreference.getUserId();
        turntableProtocol.mIcon = MyApplication.getInstance().getUserView().getUserIcon();
        turntableProtocol.mNickName = MyApplication.getInstance().getUserView().getNickName();
        // The channel id joins the current user id and the other user id with an underscore,
        // current user first, so users 123 and 456 give "123_456".
        turntableProtocol.mChannelID = turntableProtocol.mUserID + "_" + turntableProtocol.otherUserID;
        // Sex is encoded as 0 when ToolsUtil.isMan() is true and 1 otherwise.
        turntableProtocol.sex = ToolsUtil.isMan() ? 0 : 1;
        turntableProtocol.pageState = 1;
        TurntableUtil.openTTPreviewPage(activity, turntableProtocol);
        /*上传记录*/
        UmsUitl.pullServer("click_turntable");
    }

    /**
     * Callback that checkSecretPic runs only when the balance check passes.
     */
    public interface OnSureListener {
        void onSure();
    }

    /*检测查看私密照*/
    public static void checkSecretPic(Activity activity, OnSureListener listener, int type) {
        // The balance is fetched only for VIP users or when Constants.IS_SHOW_ALIPAY is non-zero;
        // everyone else gets the dialog with type 1 straight away, with no network call.
        if (ToolsUtil.isVip() || Constants.IS_SHOW_ALIPAY != 0) {
            NetworkDataApi.getInstance().getBalance(new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object obj) {
                    // A result of any other type does nothing: neither the dialog nor the listener
                    // runs.
                    if (obj instanceof OneBalanceResponse) {
                        OneBalanceResponse oneBalanceResponse = (OneBalanceResponse) obj;
                        // The threshold is strict: a balance of 49 shows the dialog carrying the
                        // caller's type, while 50 runs the listener.
                        if (oneBalanceResponse.balance < 50) {
                            final OneConversationJudgeDialog rechargeDialog = new OneConversationJudgeDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            rechargeDialog.setArguments(bundle);
                            rechargeDialog.show(activity.getFragmentManager(), "");
                        } else {
                            // A null listener is allowed; a sufficient balance then has no visible
                            // effect.
                            if (listener != null) {
                                listener.onSure();
                            }
                        }
                    }
                    // Returns the base class result so DefaultCallBack's own handling still runs
                    // after this check.
                    return super.onSuccess(url, obj);
                }
            });
        } else {
            OneConversationJudgeDialog oneConversationJudgeDialog = new OneConversationJudgeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            oneConversationJudgeDialog.setArguments(bundle);
            oneConversationJudgeDialog.show(activity.getFragmentManager(), "");
        }
    }

    /*插入文本消息*/
    public static void insertTextLetter(String sendId, String receiveId, String avatar, String nickName, String content) {
        // The message id is the current time in milliseconds as a string, and the same clock feeds
        // both send-time setters.
        MessageBean msg = new MessageBean();
        msg.setIsCreateByMyself(true);
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        // Text and greeting messages share the type id "10001"; the voice message below differs
        // only in type "10003", empty content and a JSON ext.
        msg.setTypeId("10001");
        msg.setAvatar(avatar);
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        msg.setContent(content);
        msg.setNickName(nickName);
        msg.setSendTime(System.currentTimeMillis());
        msg.syncSendTime(System.currentTimeMillis());
        MessageDao.insertMsg(msg);
    }
    /*插入语音消息*/
    public static void insertVoiceLetter(String sendId, String receiveId, String avatar, String nickName, String url, int time) {
        MessageBean msg = new MessageBean();
        msg.setIsCreateByMyself(true);
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        msg.setTypeId("10003");
        msg.setAvatar(avatar);
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        msg.setContent("");
        msg.setNickName(nickName);
        msg.setSendTime(System.currentTimeMillis());
        msg.syncSendTime(System.currentTimeMillis());

        // Url and duration travel in the ext JSON rather than in the content field.
        MessageExt ext = new MessageExt();
        ext.setUrl(url);
        ext.setTime(time);
        msg.setExt(JSON.toJSONString(ext));
        MessageDao.insertMsg(msg);
    }
    /*插入招呼消息*/
    public static void insertGreetLetter(String sendId, String receiveId, String avatar, String nickName) {
        MessageBean msg = new MessageBean();
        msg.setIsCreateByMyself(true);
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        msg.setTypeId("10001");
        msg.setAvatar(avatar);
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        // The content text depends on the current user's gender, not on the receiver's.
        if (ToolsUtil.isMan()) {
            msg.setContent("你向她打了个招呼");
        } else {
            msg.setContent("你向他打了个招呼");
        }
        msg.setNickName(nickName);
        msg.setSendTime(System.currentTimeMillis());
        msg.syncSendTime(System.currentTimeMillis());
        // isShow is 1 for VIP users and 0 otherwise; the call and video inserts below always set
        // 1.
        if (ToolsUtil.isVip()) {
            msg.setIsShow(1);
        } else {
            msg.setIsShow(0);
        }
        MessageDao.insertMsg(msg);
    }
    /*插入通话邀请消息*/
    public static void insertOneLetter(String sendId, String receiveId, String avatar, String nickName, String typeId, boolean isCreateByMysel) {
        MessageBean msg = new MessageBean();
        // Unlike the other inserts, the caller decides whether the message counts as created by
        // the current user.
        msg.setIsCreateByMyself(isCreateByMysel);
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        msg.setTypeId("10015");
        msg.setAvatar(avatar);
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        // The content field carries the typeId argument, while the message's own type is fixed at
        // "10015".
        msg.setContent(typeId);
        msg.setNickName(nickName);
        msg.setSendTime(System.currentTimeMillis());
        msg.syncSendTime(System.currentTimeMillis());
        msg.setIsShow(1);
        // The ext JSON holds only phone set to 1.
        MessageExt ext1 = new MessageExt();
        ext1.setPhone(1);
        msg.setExt(JSON.toJSONString(ext1));
        MessageDao.insertMsg(msg);
    }

    /**
     * Same as insertOneLetter except that the message type is "10017".
     */
    public static void insertVideoLetter(String sendId, String receiveId, String avatar, String nickName, String typeId, boolean isCreateByMysel) {
        MessageBean msg = new MessageBean();
        msg.setIsCreateByMyself(isCreateByMysel);
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        msg.setTypeId("10017");
        msg.setAvatar(avatar);
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        msg.setContent(typeId);
        msg.setNickName(nickName);
        msg.setSendTime(System.currentTimeMillis());
        msg.syncSendTime(System.currentTimeMillis());
        msg.setIsShow(1);
        MessageExt ext1 = new MessageExt();
        ext1.setPhone(1);
        msg.setExt(JSON.toJSONString(ext1));
        MessageDao.insertMsg(msg);
    }
    /*插入系统消息*/
    public static void insertSystemLetter(final String receiveId, final String sendId, final String content) {
        // Insertion is deferred by 1000 ms through UIUtils.postDelayed, so the message is written
        // after the call returns; insertOneSysLetter does the same work at once.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                final MessageBean msg = new MessageBean();
                // No avatar, nickname or created-by-myself flag is set, so those fields keep
                // MessageBean's defaults.
                msg.setTypeId("10006");
                msg.setSendId(sendId);
                msg.setReceiveId(receiveId);
                msg.syncSendTime(System.currentTimeMillis());
                msg.setMsgId(String.valueOf(System.currentTimeMillis()));
                msg.setContent(content);
                msg.syncSendTime(System.currentTimeMillis());
                MessageDao.insertMsg(msg);
            }
        }, 1000);
    }
    /*插入直聊的系统消息*/
    public static void insertOneSysLetter(String receiveId, String sendId, String content) {
        // Immediate twin of insertSystemLetter, with the same field order and type "10006".
        final MessageBean msg = new MessageBean();
        msg.setTypeId("10006");
        msg.setSendId(sendId);
        msg.setReceiveId(receiveId);
        msg.syncSendTime(System.currentTimeMillis());
        msg.setMsgId(String.valueOf(System.currentTimeMillis()));
        msg.setContent(content);
        msg.syncSendTime(System.currentTimeMillis());
        MessageDao.insertMsg(msg);
    }
    /*开启礼物图标的动画*/
    public static void startGiftIconAnimator(final View giftView ,final ImageView firstIcon, final ImageView secondIcon) {
        // The listener waits for the first layout pass because the icon's width and x position are
        // not final before then.
        ViewTreeObserver observer = firstIcon.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @RequiresApi(api = 16)
                    public void onGlobalLayout() {

                        // The offset is 20 dp in pixels plus the icon width; with density 2 and a
                        // width of 60 px it is 40 + 60 = 100.
                        final int offset = UIUtils.dip2px(20) + firstIcon.getWidth();

                        // Both icons are pushed right by the offset; with an original x of 10 and
                        // offset 100 both start at 110.
                        final float startX = firstIcon.getX() + offset;
                        firstIcon.setX(startX);
                        secondIcon.setX(startX);

                        // The spring starts 500 ms after the icons are moved, so they first appear
                        // at the shifted position.
                        UIUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // In rebound's SpringChain.create the first pair is tension and
                                // friction for the main spring and the second pair is for the
                                // attached spring, so the second icon follows the first instead of
                                // moving in lockstep.
                                SpringChain springChain = SpringChain.create(
                                        40, 6
                                        , 50, 7);

                                springChain.addSpring(new SimpleSpringListener() {
                                    @Override
                                    public void onSpringUpdate(Spring spring) {
                                        float value = (float) spring.getCurrentValue();
                                        // Each spring runs from 0 to 1, so x goes from startX back
                                        // to startX - offset, the original position: with startX
                                        // 110 and offset 100, a value of 0.5 gives 60 and 1 gives
                                        // 10.
                                        firstIcon.setX(startX - value * offset);
                                    }
                                });
                                springChain.addSpring(new SimpleSpringListener() {
                                    @Override
                                    public void onSpringUpdate(Spring spring) {
                                        float value = (float) spring.getCurrentValue();
                                        secondIcon.setX(startX - value * offset);
                                    }
                                });
                                List<Spring> springs = springChain.getAllSprings();
                                // Every spring in the chain is given an end value of 1 so that
                                // both icons travel the full offset.
                                for (int i = 0, len = springs.size(); i < len; ++i) {
                                    Spring spring = springs.get(i);
                                    spring.setEndValue(1);
                                }
                                // Index 1 is the second spring added, the one that moves
                                // secondIcon, so this listener fires after the trailing icon
                                // settles.
                                Spring endSpring = springs.get(1);
                                endSpring.addListener(new SimpleSpringListener() {
                                    @Override
                                    public void onSpringAtRest(Spring spring) {

                                        // The guide runs only when the coin count is above 1000
                                        // and the preference flag is not yet set; saving the flag
                                        // first stops it from showing again.
                                        if (Constants.coin > 1000 && !PreferenceUtil.getBoolean("game_guide_first")) {
                                            PreferenceUtil.saveBoolean("game_guide_first", true);
                                            giftView.setVisibility(View.VISIBLE);
                                            Animation shakeAnim = AnimationUtils.loadAnimation(UIUtils.getContext(), R.anim.load_more);
                                            secondIcon.startAnimation(shakeAnim);
                                        }
                                    }
                                });
                            }
                        }, 500);

                        // Removing the listener keeps the shift to one layout pass; without it,
                        // each later layout would move the icons right by the offset again and
                        // restart the animation.
                        firstIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /*群发消息插入到本地*/
    public static void insertAllMsgs(OneSendAllMsgResponse response) {
        // Nothing is inserted when the response has no chat.
        Chat msg=response.chat;
        if (msg!=null){
            // One local message is written per receiver id in manUserList, and every copy reuses
            // the chat's msgId, type, text, ext and pic.
            for (int i=0;i<response.manUserList.size();i++){
                final MessageBean msgBean = new MessageBean();
                msgBean.setIsCreateByMyself(true);
                msgBean.setMsgId(msg.getMsgId());
                msgBean.setTypeId(msg.getType());
                msgBean.setAvatar("");
                msgBean.setContent((msg).getMsg());
                // The sender is the current user from the application's user view, and the avatar
                // is set to an empty string.
                msgBean.setSendId(MyApplication.getInstance().getUserView().getUserId());
                msgBean.setReceiveId(response.manUserList.get(i));
                msgBean.setExt(msg.getExt());
                msgBean.setPic(msg.getPic());
                msgBean.setSendTime(System.currentTimeMillis());
                msgBean.syncSendTime(System.currentTimeMillis());
                MessageDao.insertMsg(msgBean, false, false);
            }
        }
    }

    /**
     * The size argument is compared with 200, the same figure sendOneGift stores as the rose gift
     * price.
     */
    public static void sendRoseGift(Activity activity, int size, String userId, String nickName) {
            // Below 200 the recharge dialog opens with type 3 and nothing is sent; 199 shows the
            // dialog, while 200 sends the gift.
            if (size < 200) {
                final OneConversationJudgeDialog rechargeDialog = new OneConversationJudgeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                rechargeDialog.setArguments(bundle);
                rechargeDialog.show(activity.getFragmentManager(), "");
            } else {
                sendOneGift(userId, nickName);
            }
        }

    /*插入语音邀请未接听消息*/
    public static void insertOnePhoneLetter(Chat chat) {
        // Every field except the content comes from the incoming chat, and the send time is the
        // chat's cTime rather than the current clock.
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId(chat.getMsgId());
        messageBean.setSendId(chat.getFrom());
        messageBean.setReceiveId(chat.getToUser());
        messageBean.setNickName(chat.getNickname());
        messageBean.setAvatar(chat.getIcon());
        // The content holds an HTML font tag, so it has to be shown by a view that renders HTML to
        // get the colour.
        messageBean.setContent("语音邀请未接听  <font color=#2bab2e>点击回拨</font>");
        messageBean.setSendTime(chat.getcTime());
        messageBean.setTypeId(chat.getType());
        messageBean.setSex(chat.getSex());
        messageBean.setExt(chat.getExt());
        MessageDao.insertMsg(messageBean, false, false);
    }

    /**
     * Writes the gift message locally first, then asks the server to give it, so the local message
     * is in place before the reply arrives.
     */
    public static void sendOneGift(final String userId, final String nickName) {
        final MessageBean mBean = new MessageBean();
        mBean.setTypeId("10009");
        // The sender id comes from getUser_2(), not from getUserView() as in insertAllMsgs.
        mBean.setSendId(MyApplication.getInstance().getUser_2().getUserId());
        mBean.setReceiveId(userId);
        // The gift id 30 goes into both the ext JSON and the giveGift request, so the two stay in
        // step.
        final int giftId = 30;
        MessageExt ext = new MessageExt();
        ext.setGiftId(giftId);
        ext.setGiftUrl("https://api.chatapp.example//resources/image/gift/show/prsent_pre_rose.png");
        ext.setGiftName("玫瑰花");
        // The price is stored as the string "200" inside the ext JSON.
        ext.setGiftPrice("200");
        mBean.setExt(JSON.toJSONString(ext));
        mBean.setMsgId(System.currentTimeMillis() + "");
        mBean.setNickName(nickName);
        mBean.setSendTime(System.currentTimeMillis());
        mBean.syncSendTime(System.currentTimeMillis());
        MessageDao.insertMsg(mBean);

        // In the shown callbacks the local message is left as it is whatever the server answers;
        // only a toast reports a problem.
        NetworkDataApi.getInstance().giveGift(giftId, userId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object obj) {
                if (obj instanceof OneGiftGiveResponse) {
                    OneGiftGiveResponse giveGiftResponse = (OneGiftGiveResponse) obj;
                    // A parsed response with a non-zero error code shows the server's error
                    // message; code 0 shows nothing.
                    if (giveGiftResponse.getErrorCode() != 0) {
                        UIUtils.showToast(giveGiftResponse.getErrorMsg());
                    }
                }
                return super.onSuccess(url, obj);
            }

            // A network failure shows a fixed toast and then passes the error on to the base
            // class.
            @Override
            public boolean onFailure(String url, HttpException error) {
                UIUtils.showToast("发送礼物失败");
                return super.onFailure(url, error);
            }
        });
    }
}
