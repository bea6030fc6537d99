/*
 * Binds a plain system chat message: its content is shown as HTML with the timestamp, and a tap on
 * the text opens the integral screen only when the content contains a fixed marker phrase.
 */
package com.midenix.dongxin.view.holder;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.databinding.ItemMessageSystemBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.one.myspace.integration.OneMyIntegralActivity;
import com.midenix.dongxin.util.StringUtil;

public class ChatItemSystemHolder extends ChatItemHolder{

    private ItemMessageSystemBinding binding;
    @Override
    protected View initView() {
        binding = (ItemMessageSystemBinding) inflate(R.layout.item_message_system);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean data = getData();
        binding.contentTv.setText(Html.fromHtml(data.getContent()));
        setTime(data, getPosition(), binding.chatListItemTime);
        binding.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the content captured at bind time; null or empty content, or content
                // without the phrase, makes the tap do nothing.
                if(!StringUtil.isEmpty(data.getContent()) && data.getContent().contains("查看积分")){
                    Intent intent = new Intent(v.getContext(), OneMyIntegralActivity.class);
                    // The intent is built from the view's context but started from the
                    // application's top activity.
                    MyApplication.getInstance().getTopActivity().startActivity(intent);
                }
            }
        });
    }
}
