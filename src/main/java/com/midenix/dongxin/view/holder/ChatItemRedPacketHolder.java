/*
 * Shows a red-packet prompt row and broadcasts the packet's state on the default EventBus every
 * time the row is bound. An ext with isActive 0 posts a status carrying show=true, step 1, the
 * sender, receiver, nickname and message id. Any other value posts a status with only show=false
 * set.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.chat.OneRedPacketStatus;

import org.greenrobot.eventbus.EventBus;

public class ChatItemRedPacketHolder extends ChatItemHolder {
    private TextView timeView;
    private TextView contentView;

    @Override
    public void refreshView() {
        MessageBean data = getData();
        if (data == null) {
            return;
        }

        setTime(data, getPosition(), timeView);
        // The sender's nickname from the message is placed inside the fixed prompt text.
        String text = "赶快回复就有机会抢到" + data.getNickName() + "积分的红包哦!";
        contentView.setText(text);
        MessageExt ext = data.getExtObject();
        // A new status object is posted on every bind. Subscribers therefore get one event per
        // refresh, including repeated binds of the same message.
        OneRedPacketStatus status = new OneRedPacketStatus();

        if (ext.getIsActive() == 0) {
            status.redPacketStatus = 0;
            status.show = true;
            status.receiveId = data.getReceiveId();
            status.fromId = data.getSendId();
            status.nickNeme = data.getNickName();
            status.msgId = data.getMsgId();
            status.step = 1;
            EventBus.getDefault().post(status);
        } else {
            status.show = false;
            EventBus.getDefault().post(status);
        }

    }

    @Override
    protected View initView() {
        // The views are looked up once here and reused by each refreshView.
        View converView = UIUtils.inflate(R.layout.msg_red_packet_recv);
        timeView = (TextView) converView.findViewById(R.id.chat_list_item_time);
        contentView = (TextView) converView.findViewById(R.id.red_packet_content);
        return converView;
    }

}
