/*
 * Turns a list of MessageBean chat messages into rows for an AbsListView through DefaultAdapter.
 * For each row, getView records the position, getItemViewTypeInner reads that message's view style
 * and sender to pick one of the int type constants, and getHolder builds the matching holder. That
 * holder then receives the adapter, the position and the message. The listener, chat view and
 * media player are stored through setters and handed only to the holders that take them, so they
 * have to be set before those rows are built. getViewTypeCount widens the base type count to cover
 * every constant here.
 */
package com.midenix.dongxin.one.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.view.IChatNewView;
import com.midenix.dongxin.view.holder.ChatInterviewQAHolder;
import com.midenix.dongxin.view.holder.ChatItemAudioLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemAudioRightHolder;
import com.midenix.dongxin.view.holder.ChatItemBusinessCardHolder;
import com.midenix.dongxin.view.holder.ChatItemBusinessCardRightHolder;
import com.midenix.dongxin.view.holder.ChatItemDynamicBreakHolder;
import com.midenix.dongxin.view.holder.ChatItemDynamicLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemEmptyHolder;
import com.midenix.dongxin.view.holder.ChatItemGifLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemGifRightHolder;
import com.midenix.dongxin.view.holder.ChatItemGiftLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemGiftRightHolder;
import com.midenix.dongxin.view.holder.ChatItemHolder;
import com.midenix.dongxin.view.holder.ChatItemHongBaoLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemHongBaoRightHolder;
import com.midenix.dongxin.view.holder.ChatItemPhoneLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemPhoneRightHolder;
import com.midenix.dongxin.view.holder.ChatItemPicLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemPicRightHolder;
import com.midenix.dongxin.view.holder.ChatItemRecommendVideoHolder;
import com.midenix.dongxin.view.holder.ChatItemRedPacketHolder;
import com.midenix.dongxin.view.holder.ChatItemSecretLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemSecretRightHolder;
import com.midenix.dongxin.view.holder.ChatItemSystemActionHolder;
import com.midenix.dongxin.view.holder.ChatItemSystemClickHolder;
import com.midenix.dongxin.view.holder.ChatItemSystemHolder;
import com.midenix.dongxin.view.holder.ChatItemTextLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemTextLeftWithSystemHolder;
import com.midenix.dongxin.view.holder.ChatItemTextRightHolder;
import com.midenix.dongxin.view.holder.ChatItemTextWithSystemRightHolder;
import com.midenix.dongxin.view.holder.ChatItemTopicTextHolder;
import com.midenix.dongxin.view.holder.ChatItemTopicVideoHolder;
import com.midenix.dongxin.view.holder.ChatItemUploadAvatarHolder;
import com.midenix.dongxin.view.holder.ChatItemVideoCallLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemVideoCallRightHolder;
import com.midenix.dongxin.view.holder.ChatItemVideoLeftHolder;
import com.midenix.dongxin.view.holder.ChatItemVideoRightHolder;

import java.util.List;

