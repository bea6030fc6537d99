/*
 * Renders a sent call-related text message as HTML, like the received variant but with the hang-up
 * icon on the right. Content containing the callback phrase becomes clickable. At tap time the
 * content picks the action: the voice-invitation phrase sets Constants.payId and payFrom and opens
 * a voice conversation, the video-invitation phrase opens a video chat, and any other text does
 * nothing. Other content gets no listener and is made non-clickable. No expiry timer or gift
 * dialog is handled here.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextSentBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.util.Constants;

public class ChatItemPhoneRightHolder extends ChatItemHolder {
    private ItemMsgTextSentBinding binding;
    OneBaseActivity activity;

    public ChatItemPhoneRightHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextSentBinding) inflate(R.layout.item_msg_text_sent);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean bean = getData();
        final String content = bean.getContent();
        // Clears an icon left from an earlier bind, so only messages with the phone flag show it.
        binding.chatListItemTitle.setCompoundDrawables(null, null, null, null);
        if(content.contains("点击回拨")){
            binding.chatListItemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voice is checked first, so content containing both phrases opens a voice
                    // conversation.
                    if(content.contains("语音邀请")){
                        Constants.payId = bean.getSendId();
                        Constants.payFrom = 10;
                        OneConversationUtil.openConversation(activity,bean.getAvatar(),bean.getSendId(),bean.getNickName());
                    }else if(content.contains("视频邀请")){
                        OneVideoChatUtils.openVideoChat(activity,bean.getSendId(),bean.getAvatar(),bean.getNickName());
                    }
                }
            });
        }else{
            binding.chatListItemTitle.setOnClickListener(null);
            binding.chatListItemTitle.setClickable(false);
            // A phone flag of 1 adds a 26dp hang-up icon at the right end with 8dp padding.
            if(bean.getExtObject()!=null&&bean.getExtObject().getPhone()==1){
                Drawable drawable = UIUtils.getDrawable(R.drawable.one_dia_my_hanup);
                drawable.setBounds(0, 0, UIUtils.dip2px(26), UIUtils.dip2px(26));
                binding.chatListItemTitle.setCompoundDrawables(null,null,drawable, null);
                binding.chatListItemTitle.setCompoundDrawablePadding(UIUtils.dip2px(8));
            }
        }
        binding.chatListItemTitle.setText(Html.fromHtml(content));
        loadUserIcon(bean, binding.chatListItemImage);
        setTime(bean, getPosition(), binding.chatListItemTime);
    }

}
