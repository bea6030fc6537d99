/*
 * Binds a received text message that carries an extra system tip. It shows content, avatar and
 * time as in the plain received row, plus the tip from the message's ext object in a separate text
 * view. A prompt on the content layout copies the text, and type 100054 asks the chat activity to
 * show its gift dialog.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextRecvWithSystemBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.util.InputMethodUtil;
import com.midenix.dongxin.view.widget.promt.ChatPromptViewManager;
import com.midenix.dongxin.view.widget.promt.PromptViewHelper;

public class ChatItemTextLeftWithSystemHolder extends ChatItemHolder {
    private ItemMsgTextRecvWithSystemBinding binding;
    OneBaseActivity activity;

    public ChatItemTextLeftWithSystemHolder(OneBaseActivity activity){
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextRecvWithSystemBinding) inflate(R.layout.item_msg_text_recv_with_system);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean data = getData();
        setContentText(binding.chatListItemTitle, data.getContent());
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // The ext object must be non-null for this row type, since its tip is read
        // unconditionally.
        binding.contentTv.setText(data.getExtObject().getTip());
        PromptViewHelper helper = new PromptViewHelper(activity);
        helper.setPromptViewManager(new ChatPromptViewManager(activity));
        helper.addPrompt(binding.chatListItemContentLayout);
        helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the message at click time, so the copy matches the current bind.
                InputMethodUtil.copy(getData().getContent(), activity);
            }
        });

        // Runs only when hosted by the chat activity, and fires on every bind of a 100054 message.
        if ("100054".equals(data.getTypeId()) && activity instanceof OneChatNewActivity) {
            ((OneChatNewActivity) activity).shouldGiftDialog();
        }
    }
}
