/*
 * Binds a clickable system chat message and routes a tap on it to a gift dialog, the gift panel or
 * a report action, depending on the message type id. refreshView renders the HTML content and the
 * time. For type 90204 it then looks up the wished gift in the gift list provider and stores it in
 * wishGift. For type 100122 it restyles the text instead. The click listener reads the current
 * message again and, for 90204, opens the heart gift dialog only once wishGift has been found.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.data.GiftListProvider;
import com.midenix.dongxin.databinding.ItemMessageSystemClickBinding;
import com.midenix.dongxin.model.bean.Gift;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.view.IChatNewView;
import com.midenix.dongxin.view.widget.SendoneHeartGiftDialog;

import java.util.List;

public class ChatItemSystemClickHolder extends ChatItemHolder implements SayHiHolder.SayHiInterface {
    private ItemMessageSystemClickBinding binding;
    private OneBaseActivity activity;
    private IChatNewView chatView;
    /**
     * Gift matching the message's wish gift id. It stays null until the provider callback finds a
     * match, and while it is null a tap on a 90204 message does nothing.
     */
    Gift wishGift;

    public ChatItemSystemClickHolder(OneBaseActivity activity, IChatNewView chatView) {
        this.activity = activity;
        this.chatView = chatView;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageSystemClickBinding) inflate(R.layout.item_message_system_click);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean data = getData();
        // Content is rendered as HTML first; the 100122 branch below may replace it with a
        // spannable.
        binding.contentTv.setText(Html.fromHtml(data.getContent()));
        setTime(data, getPosition(), binding.chatListItemTime);
        if ("90204".equals(data.getTypeId())) {
            final long wishGiftId = data.getExtObject().getWishGift();
            // The match is stored in a field rather than returned, because the result arrives
            // through a callback, possibly after this method has returned.
            GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {

                @Override
                public void onCallback(@Nullable List<Gift> data) {
                    if (data != null) {
                        // The loop does not stop at the first hit, so if several gifts share the
                        // id the last one wins; a null list leaves wishGift unchanged.
                        for (Gift gift : data) {
                            if (wishGiftId == gift.getGuid()) {
                                wishGift = gift;
                            }
                        }
                    }
                }

                @Nullable
                @Override
                public String tag() {
                    return "ChatItemSystemClickHolder";
                }

                @Override
                public int type() {
                    return 1;
                }

                @Override
                public void setPid(String pid) {

                }
            });
        } else if ("100122".equals(data.getTypeId())) {
            binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            binding.contentTv.setTextColor(Color.parseColor("#38a9ea"));
            binding.contentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.int_chat_narrow, 0);
            String content = data.getContent();
            // The enlarged span runs from the first occurrence of the first marker character to
            // the first occurrence of the second, inclusive. For example, with the markers at
            // indices 1 and 3 the span covers indices 1 through 3, because the end argument is 4.
            int startIndex = content.indexOf("兴");
            int endIndex = content.indexOf("具");
            // If either marker is absent, the text keeps the HTML rendering set above, only
            // restyled.
            if (startIndex >= 0 && endIndex >= 0) {
                SpannableString str = new SpannableString(data.getContent());
                // Size 13 with the dip flag set, one unit above the 12 dip base size set above.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
                str.setSpan(span, startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.contentTv.setText(str);

            }
        }
        binding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the message again at tap time so the action matches what is bound
                    // then, not what was bound when the listener was created.
                    MessageBean data = getData();
                    // A null type id throws here, and the catch below swallows it, as it does any
                    // failure while opening the dialog.
                    switch (data.getTypeId()) {
                        case "90204":
                            if (wishGift != null) {
                                SayHiHolder holder = new SayHiHolder(activity, false);
                                // The dialog's holder receives the logged-in user's beibi and this
                                // holder as its callback.
                                holder.beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
                                holder.setSayHiInterface(ChatItemSystemClickHolder.this);
                                UserView userView = new UserView();
                                userView.setNickName(data.getNickName());
                                // The recipient is built from the message's sender id and
                                // nickname.
                                userView.setUserId(data.getSendId());
                                new SendoneHeartGiftDialog(activity, wishGift, holder, userView, 1).show();
                            }
                            break;
                        // Both of these message types open the chat's gift panel.
                        case "60101":
                        case "60001":
                            chatView.openGift();
                            break;
                        case "90401":
                            chatView.messageReport();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSayHiEndSuccess() {

    }

    @Override
    public void onSayHiEndFailure() {

    }
}
