package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgVoiceRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemAudioLeftHolder extends ChatItemHolder {

    private ItemMsgVoiceRecvBinding binding;
    MediaPlayUtils mediaPlayUtils;
    private Activity activity;

    public ChatItemAudioLeftHolder(MediaPlayUtils mediaPlayUtils, Activity activity) {
        this.mediaPlayUtils = mediaPlayUtils;
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgVoiceRecvBinding) inflate(R.layout.item_msg_voice_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);
        setAudio(activity, binding.chatRecvVoiceTime, binding.chatRecvVoiceNew,
                binding.chatRecvVoice, binding.chatListItemContentLayout,
                message, mediaPlayUtils);
        // The new-voice marker is hidden when the send state is 2 and shown for any other state.
        // This runs after setAudio, so its visibility is what remains.
        binding.chatRecvVoiceNew.setVisibility(message.getSendState() == 2 ? View.INVISIBLE : View.VISIBLE);
    }

}
