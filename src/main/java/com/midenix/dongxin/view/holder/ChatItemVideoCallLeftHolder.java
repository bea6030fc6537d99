/*
 * Binds a received video call record: HTML content, sender avatar and time. A tap anywhere on the
 * row starts a video chat with the sender from the application's top activity.
 */
package com.midenix.dongxin.view.holder;

import android.text.Html;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.databinding.ItemMsgVideoCallRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;

public class ChatItemVideoCallLeftHolder extends ChatItemHolder {
    private ItemMsgVideoCallRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgVideoCallRecvBinding) inflate(R.layout.item_msg_video_call_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        binding.chatListItemTitle.setText(Html.fromHtml(data.getContent()));
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // The listener is set on the root view, so the whole row is clickable. It reads the
        // message at click time to pass the sender's id, avatar and nickname.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneVideoChatUtils.openVideoChat( MyApplication.getInstance().getTopActivityNew(), getData().getSendId(), getData().getAvatar(), getData().getNickName());
            }
        });

    }
}
