package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgGifRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;

/**
 * 属于item布局加载效果
 */
public class ChatItemGifLeftHolder extends ChatItemHolder {

    private ItemMsgGifRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgGifRecvBinding) inflate(R.layout.item_msg_gif_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);
    }
}
