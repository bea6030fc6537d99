/*
 * Shows a system prompt with an action button. Tapping the button builds a follow-up message and
 * hands it to the listener given through setListner. The button label comes from the message ext,
 * and a fixed label is used when there is no ext.
 */
package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.view.View;

import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemMessageSystemActionBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.ISendMessageListner;

public class ChatItemSystemActionHolder extends ChatItemHolder {
    private ItemMessageSystemActionBinding binding;
    private ISendMessageListner listener;
    private Activity activity;

    /**
     * This must be called before a tap for anything to be sent, because a null listener makes the
     * tap do nothing.
     */
    public void setListner(ISendMessageListner listner, Activity activity) {
        this.listener = listner;
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_message_system_action);
        binding.button.setOnClickListener(v -> {
            try {
                // Parsing the type id acts as a gate. A null or non-integer id throws, the catch
                // logs it, and nothing is sent. For example, a type id of "7" passes and "abc"
                // stops here.
                Integer.parseInt(getData().getTypeId());
                if (listener != null) {
                    MessageBean bean = new MessageBean();
                    // A null ext sends empty content. The new message always gets type id 10001,
                    // whatever the type of the source message.
                    String content = getData().getExtObject() != null ? getData().getExtObject().getNextMsg() : "";
                    bean.setContent(content);
                    bean.setTypeId("10001");
                    listener.onSendMessage(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        MessageExt ext = data.getExtObject();
        if (ext != null) {
            binding.button.setText(ext.getBtn());
        } else {
            binding.button.setText("hello beauty");
        }
        binding.contentTv.setText(data.getContent());

        // The time view is filled last, after the label and the content text are set from the same
        // message.
        setTime(data, getPosition(), binding.chatListItemTime);
    }
}
