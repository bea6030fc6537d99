package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMessageBuinessCardBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;

public class ChatItemBusinessCardHolder extends ChatItemHolder {

    private ItemMessageBuinessCardBinding binding;

    private OneBaseActivity activity;

    public ChatItemBusinessCardHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageBuinessCardBinding) inflate(R.layout.item_message_buiness_card);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        message.getExtObject();

        ImageLoader.loadRoundCircle(binding.cardAvatar, message.getAvatar());
        // The card text is reset to empty on every bind, so no text from a recycled row's earlier
        // message can remain.
        binding.cardContent.setText("");
        binding.cardName.setText(message.getNickName());
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);


        binding.chatListItemContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
