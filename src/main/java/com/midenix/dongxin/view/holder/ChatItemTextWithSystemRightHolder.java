/*
 * Binds a sent text message with an extra system tip taken from the message's ext object. As with
 * the plain sent row, the copy prompt is wired once in the constructor with a top right position.
 * Each bind only refreshes content, avatar, time and tip.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextSentWithSystemBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.InputMethodUtil;
import com.midenix.dongxin.view.widget.promt.ChatPromptViewManager;
import com.midenix.dongxin.view.widget.promt.Location;
import com.midenix.dongxin.view.widget.promt.PromptViewHelper;

public class ChatItemTextWithSystemRightHolder extends ChatItemHolder {
    private ItemMsgTextSentWithSystemBinding binding;
    OneBaseActivity activity;

    public ChatItemTextWithSystemRightHolder(OneBaseActivity activity) {
        this.activity = activity;
        // Uses binding during construction, so initView must have inflated it before this point.
        PromptViewHelper helper = new PromptViewHelper(activity);
        helper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_RIGHT));
        helper.addPrompt(binding.chatListItemContentLayout);
        helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the message the holder is bound to at click time.
                InputMethodUtil.copy(getData().getContent(), ChatItemTextWithSystemRightHolder.this.activity);
            }
        });
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextSentWithSystemBinding) inflate(R.layout.item_msg_text_sent_with_system);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setContentText(binding.chatListItemTitle, data.getContent());
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // The ext object must be non-null for this row type, since the tip is read
        // unconditionally.
        binding.contentTv.setText(data.getExtObject().getTip());
    }
}
