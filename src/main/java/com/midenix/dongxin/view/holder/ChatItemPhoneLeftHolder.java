/*
 * Renders a received call-related text message as HTML. Content containing the callback phrase
 * becomes clickable and opens a voice conversation with the sender. Other content is not
 * clickable, and when the extension's phone flag is 1 it shows a hang-up icon on the left. Binding
 * a message of type "100054" inside OneChatNewActivity calls its shouldGiftDialog. Messages with a
 * positive expire time are passed to the activity's actionWithdrawLetter after that many seconds,
 * and the static expireIds list keeps the same message from getting a second timer.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.conversation.OneConversationUtil;
import com.midenix.dongxin.util.Constants;

public class ChatItemPhoneLeftHolder extends ChatItemHolder {
    private ItemMsgTextRecvBinding binding;


    OneBaseActivity activity;

    public ChatItemPhoneLeftHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextRecvBinding) inflate(R.layout.item_msg_text_recv);
        return binding.getRoot();
    }

    private boolean expireScheduled;

    @Override
    public void refreshView() {
        final MessageBean bean = getData();
        String content = bean.getContent();
        // Clears any icon from an earlier bind, so only messages with the phone flag show the
        // hang-up icon.
        binding.chatListItemTitle.setCompoundDrawables(null, null, null, null);
        if(content.contains("点击回拨")){
            binding.chatListItemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both static fields are set before openConversation runs.
                    Constants.payId = bean.getSendId();
                    Constants.payFrom = 10;
                    OneConversationUtil.openConversation(activity,bean.getAvatar(),bean.getSendId(),bean.getNickName());
                }
            });
        }else{
            binding.chatListItemTitle.setOnClickListener(null);
            binding.chatListItemTitle.setClickable(false);
            if(bean.getExtObject()!=null&&bean.getExtObject().getPhone()==1){
                Drawable drawable = UIUtils.getDrawable(R.drawable.one_dia_other_hanup);
                // setCompoundDrawables needs explicit bounds, here a 26dp square.
                drawable.setBounds(0, 0, UIUtils.dip2px(26), UIUtils.dip2px(26));
                binding.chatListItemTitle.setCompoundDrawables(drawable,null, null,null);
                binding.chatListItemTitle.setCompoundDrawablePadding(UIUtils.dip2px(8));
            }
        }
        binding.chatListItemTitle.setText(Html.fromHtml(content));
        loadUserIcon(bean, binding.chatListItemImage);
        setTime(bean, getPosition(), binding.chatListItemTime);
        if("100054".equals(bean.getTypeId())&&activity instanceof OneChatNewActivity){
            ((OneChatNewActivity)activity).shouldGiftDialog();
        }

        // The flag is per holder and is cleared on every bind. The static expireIds also blocks a second
        // schedule for the same message id across holders.
        expireScheduled = false;
        // The expire time is in seconds; for example, 30 posts the task after 30 * 1000L = 30000
        // ms, with the multiplication done in long.
        if(bean.getExtObject()!=null&&bean.getExtObject().getExpireTime()>0&&!expireScheduled){
            expireScheduled =true;
            if(!expireIds.contains(bean.getMsgId())){
                expireIds.add(bean.getMsgId());
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((OneChatNewActivity)activity).actionWithdrawLetter(bean);
                        // Removing the id lets the same message be scheduled again if it is bound
                        // after the task has run.
                        expireIds.remove(bean.getMsgId());
                    }
                },bean.getExtObject().getExpireTime()*1000L);
            }
        }
    }

}
