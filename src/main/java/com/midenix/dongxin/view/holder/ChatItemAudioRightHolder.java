package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgVoiceSendBinding;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemAudioRightHolder extends ChatItemHolder {

    private ItemMsgVoiceSendBinding binding;
    MediaPlayUtils mediaPlayUtils;
    private Activity activity;

    public ChatItemAudioRightHolder(MediaPlayUtils mediaPlayUtils, Activity activity) {
        this.mediaPlayUtils = mediaPlayUtils;
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgVoiceSendBinding) inflate(R.layout.item_msg_voice_send);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data, getPosition(), binding.chatListItemTime);
        // null is passed in the slot where the received row passes its new-voice marker.
        setRightAudio(activity, binding.chatRecvVoiceTime, null,
                binding.chatRecvVoice, binding.chatListItemContentLayout,
                data, mediaPlayUtils);

        // Only otherReadState 1 gives the grey read label; every other value, including 0, gives
        // the blue unread label. Both branches set the text and the colour, so a recycled row
        // never keeps the previous state.
        if(data.getOtherReadState()==1) {
            binding.readedStatus.setText("已读");
            binding.readedStatus.setTextColor(Color.parseColor("#B6b6b6"));
        }else {
            binding.readedStatus.setText("未读");
            binding.readedStatus.setTextColor(Color.parseColor("#6FACD9"));
        }
    }

}
