/*
 * Renders a sent gift message row. refreshView loads the gift image, the user's own avatar and the
 * optional timestamp through the shared ChatItemHolder helpers, then fills the gift name and price
 * from the message extension. The chatWeek badge is decided by two fields in order: a non-empty
 * last-week label is shown as text and prefixes the name, and a this-week flag of 1 then replaces
 * it with a rank icon and empty text. Tapping the row posts a OneOpenGiftEvent on the default
 * EventBus.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMsgGiftSendBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.chat.gift.OneOpenGiftEvent;

import org.greenrobot.eventbus.EventBus;

public class ChatItemGiftRightHolder extends ChatItemHolder {
	private  ItemMsgGiftSendBinding binding;

	public ChatItemGiftRightHolder() {
	}

	@Override
	protected View initView() {
	    // refreshView reads its views through this field, so initView must run before any bind.
	    binding   = (ItemMsgGiftSendBinding) inflate(R.layout.item_msg_gift_send);
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		MessageBean data = getData();
        setGift(binding.chatImg,data);
        loadUserIcon(data, binding.chatListItemImage);
        setTime(data,getPosition(),binding.chatListItemTime);
        MessageExt extObject = data.getExtObject();
		// Without an extension object, this call leaves the name, price, click listener and badge
		// unchanged.
		if(extObject!=null){
			binding.chatName.setText(extObject.getGiftName());
			binding.chatPrice.setText(extObject.getGiftPrice());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OneOpenGiftEvent());
                }
            });
            if(!StringUtils.isEmpty(extObject.getLastWeekGift())){//周礼物，上周排名的礼物
                binding.chatWeek.setVisibility(View.VISIBLE);
                binding.chatWeek.setText(extObject.getLastWeekGift());
                // This overwrites the name set a few lines above, and only while a last-week label
                // is visible.
                binding.chatName.setText("的"+extObject.getGiftName());
            }else{
                binding.chatWeek.setVisibility(View.GONE);
            }

            // This check runs after the last-week one. Unless thisWeekGift is 1 it sets the badge
            // to GONE, but only when there is no last-week label to show.
            if(extObject.getThisWeekGift()==1){
                binding.chatWeek.setVisibility(View.VISIBLE);
                binding.chatWeek.setText("");
                // The rank icon is drawn as the badge background with empty text, which hides any
                // last-week label set above.
                binding.chatWeek.setBackgroundResource(R.drawable.one_rank_gift_icon);
            }else if(StringUtils.isEmpty(extObject.getLastWeekGift())){
                binding.chatWeek.setVisibility(View.GONE);
            }
		}
	}
}
