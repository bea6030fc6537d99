package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgGifSendBinding;
import com.midenix.dongxin.model.bean.MessageBean;

/**
 * 属于item布局加载效果
 */
public class ChatItemGifRightHolder extends ChatItemHolder {

    private ItemMsgGifSendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgGifSendBinding) inflate(R.layout.item_msg_gif_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);
    }
}
