package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.databinding.ItemMessageBuinessRightCardBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.OneBaseActivity;

public class ChatItemBusinessCardRightHolder extends ChatItemHolder {

    private ItemMessageBuinessRightCardBinding binding;

    private Activity activity;

    public ChatItemBusinessCardRightHolder(OneBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageBuinessRightCardBinding) inflate(R.layout.item_message_buiness_right_card);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        message.getExtObject();

        // The user view is read from the application singleton on each bind, so a profile change
        // shows on the next bind.
        ImageLoader.loadRoundCircle(binding.cardAvatar, MyApplication.getInstance().getUserView().getUserIcon());
        binding.cardContent.setText("我的名片我做主！");
        binding.cardName.setText(MyApplication.getInstance().getUserView().getNickName());
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);

    }

}
