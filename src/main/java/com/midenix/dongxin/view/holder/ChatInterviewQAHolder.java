package com.midenix.dongxin.view.holder;

import android.content.Intent;
import android.view.View;

import com.dalmerel.common.utils.AlarmUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.broadcast.ActionReceiver;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.databinding.ItemChatInterviewQaBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.StategyUtils;
import com.midenix.dongxin.util.UserUtils;

import java.util.Random;

public class ChatInterviewQAHolder extends ChatItemHolder {
    private ItemChatInterviewQaBinding binding;
    /**
     * Volatile guard shared by both buttons. Once it is true, further taps do nothing until
     * refreshView rebinds the row and clears it.
     */
    volatile boolean handled;
    String question;
    MessageExt extObject;

    public void setListner(ISendMessageListner listner) {
        this.listener = listner;
    }

    private ISendMessageListner listener;

    @Override
    protected View initView() {
        binding = (ItemChatInterviewQaBinding) inflate(R.layout.item_chat_interview_qa);
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handled) {
                    handled = true;
                    // The question message is deleted before the replacement is inserted, so the
                    // row's content becomes the give-up prompt.
                    MessageDao.deleteByMsgId(getData().getMsgId(), true);
                    String prompt = "你放弃对她提问\"" + question + "\"";
                    String sendId = getData().getSendId();
                    String receiveId = getData().getReceiveId();
                    MessageBean msg = new MessageBean();
                    // The new message id is the current epoch milliseconds as a string; the same
                    // clock reading also sets the send time.
                    msg.setMsgId(System.currentTimeMillis() + "");
                    msg.setSendId(sendId);
                    msg.setReceiveId(receiveId);
                    msg.setNickName(getData().getNickName());
                    msg.setAvatar(getData().getAvatar());
                    msg.setContent(prompt);
                    msg.syncSendTime(System.currentTimeMillis());
                    msg.setTypeId("10006");
                    msg.setSex(getData().getSex());
                    // The message is marked as self-created only when the sender matches the
                    // current user.
                    msg.setIsCreateByMyself(UserUtils.isCurrentUser(sendId));
                    MessageDao.insertMsg(msg);

                }
            }
        });
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handled) {
                    handled = true;
                    // The intent carries both the whole message and its id. The class loader is
                    // set so the parcelled message can be read back from the extras when the
                    // broadcast arrives.
                    Intent i = new Intent(UIUtils.getContext(), ActionReceiver.class);
                    i.setAction("ACTION_DELAY_INTERVIEW_QA");
                    i.putExtra("KEY_MESSAGE", getData());
                    i.setExtrasClassLoader(getClass().getClassLoader());
                    i.putExtra("KEY_MESSAGE_ID", getData().getMsgId());
                    //延迟回答，要把数据存库
                    StategyUtils.addInterviewMessage(getData());
                    // AlarmUtils gets a random int from 0 to 999 and a delay of 30 * 1000 = 30000
                    // ms of elapsed time.
                    AlarmUtils.setELapsedAlarm(UIUtils.getContext(), new Random().nextInt(1000), 30 * 1000L, i);
                    MessageDao.deleteByMsgId(getData().getMsgId(), true);
                    // Sender and receiver are swapped here, unlike in the no branch, so the stored
                    // question is sent from the original message's receiver.
                    String sendId = getData().getReceiveId();
                    String receiveId = getData().getSendId();
                    MessageBean sendMessage = new MessageBean();
                    sendMessage.setMsgId(System.currentTimeMillis() + "");
                    sendMessage.setSendId(sendId);
                    sendMessage.setReceiveId(receiveId);
                    sendMessage.setNickName(getData().getNickName());
                    sendMessage.setAvatar(getData().getAvatar());
                    sendMessage.setContent(question);
                    sendMessage.syncSendTime(System.currentTimeMillis());
                    sendMessage.setTypeId("10001");
                    sendMessage.setSex(getData().getSex());
                    sendMessage.setIsCreateByMyself(UserUtils.isCurrentUser(sendId));
                    MessageDao.insertMsg(sendMessage);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean message = getData();
        // Cleared on every bind so that a recycled row accepts one new answer.
        handled = false;
        setTime(message, getPosition(), binding.chatListItemTime);
        extObject = message.getExtObject();
        // Without an ext object or answer object, both question and the text view keep whatever
        // the last bind set.
        if (extObject != null && extObject.getTalkUserAnswer() != null) {
            question = extObject.getTalkUserAnswer().getQuestion();
            binding.question.setText(question);
        }
    }
}
