/*
 * Binds a received text message: it sets content, avatar and time, and attaches a prompt popup to
 * the content layout whose item click copies the text. Type 100054 also asks the chat screen to
 * show a gift dialog. When the message carries a positive expire time, refreshView schedules a
 * delayed withdrawal on the chat screen, tracked by message id in expireIds. The id is released
 * once the withdrawal runs, so it can be scheduled again.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.util.InputMethodUtil;
import com.midenix.dongxin.view.widget.promt.ChatPromptViewManager;
import com.midenix.dongxin.view.widget.promt.PromptViewHelper;

public class ChatItemTextLeftHolder extends ChatItemHolder {
    private ItemMsgTextRecvBinding binding;
    OneBaseActivity activity;
    /**
     * Guards against scheduling the expiry more than once per bind of this holder.
     */
    private boolean expirySet;

    public ChatItemTextLeftHolder(OneBaseActivity activity){
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextRecvBinding) inflate(R.layout.item_msg_text_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean data = getData();
        // Cleared on each bind before the expiry check below reads it.
        expirySet = false;
        setContentText(binding.chatListItemTitle, data.getContent());
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // A new prompt helper is created on every bind and attached to the content layout.
        PromptViewHelper helper = new PromptViewHelper(activity);
        helper.setPromptViewManager(new ChatPromptViewManager(activity));
        helper.addPrompt(binding.chatListItemContentLayout);
        helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the message bound at click time, not the one captured at bind.
                InputMethodUtil.copy(getData().getContent(), activity);
            }
        });

        // Type 100054 asks the chat activity to show its gift dialog each time this row is bound;
        // other hosting activities are skipped.
        if ("100054".equals(data.getTypeId()) && activity instanceof OneChatNewActivity) {
            ((OneChatNewActivity) activity).shouldGiftDialog();
        }

        if (data.getExtObject() != null && data.getExtObject().getExpireTime() > 0 && !expirySet) {
            expirySet = true;
            // expireIds prevents a second timer for the same message id while one is pending, for
            // example when the row is rebound after scrolling.
            if (!expireIds.contains(data.getMsgId())) {
                expireIds.add(data.getMsgId());

                // Expire time is in seconds and is converted to milliseconds: an expire time of 30
                // gives a delay of 30000 ms.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((OneChatNewActivity) activity).actionWithdrawLetter(data);
                        // Removing the id after the withdrawal lets a later bind of the same
                        // message schedule again.
                        expireIds.remove(data.getMsgId());
                    }
                }, data.getExtObject().getExpireTime() * 1000);

            }
        }
    }
}
