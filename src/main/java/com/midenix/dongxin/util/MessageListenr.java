/*
 * Handles side effects for each received Chat. Every chat first goes through gift bookkeeping (the
 * guide flag, GiftStateManager and ChatUtils). Its type then selects extra work: one type posts a
 * LikeEvent read from the ext JSON, and two types mark a stored message with the same red id in a
 * background task. Everything runs inside one try block, so a failure skips the remaining steps
 * and is only printed.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.event.LikeEvent;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

/**
 * @Description 判断接收到消息时的回调
 */

public class MessageListenr {

    public static void listen(final Chat chat) {
        if(chat == null){
            return;
        }
        try {
            //收到礼物消息时记录已引导接收礼物
            if(MyApplication.getInstance().getUserView().getSex() == 1 && ChatUtils.isGiftMessage(chat.getType()) && !SharePreferenceUtil.getHasGuideReceiveGift()){
                SharePreferenceUtil.saveHasGuideReceiveGift();
            }

            GiftStateManager.checkGiftMessage(chat.getFrom(),chat.getType());//检测索要回复状态
            ChatUtils.checkGiftMoney(chat.getType());//检测赠送金币的情况
            // 推送服务器过来的特殊消息
            final MessageExt extObject = chat.getExtObject();

            switch (chat.getType()) {
                case "10207":
                    if (chat.getExt() != null) {
                        // ext must be a JSON object with an int contentId; otherwise a
                        // JSONException is thrown and caught below.
                        JSONObject json = new JSONObject(chat.getExt());
                        int contentId = json.getInt("contentId");
                        EventBus.getDefault().post(new LikeEvent(contentId));
                    }
                    break;
                //收到红包相关消息时，将本地同一红包的消息标记为已过期
                case "60803":
                case "60903":
                    if(extObject!=null&& extObject.getRedId()!=null) {
                        // The database work runs later on the short pool, so the outer catch does
                        // not cover exceptions thrown inside run.
                        ThreadManager.getShortPool().execute(new Runnable() {
                            @Override
                            public void run() {

                                List<MessageBean> list = MessageDao.getMsgInFrom(chat.getFrom());
                                if(CollectionUtils.hasData(list)) {
                                    for (MessageBean bean:list) {
                                        MessageExt msgExt = bean.getExtObject();
                                        // The scan stops at the first message from this sender
                                        // whose ext has the same red id. Its status becomes 3, and
                                        // the ext JSON is rewritten so the change is stored.
                                        if(msgExt!=null&&extObject.getRedId().equals(msgExt.getRedId())){
                                            msgExt.setHongbaoStatus(3);
                                            bean.setExt(com.alibaba.fastjson.JSONObject.toJSONString(msgExt));
                                            //不通知列表update
                                            MessageDao.updateExt(bean, false);
                                            com.dalmerel.common.utils.LogUtil.i("MessageListenr", "updateHongbaoState: 更新红包状态为已过期");
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
