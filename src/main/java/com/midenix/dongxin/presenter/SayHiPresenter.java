/*
 * Sends plain greetings and gift greetings through NetworkDataApi, with this presenter as the
 * callback, and handles their results. onSuccess routes each response by its action path to
 * onSayHiSuccess or onSayGiftHiSuccess. Those methods store the returned chat messages through
 * MessageDao, update contacts, play a gif dialog and report success or failure to the holder's
 * sayHiInterface. The giftId field is set by the gift send methods before each request and read
 * again when the response arrives. The activity field backs every dialog shown here.
 */
package com.midenix.dongxin.presenter;

import android.app.Activity;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.event.BeibiRefreshEvent;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.UserDatas;
import com.midenix.dongxin.model.response.SayGiftHiNewResponse;
import com.midenix.dongxin.model.response.SayHiNewResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.GiftMapUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.view.holder.SayHiHolder;
import com.midenix.dongxin.view.widget.PlayGifDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SayHiPresenter extends Presenter {
    private SayHiHolder holder;
    private Activity activity;
    private PlayGifDialog gifDialog;
    private UserDatas userDatas;
    private int type;
    private int giftId;
    private boolean flag;
    private boolean chat;
    private int tag;

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    /**
     * The chat argument is stored in flag; the chat field changes only through setChat.
     */
    public SayHiPresenter(SayHiHolder holder, Activity activity, boolean chat, int type) {
        this.holder = holder;
        this.activity = activity;
        this.flag = chat;
        this.type=type;
    }
    /**
     * Without a holder the result callbacks are skipped on both the greeting and gift paths.
     */
    public SayHiPresenter(Activity activity, boolean chat, int type) {
        this.activity = activity;
        this.flag = chat;
        this.type=type;
    }

    /**
     * The response comes back to onSuccess and is handled by the sayHi action branch.
     */
    public void sayHi(long receiveId, int invite) {
        NetworkDataApi.sayHiNew(this, receiveId, invite);
    }

    /**
     * giftId must be stored before the request, because onSayGiftHiSuccess reads the field to pick
     * the gif and the preference flags; a second send before the first response overwrites it.
     */
    public void sayHiWithGift(long receiveId, int giftId, String content) {
        this.giftId = giftId;
        // A null photo id separates a plain gift greeting from the photo gift sent by
        // sendGiftForPhoto.
        NetworkDataApi.sayHiNew(null, this, receiveId, giftId, content,type);
    }

    public void sendGiftForPhoto(String photoId, long receiveId, int giftId, String content) {
        this.giftId = giftId;
        NetworkDataApi.sayHiNew(photoId, this, receiveId, giftId, content,type);
    }

    @Override
    public boolean onStart(String action) {
        return super.onStart(action);
    }
    @Override
    public boolean onSuccess(String action, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        // Error code -39 is checked before the base class sees the response; it shows a toast and
        // returns false, the only path that does not return true.
        switch (response.getErrorCode()) {
            case -39:
                UIUtils.showToast("信息中有敏感词，发送失败");
                return false;
        }
        // The branches below run only when the base class returns false, and the casts rely on the
        // action path matching the response type.
        if (!super.onSuccess(action, response)) {
            if (action.equals("/msg/sayHi.dx") && response.getIsSucceed() == 1) {
                boolean flag = onSayHiSuccess((SayHiNewResponse) response);
                // holder is null-checked here, as in the gift branch below.
                if (flag) {
                    if (holder != null)
                        holder.sayHiInterface.onSayHiEndSuccess();
                } else {
                    if (holder != null)
                        holder.sayHiInterface.onSayHiEndFailure();
                }
            }
            if (action.equals("/msg/sayGiftHi.dx") && response.getIsSucceed() == 1) {
                boolean flag = onSayGiftHiSuccess((SayGiftHiNewResponse) response);
                if (flag) {
                    if (holder != null)
                        holder.sayHiInterface.onSayHiEndSuccess();
                } else {
                    if (holder != null)
                        holder.sayHiInterface.onSayHiEndFailure();
                }

            }
        }
        return true;
    }


    @Override
    public boolean onFailure(String action, HttpException httpException) {
        // The progress dialog is closed before the base class handles the error, so it never stays
        // open after a failed request.
        DialogUtils.closeProgressFragment();

        return super.onFailure(action, httpException);
    }
    /**
     * Returns false only when isSucceed is 1 and errCode is 0, which makes onSuccess call
     * onSayHiEndFailure. Every other case returns true, including an isSucceed other than 1, which
     * stores nothing.
     */
    public boolean onSayHiSuccess(SayHiNewResponse response) {
        DialogUtils.closeProgressFragment();
        if (response.getIsSucceed() == 1) {
            Date date = new Date();
            SimpleDateFormat nowTime = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = nowTime.format(date);
            String storageDate = SharePreferenceUtil.getString("sayHiDate", "");
            MessageBean messageBean = new MessageBean();
            // errCode 1 plays the default gif and updates the daily counter, then falls through to
            // storing the message, just as any code other than 0 or 1 does.
            switch (response.getErrCode()) {
                case 0:
                    return false;

                case 1:

                    playGif(0);

                    if (MyApplication.getInstance().getUserView().getSex() == 0) {
                        // 按天统计打招呼次数：日期变化时重置为0，否则加1
                        if (!nowDate.equals(storageDate)) {
                            SharePreferenceUtil.saveString("sayHiDate", nowDate);
                            SharePreferenceUtil.saveString("sayHiTime", "0");
                        } else {
                            String time = SharePreferenceUtil.getString("sayHiTime", "");
                            int sayHiNumber;
                            if (!time.equals("")) {
                                sayHiNumber = Integer.parseInt(time) + 1;
                            } else {
                                sayHiNumber = 0;
                            }
                            SharePreferenceUtil.saveString("sayHiTime", String.valueOf(sayHiNumber));
                        }
                    }
                    break;
            }
            // The server's chat record becomes the local message row, and the recipient's contact
            // entry is marked shown.
            MessageBean bean = new MessageBean();
            bean.setMsgId(response.getChat().getMsgId());
            bean.setSendId(response.getChat().getFrom());
            bean.setReceiveId(response.getChat().getToUser());
            bean.setNickName(response.getChat().getNickname());
            bean.setAvatar(response.getChat().getIcon());
            bean.setContent(response.getChat().getMsg());
            bean.setSendTime(response.getChat().getcTime());
            bean.setTypeId(response.getChat().getType());
            bean.setExt(response.getChat().getExt());
            bean.setPic(response.getChat().getPic());
            MessageDao.insertMsg(bean);
            ContactsDao.updateShow(response.getChat().getToUser(), true, true);
        }
        // Runs for every result except errCode 0, including responses whose isSucceed is not 1.
        StategyUtils.incrementeSayhiTimes();
        return true;
    }

    public boolean onSayGiftHiSuccess(SayGiftHiNewResponse response) {
        DialogUtils.closeProgressFragment();

        boolean sendSuccess = false;
        // Status -71 opens the payment page when a holder exists and returns false; any other
        // status counts as a sent gift and returns true.
        switch (response.getStatus()) {
            case -71:
                if (holder != null)
                    holder.startPayH5();
                break;
            default:
                // 写标示,已送三叶草
                if (giftId == 32)
                    SharePreferenceUtil.saveBoolean("hasSendedClover", true);
                // 写标示,礼物引导
                if (giftId == 58) {
                    SharePreferenceUtil.saveBoolean(UserPreference.getUserId() + "giftGuid", true);
                }

                playGif(giftId);
                GiftMapUtil.playGiftById(giftId, activity);
                // The cached user data gets the balance returned by the server, and the same value
                // is posted in BeibiRefreshEvent at the end.
                userDatas = LogInPresenter.getUserDatas();
                userDatas.getBaseInfo().setBeibi(response.getBei());
                // The result of compareDiff is the contact entry updated just below.
                String anotherId = StringUtils.compareDiff(UserPreference.getUserId(),
                        response.getGiftChat().getFrom(),
                        response.getGiftChat().getToUser());
                MessageDao.updateShow(response.getGiftChat().getFrom(), response.getGiftChat().getToUser(), true, false);
                // 更新联系人
                ContactsDao.updateShow(anotherId, true, true);

                // 礼物消息插入数据库
                MessageBean bean = new MessageBean();
                bean.setMsgId(response.getGiftChat().getMsgId());
                bean.setSendId(response.getGiftChat().getFrom());
                bean.setReceiveId(response.getGiftChat().getToUser());
                bean.setNickName(response.getGiftChat().getNickname());
                bean.setAvatar(response.getGiftChat().getIcon());
                bean.setContent(response.getGiftChat().getMsg());
                bean.setSendTime(response.getGiftChat().getcTime());
                bean.setTypeId(response.getGiftChat().getType());
                bean.setExt(response.getGiftChat().getExt());
                bean.setPic(response.getGiftChat().getPic());
                MessageDao.insertMsg(bean);
                // 需要添加发送文字经过过滤的信息入库

                if (response.getMsgChat() != null) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setMsgId(response.getMsgChat().getMsgId());
                    messageBean.setSendId(response.getMsgChat().getFrom());
                    messageBean.setReceiveId(response.getMsgChat().getToUser());
                    messageBean.setNickName(response.getMsgChat().getNickname());
                    messageBean.setAvatar(response.getMsgChat().getIcon());
                    messageBean.setContent(response.getMsgChat().getMsg());
                    messageBean.setTypeId(response.getMsgChat().getType());
                    messageBean.setExt(response.getMsgChat().getExt());
                    // The text row takes its send time from the gift chat, so both rows carry the
                    // same time.
                    messageBean.setSendTime(response.getGiftChat().getcTime());
                    messageBean.setPic(response.getMsgChat().getPic());
                    MessageDao.insertMsg(messageBean);
                }
                // 更新联系人
                ContactsDao.updateShow(response.getGiftChat().getToUser(), true, true);
                // Subscribers get the new balance from the response.
                EventBus.getDefault().post(new BeibiRefreshEvent(response.getBei()));
                sendSuccess = true; // 成功
                break;
        }
        return sendSuccess;
    }

    /**
     * Shows the gif dialog for 2000 ms. Each pending dismiss acts on the dialog its own call
     * created. Exceptions are logged and swallowed, so a finished activity does not crash here.
     */
    public void playGif(int giftId) {
        try {
            gifDialog = new PlayGifDialog(activity, giftId);
            final PlayGifDialog dialog = gifDialog;
            gifDialog.show();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the activity that later playGif and GiftMapUtil calls use.
     */
    public void setTag(int tag, Activity context) {
        this.tag=tag;
        this.activity = context;
    }

    /**
     * Sets the type sent with both gift requests.
     */
    public void setType(int giftType) {
        this.type=giftType;
    }
}
