/*
 * Renders a sent red-packet message with only the user's own avatar and the conditional timestamp;
 * unlike the received variant it sets no description and no tap handling.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgHongBaoSendBinding;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemHongBaoRightHolder extends  ChatItemHolder {

    private ItemMsgHongBaoSendBinding binding;

    @Override
     protected View initView() {
        binding = (ItemMsgHongBaoSendBinding) inflate(R.layout.item_msg_hong_bao_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        loadUserIcon(data,binding.chatListItemImage);
        setTime(data,getPosition(),binding.chatListItemTime);
    }
}