public class OneChatNewAdapter extends DefaultAdapter<MessageBean> {
    /**
     * Row type codes returned by getItemViewTypeInner and switched on in getHolder. Most message
     * kinds come as a LEFT and RIGHT pair: RIGHT for messages where isSendFromSelf() is true, LEFT
     * for the rest.
     */
    public static final int VIEW_TYPE_TEXT_LEFT = 1;//文字消息
    public static final int VIEW_TYPE_TEXT_RIGHT = 2;//文字消息
    public static final int VIEW_TYPE_PIC_LEFT = 3;
    public static final int VIEW_TYPE_PIC_RIGHT = 4;
    public static final int VIEW_TYPE_AUDIO_LEFT = 5;
    public static final int VIEW_TYPE_AUDIO_RIGHT = 6;
    public static final int VIEW_TYPE_VIDEO_LEFT = 7;
    public static final int VIEW_TYPE_VIDEO_RIGHT = 8;
    public static final int VIEW_TYPE_ICE_BREAK = 9;//破冰
    public static final int VIEW_TYPE_ICE_BREAK_VIDEO = 10;//破冰小视频
    public static final int VIEW_TYPE_SYSTEM = 11;//系统提示消息
    public static final int VIEW_TYPE_SYSTEM_ACTION = 12;//系统action消息
    public static final int VIEW_TYPE_MONEY = 13;
    public static final int VIEW_TYPE_GIF_LEFT = 14;//小表情
    public static final int VIEW_TYPE_GIF_RIGHT = 15;//小表情
    public static final int VIEW_TYPE_SYSTEM_CLICK = 16;//系统click消息
    public static final int VIEW_TYPE_RECOMMEND_VIDEO = 17;//推荐视频
    public static final int VIEW_TYPE_VIDEO_CALL_LEFT = 18;//视频通话
    public static final int VIEW_TYPE_VIEDO_CALL_DROP = 19;//视频通话中断
    public static final int VIEW_TYPE_VIEDO_CALL_NO_RECIEVE = 20;//未接受
    public static final int VIEW_TYPE_VIDEO_CALL_RIGHT = 21;//视频通话
    public static final int VIEW_TYPE_BUSINESS_CARD = 22;//名片消息
    public static final int VIEW_TYPE_BUSINESS_RIGHT_CARD = 23;//名片消息
    /**
     * Unlike the other pairs, the gift and hong bao pairs give the right side the lower number.
     * getHolder switches on the names, so the numeric order has no effect there.
     */
    public static final int VIEW_TYPE_GIFT_LEFT = 25;//礼物
    public static final int VIEW_TYPE_GIFT_RIGHT = 24;//礼物
    public static final int VIEW_TYPE_HONG_BAO_LEFT = 27;//红包
    public static final int VIEW_TYPE_HONG_BAO_RIGHT = 26;//红包
    public static final int VIEW_TYPE_DYNAMIC_LEFT = 28;//回复动态
    public static final int VIEW_TYPE_POSTCARD = 29;//明信片
    public static final int VIEW_TYPE_INTERVIEW_QA = 30;
    public static final int VIEW_TYPE_WISH_GIFT_FEMALE = 31;
    public static final int VIEW_TYPE_DYNAMIC_BREAK = 32;//动态提醒
    public static final int VIEW_TYPE_DATE_CARD = 33;
    public static final int VIEW_TYPE_WORD_Q_L = 40;//发话题-问句
    public static final int VIEW_TYPE_WORD_Q_R = 41;//发话题-问句
    public static final int VIEW_TYPE_ADVENTURE_Q_L = 42;//问句
    public static final int VIEW_TYPE_ADVENTURE_Q_R = 43;//问句
    public static final int VIEW_TYPE_WORD_A_L = 44;//发话题-答句
    public static final int VIEW_TYPE_WORD_A_R = 45;//发话题-答句
    public static final int VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT = 46;//文字消息及系统提示
    public static final int VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT = 47;//文字消息及系统提示
    public static final int VIEW_TYPE_PIC_SECRET_LEFT = 48; //密图
    public static final int VIEW_TYPE_PIC_SECRET_RIGHT = 49;
    public static final int VIEW_TYPE_PHONE_LEFT = 50;//交换联系方式
    public static final int VIEW_TYPE_PHONE_RIGHT = 51;//交换联系方式

    /**
     * Starts null and is set only by setSendMessageListener. getHolder passes it to system-action
     * holders, which receive whatever value it holds when the row is built.
     */
    ISendMessageListner messageListener;
    /**
     * Set by setChatView and passed only to system-click holders; it is null until that setter
     * runs.
     */
    IChatNewView chatView;
    /**
     * Fixed at construction and passed to every holder that takes the activity as a constructor
     * argument.
     */
    OneBaseActivity activity;
    /**
     * One player instance shared by both audio holders; it is null until setPlayUtils is called.
     */
    private MediaPlayUtils playUtils;

    public void setPlayUtils(MediaPlayUtils playUtils) {
        this.playUtils = playUtils;
    }

