/*
 * Binds a received video message in the chat list. It loads the sender avatar, sets the timestamp
 * using the item's position, and hands the video view and message to the shared setVideoView
 * routine.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgVideoRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemVideoLeftHolder extends ChatItemHolder {

    private ItemMsgVideoRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgVideoRecvBinding) inflate(R.layout.item_msg_video_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data=getData();
        loadUserIcon(data,binding.chatListItemImage);
        setTime(data,getPosition(),binding.chatListItemTime);
        setVideoView(binding.chatListItemVideo,data);
    }
}
