/*
 * Binds one inbox conversation row, a MessageInboxBean taken from getData, into the views of an
 * inflated list-item binding. initView must run first, because it creates the binding that every
 * other method writes to. On each refresh, refreshView sets the time, nickname and unread badge
 * (through setReadState), then the tag icon and label picked by the subtitle code, the divider,
 * the content preview picked by the message type's view style, the VIP, sign and online markers,
 * and the avatar. The same views may show a different item on each refresh, so every branch resets
 * the visibility, text, size and background it depends on. The only cross-refresh state is
 * animationDrawable, which is stopped at the start of each refresh. Text that may hold emoticon
 * codes goes through setContentText.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.databinding.Tab4MsgboxListItemBinding;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.GiftFolderMapUtil;
import com.midenix.dongxin.util.SmileyParser;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.TimeUtil;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * Row holder for one conversation; every method reads the bound item through getData and writes
 * only to views reached through binding.
 */
public class MessageBoxHolder extends BaseHolder<MessageInboxBean> {
    /**
     * Assigned in initView; setReadState and refreshView dereference it, so neither may run before
     * initView.
     */
    private Tab4MsgboxListItemBinding binding;
    UserView userView;
    /**
     * Holds the animated tag created for subtitle 16, so the next refresh can stop it before the
     * row shows another tag.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected View initView() {
        // The inflated layout is cast to its generated binding class; the returned root becomes
        // this holder's view.
        binding = (Tab4MsgboxListItemBinding) inflate(R.layout.tab4_msgbox_list_item);
        userView = MyApplication.getInstance().getUserView();
        return binding.getRoot();
    }

    /**
     * Public so the unread badge can be updated without a full refresh. A count of zero or less
     * hides the badge. A count from 1 to 99 is shown as its digits, and anything above 99
     * collapses to "N": 5 shows "5", 120 shows "N".
     */
    public void setReadState() {
        MessageInboxBean item = getData();
        //未读消息数量
        if (item.getUreadCount() <= 0) {
            binding.msgListUnreadMsgNum.setVisibility(View.GONE);
        } else {
            Log.e("unread", item.getUreadCount() + "");
            binding.msgListUnreadMsgNum.setVisibility(View.VISIBLE);
            binding.msgListUnreadMsgNum.setText(item.getUreadCount() > 99 ? "N" : item.getUreadCount() + "");
        }
    }