    /**
     * Passes the list view and message list to DefaultAdapter and keeps the activity for holder
     * construction.
     */
    public OneChatNewAdapter(AbsListView absListView, List<MessageBean>
            data, OneBaseActivity activity) {
        super(absListView, data);
        this.activity = activity;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * 外部扩展使用，传递发送消息的监听
     */
    public void setSendMessageListener(ISendMessageListner listener) {
        // Only ChatItemSystemActionHolder rows built after this call receive the listener.
        messageListener = listener;
    }

    /**
     * 外部扩展使用，传递聊天页面接口
     */
    public void setChatView(IChatNewView iChatNewView) {
        // Only ChatItemSystemClickHolder rows built after this call receive it.
        chatView = iChatNewView;
    }

    /**
     * Builds a new holder for the row at getCurrentPostion(), so it depends on getView having
     * stored the position first. The type comes from getItemViewType for that position, and every
     * branch assigns a non-null holder.
     */
    @Override
    public BaseHolder getHolder() {
        ChatItemHolder holder = null;
        switch (getItemViewType(getCurrentPostion())) {
            case VIEW_TYPE_TEXT_LEFT:
                holder = new ChatItemTextLeftHolder(activity);
                break;
            case VIEW_TYPE_PIC_LEFT:
                holder = new ChatItemPicLeftHolder(activity);
                break;
            case VIEW_TYPE_AUDIO_LEFT:
                // Both audio holders get the field's value at this moment, so a player set later
                // does not reach holders already built.
                holder = new ChatItemAudioLeftHolder(playUtils, activity);
                break;
            case VIEW_TYPE_VIDEO_LEFT:
                holder = new ChatItemVideoLeftHolder();
                break;
            case VIEW_TYPE_TEXT_RIGHT:
                holder = new ChatItemTextRightHolder(activity);
                break;
            case VIEW_TYPE_PIC_RIGHT:
                holder = new ChatItemPicRightHolder();
                break;
            case VIEW_TYPE_AUDIO_RIGHT:
                holder = new ChatItemAudioRightHolder(playUtils, activity);
                break;
            case VIEW_TYPE_VIDEO_RIGHT:
                holder = new ChatItemVideoRightHolder();
                break;
            case VIEW_TYPE_ICE_BREAK:
                holder = new ChatItemTopicTextHolder();
                break;
            case VIEW_TYPE_SYSTEM:
                holder = new ChatItemSystemHolder();
                break;
            case VIEW_TYPE_SYSTEM_ACTION:
                // Kept in its own variable so setListner can be called on the concrete type. It
                // receives the current messageListener and the activity.
                ChatItemSystemActionHolder actionHolder = new ChatItemSystemActionHolder();
                holder = actionHolder;
                actionHolder.setListner(messageListener, activity);
                break;
            case VIEW_TYPE_MONEY:
                holder = new ChatItemRedPacketHolder();
                break;
            case VIEW_TYPE_SYSTEM_CLICK:
                holder = new ChatItemSystemClickHolder(activity, chatView);
                break;
            case VIEW_TYPE_RECOMMEND_VIDEO:
                holder = new ChatItemRecommendVideoHolder();
                break;
            case VIEW_TYPE_VIDEO_CALL_LEFT:
                holder = new ChatItemVideoCallLeftHolder();
                break;
            // The call-drop and no-receive types reuse the left video-call holder.
            // getItemViewTypeInner in this class returns neither value; for view style 102 it
            // returns only 18 or 21.
            case VIEW_TYPE_VIEDO_CALL_DROP:
                holder = new ChatItemVideoCallLeftHolder();
                break;
            case VIEW_TYPE_VIEDO_CALL_NO_RECIEVE:
                holder = new ChatItemVideoCallLeftHolder();
                break;
            case VIEW_TYPE_VIDEO_CALL_RIGHT:
                holder = new ChatItemVideoCallRightHolder();
                break;
            case VIEW_TYPE_ICE_BREAK_VIDEO:
                holder = new ChatItemTopicVideoHolder();
                break;
            case VIEW_TYPE_BUSINESS_CARD:
                holder = new ChatItemBusinessCardHolder(activity);
                break;
            case VIEW_TYPE_BUSINESS_RIGHT_CARD:
                holder = new ChatItemBusinessCardRightHolder(activity);
                break;
            case VIEW_TYPE_GIFT_RIGHT:
                holder = new ChatItemGiftRightHolder();
                break;
            case VIEW_TYPE_GIFT_LEFT:
                holder = new ChatItemGiftLeftHolder();
                break;
            case VIEW_TYPE_HONG_BAO_LEFT:
                holder = new ChatItemHongBaoLeftHolder(activity);
                break;
            case VIEW_TYPE_HONG_BAO_RIGHT:
                holder = new ChatItemHongBaoRightHolder();
                break;
            case VIEW_TYPE_DYNAMIC_LEFT:
                holder = new ChatItemDynamicLeftHolder(activity);
                break;
            case VIEW_TYPE_GIF_LEFT:
                holder = new ChatItemGifLeftHolder();
                break;
            case VIEW_TYPE_GIF_RIGHT:
                holder = new ChatItemGifRightHolder();
                break;
            // Postcard, wish-gift, date-card, type 34 and the six topic and question types all
            // render through ChatItemEmptyHolder, the same holder used for unknown types.
            case VIEW_TYPE_POSTCARD:
                holder = new ChatItemEmptyHolder();
                break;
            case VIEW_TYPE_INTERVIEW_QA:
                holder = new ChatInterviewQAHolder();
                break;
            case VIEW_TYPE_WISH_GIFT_FEMALE:
                holder = new ChatItemEmptyHolder();
                break;
            case VIEW_TYPE_DYNAMIC_BREAK:
                holder = new ChatItemDynamicBreakHolder();
                break;
            case VIEW_TYPE_DATE_CARD:
                holder = new ChatItemEmptyHolder();
                break;
            // Types 34 to 39 have no named constant. They are the values getItemViewTypeInner
            // returns for view styles 710 and 906 to 910.
            case 34:
                holder = new ChatItemEmptyHolder();
                break;
            // Types 35 to 39 all build the same upload-avatar holder with the activity. Listing 39
            // before 38 has no effect in a switch.
            case 35:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case 36:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case 37:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case 39:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case 38:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case VIEW_TYPE_WORD_Q_L:
            case VIEW_TYPE_WORD_Q_R:
            case VIEW_TYPE_WORD_A_L:
            case VIEW_TYPE_WORD_A_R:
            case VIEW_TYPE_ADVENTURE_Q_L:
            case VIEW_TYPE_ADVENTURE_Q_R:
                holder = new ChatItemEmptyHolder();
                break;
            case VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT:
                holder = new ChatItemTextLeftWithSystemHolder(activity);
                break;
            case VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT:
                holder = new ChatItemTextWithSystemRightHolder(activity);
                break;
            case VIEW_TYPE_PIC_SECRET_LEFT:
                holder = new ChatItemSecretLeftHolder(activity);
                break;
            case VIEW_TYPE_PIC_SECRET_RIGHT:
                holder = new ChatItemSecretRightHolder();
                break;
            case VIEW_TYPE_PHONE_LEFT:
                holder = new ChatItemPhoneLeftHolder(activity);
                break;
            case VIEW_TYPE_PHONE_RIGHT:
                holder = new ChatItemPhoneRightHolder(activity);
                break;
            // Any type without a case, including one that comes from the base-class fallback, gets
            // an empty holder rather than null.
            default:
                holder = new ChatItemEmptyHolder();
                break;
        }
        return holder;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 57;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LogUtil.e("=====msg-position======", String.valueOf(position));
        // Set before the type lookup and getHolder, because both of those read the row through
        // getCurrentPostion() rather than through a passed position.
        this.mCurrentPostion = position;
        int type = getItemViewType(position);
        BaseHolder holder = null;
        // 0 is the load-more item type
        if (type == 0) {
            holder = getMoreHolder();
        } else {
            holder = getHolder();
            // A fresh holder is built on every call and the passed-in view is not reused. setData
            // runs after the adapter and position have been set on the holder.
            holder.setAdapter(this);
            holder.setPosition(position);

            // Read at the same position that was just stored, so this bean is the one the type was
            // chosen from.
            MessageBean bean = getData().get(position);
            holder.setData(bean);
        }
        return holder.getRootView();
    }

    @Override
    public int getItemViewTypeInner(int position) {
        try {
            // Null data, or a current position past the end of the list, skips straight to the
            // base-class result.
            if (getData() != null && getData().size() > getCurrentPostion()) {
                MessageBean bean = getData().get(getCurrentPostion());
                ConfigMessage_MessageType msgData = bean.getMessageType();
                // A message type with an empty type id is left to the base class. A null bean or
                // message type throws a NullPointerException here, which the catch below absorbs
                // before taking the same fallback.
                if (StringUtils.isEmpty(msgData.getTypeId())) {
                    return super.getItemViewTypeInner(position);
                }
                // Dispatch is on the view-style string, not the type id. Sender-dependent styles
                // pick the RIGHT constant when isSendFromSelf() is true. For example, style "200"
                // from self gives 4, which getHolder builds as ChatItemPicRightHolder, while the
                // same style received gives 3 and ChatItemPicLeftHolder. A null view style throws
                // in the string switch and is also absorbed below.
                switch (msgData.getViewStyle()) {
                    case "100":
                        return bean.isSendFromSelf() ? VIEW_TYPE_TEXT_RIGHT : VIEW_TYPE_TEXT_LEFT;
                    case "101":
                        return bean.isSendFromSelf() ? VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT : VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT;
                    case "300":
                        return bean.isSendFromSelf() ? VIEW_TYPE_AUDIO_RIGHT : VIEW_TYPE_AUDIO_LEFT;
                    case "400":
                        return bean.isSendFromSelf() ? VIEW_TYPE_VIDEO_RIGHT : VIEW_TYPE_VIDEO_LEFT;
                    case "200":
                        return bean.isSendFromSelf() ? VIEW_TYPE_PIC_RIGHT : VIEW_TYPE_PIC_LEFT;
                    case "202":
                        return bean.isSendFromSelf() ? VIEW_TYPE_PIC_SECRET_RIGHT : VIEW_TYPE_PIC_SECRET_LEFT;
                    case "600":
                        return VIEW_TYPE_SYSTEM;
                    case "601":
                        return VIEW_TYPE_SYSTEM_ACTION;
                    case "700":
                        return VIEW_TYPE_ICE_BREAK;
                    case "701":
                        return VIEW_TYPE_ICE_BREAK_VIDEO;
                    case "702":
                        return VIEW_TYPE_MONEY;
                    case "201":
                        return bean.isSendFromSelf() ? VIEW_TYPE_GIF_RIGHT : VIEW_TYPE_GIF_LEFT;
                    case "602":
                        return VIEW_TYPE_SYSTEM_CLICK;
                    case "704":
                        return VIEW_TYPE_RECOMMEND_VIDEO;
                    case "102":
                        return bean.isSendFromSelf() ? VIEW_TYPE_VIDEO_CALL_RIGHT : VIEW_TYPE_VIDEO_CALL_LEFT;
                    case "800":
                        return bean.isSendFromSelf() ? VIEW_TYPE_BUSINESS_RIGHT_CARD : VIEW_TYPE_BUSINESS_CARD;
                    case "900":
                        return bean.isSendFromSelf() ? VIEW_TYPE_GIFT_RIGHT : VIEW_TYPE_GIFT_LEFT;
                    case "901":
                        return bean.isSendFromSelf() ? VIEW_TYPE_HONG_BAO_RIGHT : VIEW_TYPE_HONG_BAO_LEFT;
                    case "902":
                        return VIEW_TYPE_DYNAMIC_LEFT;
                    case "905":
                        return VIEW_TYPE_DYNAMIC_BREAK;
                    case "903":
                        return VIEW_TYPE_INTERVIEW_QA;
                    case "904":
                        return VIEW_TYPE_WISH_GIFT_FEMALE;
                    case "709":
                        return VIEW_TYPE_DATE_CARD;
                    // Styles 705 to 708 all collapse to type 29, the postcard value, which
                    // getHolder renders with an empty holder.
                    case "705":
                        return 29;
                    case "707":
                        return 29;
                    case "706":
                        return 29;
                    case "708":
                        return 29;
                    case "710":
                        return 34;
                    // Styles 710 and 906 to 910 map one-to-one onto types 34 to 39. Note that 909
                    // maps to 38 and 910 maps to 39.
                    case "906":
                        return 35;
                    case "907":
                        return 36;
                    case "908":
                        return 37;
                    case "910":
                        return 39;
                    case "909":
                        return 38;
                    case "911":
                        return bean.isSendFromSelf() ? VIEW_TYPE_WORD_Q_R : VIEW_TYPE_WORD_Q_L;
                    case "913":
                        return bean.isSendFromSelf() ? VIEW_TYPE_WORD_A_R : VIEW_TYPE_WORD_A_L;
                    case "912":
                        return bean.isSendFromSelf() ? VIEW_TYPE_ADVENTURE_Q_R : VIEW_TYPE_ADVENTURE_Q_L;
                    // "1101" is the only four-digit style here. Any style not listed falls out of
                    // the switch to the base-class result.
                    case "1101":
                        return bean.isSendFromSelf() ? VIEW_TYPE_PHONE_RIGHT : VIEW_TYPE_PHONE_LEFT;
                }
            }
        } catch (Exception e) {
            // Any exception raised while classifying is printed and swallowed, and the row falls
            // back to the base-class type.
            e.printStackTrace();
        }
        // A base type of 0 sends getView to the load-more holder. Other values without a case in
        // getHolder get an empty holder.
        return super.getItemViewTypeInner(position);
    }

}
