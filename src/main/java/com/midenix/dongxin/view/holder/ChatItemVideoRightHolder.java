/*
 * Binds a sent video message the same way as the received one, then adds a read-receipt label
 * driven by the other party's read state on the message.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgVideoSentBinding;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemVideoRightHolder extends ChatItemHolder {

    private ItemMsgVideoSentBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgVideoSentBinding) inflate(R.layout.item_msg_video_sent);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data=getData();
        loadUserIcon(data,binding.chatListItemImage);
        setTime(data,getPosition(),binding.chatListItemTime);
        setVideoView(binding.chatListItemVideo,data);
        // Only a state of exactly 1 counts as read and is shown in grey; any other value shows the
        // unread label in blue.
        if(data.getOtherReadState()==1) {
            binding.readedStatus.setText("已读");
            binding.readedStatus.setTextColor(Color.parseColor("#B6b6b6"));
        }else{
            binding.readedStatus.setText("未读");
            binding.readedStatus.setTextColor(Color.parseColor("#6FACD9"));
        }
    }
}