    @Override
    public void refreshView() {
        //刷新数据
        MessageInboxBean item = getData();

        //设置时间
        switch (item.getConversationType()) {
            // Type 1 shows no time, so the text is cleared for a reused row.
            case 1:
                binding.msgListItemTime.setText("");
                break;
            case 2:
                binding.msgListItemTime.setText("每天有两次群发机会");
                break;
            default:
                binding.msgListItemTime.setText(TimeUtil.whatTime(item.getSendTime()));
                break;
        }

        binding.msgListItemNickname.setText(item.getNickName());
        // Reads the same bound item, so the badge always matches the row being refreshed.
        setReadState();

        // getViewStyle is called on this value below without a null check, so every bound item
        // must carry a message type.
        ConfigMessage_MessageType messageType = item.getMessageType();
        // The tag icon is first reset to 9dp square on every refresh. Cases 8, 9, 11, 18, 19 and
        // 16 (when its strategy check passes) switch the same params object to wrap content.
        // Without the reset, a wrap-content size left from an earlier item would carry over to a
        // row with a small tag.
        ViewGroup.LayoutParams params = binding.msgListItemIconLike.getLayoutParams();
        params.height = UIUtils.dip2px(9);
        params.width = UIUtils.dip2px(9);
        binding.msgListItemIconLike.setLayoutParams(params);

        // Stops any animation started by an earlier refresh. The field keeps its old reference
        // until case 16 replaces it.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        // The subtitle code chooses the tag icon, the label text and the label colour. Codes 1, 2
        // and 6 pair a small icon with a label. Codes 4, 5, 7 and 13 show a label without an icon.
        switch (item.getSubtitle()) {
            case 2://有积分
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_integral);
                binding.msgListItemLikeText.setText("有积分");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_fba83d));
                break;
            case 1://喜欢
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_heart);
                binding.msgListItemLikeText.setText("她为你心动");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;

            case 4:// 你感兴趣的人
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("你感兴趣的人");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 5:// 你收到一封情书
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("你收到一封情书");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 6://等待回复
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_heart);
                binding.msgListItemLikeText.setText("她在等待你的回复");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 7://牵手嘉宾来信
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("牵手嘉宾来信");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            // Codes 8, 9 and 11 show a wrap-content image as the whole tag and clear the label
            // text.
            case 8:
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(params);

                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.subtitle_meet);
                binding.msgListItemLikeText.setText("");
                break;
            case 9:
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(params);


                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.subtitle_secret);
                binding.msgListItemLikeText.setText("");
                break;
            case 11:
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(params);

                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letter_label_data);
                binding.msgListItemLikeText.setText("");
                break;
            case 13://访问过你
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                binding.msgListItemLikeText.setText("访问过你");
                break;
            case 16:
                // When StategyUtils.poolMan() returns false, code 16 shows no tag at all.
                if (StategyUtils.poolMan()) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.msgListItemIconLike.setLayoutParams(params);

                    binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                    // The cast requires the tab4_subtitle resource to be an animation drawable. A
                    // fresh instance is loaded on each refresh that takes this path.
                    animationDrawable = (AnimationDrawable) UIUtils.getResources().getDrawable(R.drawable.tab4_subtitle);
                    binding.msgListItemIconLike.setImageDrawable(animationDrawable);

                    binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                    binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                    binding.msgListItemLikeText.setText("她在等待你的回复");

                    animationDrawable.start();
                } else {
                    binding.msgListItemIconLike.setVisibility(View.GONE);
                    binding.msgListItemLikeText.setVisibility(View.GONE);
                }
                break;
            // Codes 18 and 19 use a wrap-content image to show the direction of the request. The
            // label is emptied and hidden.
            case 18://约会-你发给对方
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(params);

                binding.msgListItemIconLike.setImageResource(R.drawable.dating_you_to_ta);
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setText("");
                binding.msgListItemLikeText.setVisibility(View.GONE);
                break;
            case 19://约会-对方发给你
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(params);

                binding.msgListItemIconLike.setImageResource(R.drawable.dating_ta_to_you);
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setText("");
                binding.msgListItemLikeText.setVisibility(View.GONE);
                break;
            // Code 0 and any unlisted code hide both the icon and the label.
            default:
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setVisibility(View.GONE);
                break;
        }

        // The divider is hidden only at the second-to-last position, and only when the adapter
        // holds more than one item. With 5 items, position 3 hides it and every other position
        // shows it. With a single item it always shows.
        int currentItem = getPosition();
        int itemsize = getAdapter().getCount();
        if (itemsize > 1) {
            if (currentItem == itemsize - 2) {
                binding.lineVerticle.setVisibility(View.GONE);
            } else {
                binding.lineVerticle.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lineVerticle.setVisibility(View.VISIBLE);
        }

        // Undoes the centred gravity, padding and bubble background that the gift-folder branches
        // of codes 600 and 602 apply, and hides the style icon. Without this reset, those styles
        // would stay on a reused row.
        binding.msgListItemContent.setPadding(0, 0, 0, 0);
        binding.msgListItemContent.setGravity(Gravity.CENTER_VERTICAL);
        binding.msgListItemContent.setBackgroundResource(R.drawable.nothing);
        binding.styleIcon.setVisibility(View.GONE);

        //通用消息内容
        if (StringUtils.isEmpty(messageType.getViewStyle())) {
            binding.msgListItemContent.setText(item.getContent());
        } else {
            //特殊消息类型
            switch (messageType.getViewStyle()) {
                // Styles 200, 202, 300 and 400 show a fixed string resource in place of the
                // message content.
                case "200":
                    binding.msgListItemContent.setText(R.string.pic1);
                    break;
                case "202":
                    binding.msgListItemContent.setText(R.string.secret);
                    break;
                case "300":
                    binding.msgListItemContent.setText(R.string.voice1);
                    break;
                case "400":
                    binding.msgListItemContent.setText(R.string.video1);
                    break;
                case "900": {
                    String giftContent = StringUtil.isEmpty("") ? item.getContent() : "";
                    // The gift style shows the gift icon beside the content text.
                    showStyleIcon(R.drawable.letter_icon_gift);
                    binding.msgListItemContent.setText(giftContent);
                    break;
                }
                // Style 602 has three paths chosen by typeId. A gift hint gets the gift icon and
                // the "送来" prefix. A gift-folder system message gets a mapped description in a
                // centred bubble. Anything else is parsed as HTML.
                case "602":
                    if (ChatUtils.isGiftHintMessage(item.getTypeId())) {
                        // 显示礼物样式
                        showStyleIcon(R.drawable.letter_icon_gift);
                        setContentText(binding.msgListItemContent, "送来" + item.getContent());
                    } else if (ChatUtils.isGiftFolderSystemMessages(item.getTypeId())) {
                        // Integer.parseInt requires a numeric typeId here; a non-numeric one would
                        // throw NumberFormatException.
                        String giftDesc = GiftFolderMapUtil.getGiftDescById(Integer.parseInt(item.getTypeId()));
                        // Some type ids override the looked-up description with part of the
                        // content. 60804 and 60904 keep the text up to the first "积分" and
                        // re-append it, so "获得20积分，继续" becomes "获得20积分". 60507 and 60407 keep the
                        // first sentence up to "。". 60605 and 60705 use the whole content.
                        switch (item.getTypeId()) {
                            case "60804":
                            case "60904":
                                giftDesc = item.getContent().split("积分")[0] + "积分";
                                break;
                            case "60507":
                            case "60407":
                                giftDesc = item.getContent().split("。")[0] + "。";
                                break;
                            case "60605":
                            case "60705":
                                giftDesc = item.getContent();
                                break;
                        }
                        // Falls back to the full content when neither the lookup nor an override
                        // produced text.
                        if (giftDesc == null || giftDesc.equals("")) {
                            setContentText(binding.msgListItemContent, item.getContent());
                        } else {
                            setContentText(binding.msgListItemContent, giftDesc);
                        }
                        binding.msgListItemContent.setBackgroundResource(R.drawable.gift_remind_bg);
                        binding.msgListItemContent.setGravity(Gravity.CENTER);
                        binding.msgListItemContent.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5));
                    } else {
                        setContentText(binding.msgListItemContent, Html.fromHtml(item.getContent()));
                    }
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
                // Styles 100, 201 and any unlisted style go through setContentText, so emoticon
                // codes become image spans.
                case "100":
                case "201":
                default:
                    setContentText(binding.msgListItemContent, item.getContent());
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
                // Style 702 adds the red-envelope icon and sets the content directly, without
                // emoticon parsing.
                case "702":
                    showStyleIcon(R.drawable.one_female_red_redenve);
                    binding.msgListItemContent.setText(item.getContent());
                    break;
                case "1101":
                    // HTML markup is rendered, but emoticon codes are not parsed.
                    binding.msgListItemContent.setText(Html.fromHtml(item.getContent()));
                    break;
                // Style 600 follows the same structure as 602 with three differences. The gift
                // hint path shows no gift icon. For 60804 and 60904 the text is cut after "元"
                // instead of "积分". Empty content in the last path yields empty text instead of
                // being parsed as HTML.
                case "600":
                    if (ChatUtils.isGiftHintMessage(item.getTypeId())) {
                        setContentText(binding.msgListItemContent, "送来" + item.getContent());
                    } else if (ChatUtils.isGiftFolderSystemMessages(item.getTypeId())) {
                        String giftDesc = GiftFolderMapUtil.getGiftDescById(Integer.parseInt(item.getTypeId()));
                        switch (item.getTypeId()) {
                            case "60804":
                            case "60904":
                                // For example, "收到5元红包，已存入" becomes "收到5元".
                                giftDesc = item.getContent().split("元")[0] + "元";
                                break;
                            case "60507":
                            case "60407":
                                giftDesc = item.getContent().split("。")[0] + "。";
                                break;
                            case "60605":
                            case "60705":
                                giftDesc = item.getContent();
                                break;
                        }
                        if (giftDesc == null || giftDesc.equals("")) {
                            setContentText(binding.msgListItemContent, item.getContent());
                        } else {
                            setContentText(binding.msgListItemContent, giftDesc);
                        }
                        binding.msgListItemContent.setBackgroundResource(R.drawable.gift_remind_bg);
                        binding.msgListItemContent.setGravity(Gravity.CENTER);
                        binding.msgListItemContent.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5));
                        binding.styleIcon.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(item.getContent())) {
                            setContentText(binding.msgListItemContent, "");
                        } else {
                            setContentText(binding.msgListItemContent, Html.fromHtml(item.getContent()));
                        }
                        binding.styleIcon.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        //显示VIP等级
        if (item.getVipLevel() > 0) {
            long now = TimeSyncUtil.currentServerTime();
            if (item.getExpireTime() - now > 0) {
                binding.userIconVip.setVisibility(View.VISIBLE);
            } else {
                binding.userIconVip.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.userIconVip.setVisibility(View.INVISIBLE);
        }

        //显示支付宝认证icon
        if (ToolsUtil.isAorB() && item.getAlipaySign() > 0 && item.getVipLevel() <= 0) {
            binding.userIconAlipay.setVisibility(View.VISIBLE);
        } else {
            binding.userIconAlipay.setVisibility(View.INVISIBLE);
        }

        //设置图片
        ImageLoader.loadCircle(binding.msgListItemIcon, item.getReceiveIcon(),
                ToolsUtil.isMan() ? R.drawable.one_portrait_female_circle : R.drawable.one_portrait_male_circle, true);
        //设置在线状态
        if (item.getOnLineStatus() == 1) {
            if (ToolsUtil.isAorB() && !ToolsUtil.isMan()) {
                binding.onlineStatus.setVisibility(View.VISIBLE);
            } else {
                binding.onlineStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.onlineStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void showStyleIcon(int styleIconRes) {
        binding.styleIcon.setVisibility(View.VISIBLE);
        binding.styleIcon.setImageResource(styleIconRes);
    }

    /**
     * Accepts both plain strings and Spanned text from Html.fromHtml. A null view does nothing,
     * and null text shows an empty string. Other text passes through SmileyParser, which turns
     * emoticon codes into spans before display.
     */
    protected void setContentText(TextView mBody, CharSequence body) {
        if (mBody != null) {
            if (null == body) {
                mBody.setText("");
            } else {
                mBody.setText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(body, true));
            }
        }
    }
}
