/*
 * Shows only the timestamp of a topic text row, using a view found by id in the inflated layout.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;

public class ChatItemTopicTextHolder extends ChatItemHolder {

    private TextView timeView;

    @Override
    protected View initView() {
        View root = UIUtils.inflate(R.layout.chat_item_send_text_right);
        timeView = (TextView) root.findViewById(R.id.chat_list_item_time);
        return root;
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        // When there is no data, the holder keeps whatever time text it showed before.
        if (data != null) {
            setTime(data, getPosition(), timeView);
        }
    }
}
