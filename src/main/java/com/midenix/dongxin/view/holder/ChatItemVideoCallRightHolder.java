/*
 * Renders an outgoing video-call record in the chat list. The message content is shown as HTML
 * text, alongside the sender avatar and a timestamp, and tapping the row starts a new video chat
 * with the message's receiver.
 */
package com.midenix.dongxin.view.holder;

import android.text.Html;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.databinding.ItemMsgVideoCallSendBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;

public class ChatItemVideoCallRightHolder extends ChatItemHolder {

    private ItemMsgVideoCallSendBinding binding;

    @Override
    protected View initView() {
        binding=(ItemMsgVideoCallSendBinding)inflate(R.layout.item_msg_video_call_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data=getData();
        binding.chatListItemTitle.setText(Html.fromHtml(data.getContent()));
        loadUserIcon(data,binding.chatListItemImage);
        setTime(data,getPosition(),binding.chatListItemTime);
        getRootView().setOnClickListener(v -> {
            // The static calling flag keeps a second call from opening while one is active. The
            // receiver id, avatar and nickname are read through getData() at tap time, so they
            // come from the message bound at that moment.
            if(!OneVideoChatUtils.calling) {
                OneVideoChatUtils.openVideoChat(MyApplication.getInstance().getTopActivityNew(),
                        getData().getReceiveId(),getData().getAvatar(),getData().getNickName());
            }
        });
    }
}
