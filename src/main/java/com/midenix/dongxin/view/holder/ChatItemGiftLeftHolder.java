package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgGiftRecvBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;

public class ChatItemGiftLeftHolder extends ChatItemHolder {

    private ItemMsgGiftRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgGiftRecvBinding) inflate(R.layout.item_msg_gift_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        setGift(binding.chatImg, message);
        loadUserIcon(message, binding.chatListItemImage);
        setTime(message, getPosition(), binding.chatListItemTime);

        MessageExt extObject = message.getExtObject();
        if (extObject != null) {
            binding.chatName.setText(extObject.getGiftName());
            binding.chatPoint.setText(extObject.getGiftPrice() + "积分");

            if (!StringUtils.isEmpty(extObject.getLastWeekGift())) { //某周礼物消息不为null的时候展示出礼物消息
                binding.chatWeek.setVisibility(View.VISIBLE);

                binding.chatWeek.setText(extObject.getLastWeekGift());
                // With a last-week text, the name gets a 的 prefix so it reads as a continuation of
                // the week text.
                binding.chatName.setText("的" + extObject.getGiftName());
            } else {
                binding.chatWeek.setVisibility(View.GONE);
            }

            // This check runs last, so a this-week value other than 1 hides the badge only when
            // no last-week text was set above.
            if (extObject.getThisWeekGift() == 1) {
                binding.chatWeek.setVisibility(View.VISIBLE);
                binding.chatWeek.setText("");
                // The badge text is emptied and a rank drawable is set as its background; this
                // branch is the only one here that sets a background.
                binding.chatWeek.setBackgroundResource(R.drawable.one_rank_gift_icon);
            } else if (StringUtils.isEmpty(extObject.getLastWeekGift())) {
                binding.chatWeek.setVisibility(View.GONE);
            }
        }

    }
}
