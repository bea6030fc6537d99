/*
 * Binds a sent text message: content, avatar, time, and a read or unread label coloured by the
 * peer's read state. The copy prompt is attached once in the constructor and placed at the top
 * right, instead of on every bind. Each refresh therefore only updates text, icon, time and read
 * label.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgTextSentBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.InputMethodUtil;
import com.midenix.dongxin.view.widget.promt.ChatPromptViewManager;
import com.midenix.dongxin.view.widget.promt.Location;
import com.midenix.dongxin.view.widget.promt.PromptViewHelper;

public class ChatItemTextRightHolder extends ChatItemHolder {
    private ItemMsgTextSentBinding binding;
    OneBaseActivity activity;

    public ChatItemTextRightHolder(OneBaseActivity activity) {
        this.activity = activity;
        // binding is dereferenced here, so the layout must already be inflated through initView
        // when this constructor body runs.
        PromptViewHelper helper = new PromptViewHelper(activity);
        helper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_RIGHT));
        helper.addPrompt(binding.chatListItemContentLayout);
        helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getData is called at click time, so the copy follows whatever message the holder
                // is bound to then.
                InputMethodUtil.copy(getData().getContent(), ChatItemTextRightHolder.this.activity);
            }
        });
    }

    @Override
    protected View initView() {
        binding = (ItemMsgTextSentBinding) inflate(R.layout.item_msg_text_sent);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setContentText(binding.chatListItemTitle, data.getContent());
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // Only state 1 counts as read and shows the grey label; any other value, including 0 or an
        // unknown code, shows the unread label in blue.
        if( data.getOtherReadState()==1 ){
            binding.readedStatus.setText("已读");
            binding.readedStatus.setTextColor(Color.parseColor("#B6b6b6"));
        }else {
            binding.readedStatus.setText("未读");
            binding.readedStatus.setTextColor(Color.parseColor("#6FACD9"));

        }
    }
}
