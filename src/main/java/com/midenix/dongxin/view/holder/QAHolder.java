/*
 * Shows the answer choices for a chat message whose ext object carries a question and answers. On
 * a refresh where the ext still holds a question, the question is stored through MessageDao as its
 * own message. The question is then blanked in the ext and the ext is saved, so later refreshes
 * skip that step. The holder then builds one RadioButton per non-null answer. Checking one
 * replaces the stored source message with the chosen reply, sends the answer index through
 * answerQa, and clears the buttons once the request succeeds.
 */
package com.midenix.dongxin.view.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneQaAnswerBean;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.UmsUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAHolder extends BaseHolder<MessageBean> {


    /**
     * Filled with answer buttons on each refresh and emptied after a successful answer.
     */
    RadioGroup radioGroup;
    private List<RadioButton> radioButtons;
    private List<OneQaAnswerBean> answers;
    /**
     * Parsed ext of the bound message; both refreshView and the check listener read it.
     */
    private MessageExt messageExt;
    private List<Map<String, String>> replys;
    private ISendMessageListner listener;

    public void setListner(ISendMessageListner listner) {
        this.listener = listner;
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_qa);
        radioGroup = view.findViewById(R.id.qa_radio_group);
        radioButtons = new ArrayList<>();
        return view;
    }


    @Override
    public void refreshView() {
        final MessageBean item = getData();
        messageExt = item.getExtObject();
        if (messageExt != null && !StringUtil.isEmpty(messageExt.getQuestion())) {
            MessageBean questionItem = new MessageBean();
            questionItem.setSendId(item.getSendId());
            questionItem.setReceiveId(item.getReceiveId());
            // The copied question is timed 5 units after the source message and takes its sender,
            // receiver, avatar and sex.
            questionItem.setSendTime((item.getSendTime() + 5));
            questionItem.setAvatar(item.getAvatar());
            questionItem.setContent(item.getExtObject().getQuestion());
            questionItem.setNickName(item.getNickName());
            questionItem.setIsCreateByMyself(false);
            questionItem.setTypeId("10001");
            // The current time in milliseconds serves as the new message's id.
            questionItem.setMsgId(String.valueOf(System.currentTimeMillis()));
            questionItem.syncSendTime(item.getSendTime() + 5);
            questionItem.setSex(item.getSex());
            MessageDao.insertMsg(questionItem);
            messageExt.setQuestion("");
            item.setExt(JSON.toJSONString(messageExt));
            MessageDao.updateExt(item, false);
        }
        // Buttons from any earlier bind are cleared before the current answers are added.
        radioGroup.removeAllViews();
        if (messageExt != null && messageExt.getAnswers() != null) {
            answers = messageExt.getAnswers();
            for (int i = 0; i < answers.size(); i++) {
                OneQaAnswerBean answersBean = answers.get(i);
                if (answersBean != null) {
                    String text = answersBean.cont;
                    // Buttons are built in code with the root view's context, with the default
                    // radio mark removed and a selector background.
                    RadioButton radioButton = new RadioButton(getRootView().getContext());
                    radioButton.setText(text);
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setTextColor(Color.parseColor("#4a82fa"));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    radioButton.setButtonDrawable(null);
                    radioButton.setBackgroundResource(R.drawable.one_qa_button_selector);
                    // The button id is the answer's list index. Null answers are skipped, but ids
                    // still match list positions, so the checked id indexes getAnswers directly.
                    radioButton.setId(i);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = UIUtils.dip2px(10);
                    radioGroup.addView(radioButton, layoutParams);
                }
            }
        }
        // Replaced on every refresh; the listener reads getData at check time, not at bind time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                MessageBean clientItem = new MessageBean();
                clientItem.setMsgId(getData().getMsgId());
                clientItem.setClientMsgId(getData().getClientMsgId());
                clientItem.syncSendTime(System.currentTimeMillis());
                clientItem.setSourceTypeId(getData().getTypeId());
                clientItem.setSourceMsgid(getData().getMsgId());
                // Stored 1-based: the button with id 1 gives answer type 2.
                clientItem.setAnswerType((i + 1));
                if (messageExt != null) {
                    // Uses the ext's reply type when set, otherwise "10001".
                    if (!StringUtil.isEmpty(messageExt.getReplyType())) {
                        clientItem.setTypeId(messageExt.getReplyType());
                    } else {
                        clientItem.setTypeId("10001");
                    }
                    replys = messageExt.getReplys();
                    clientItem.setContent(messageExt.getAnswers().get(i).cont);
                }
                // Deletes the stored source message by its client id. The reply reuses that msgId
                // and clientMsgId, so it takes the source message's place.
                MessageDao.deleteByClientId(Integer.toString(getData().getClientMsgId()));
                clientItem.setAvatar(getData().getAvatar());
                clientItem.setSendId(UserPreference.getUserId());
                clientItem.setReceiveId(getData().getSendId());
                clientItem.setNickName(getData().getNickName());
                MessageExt ext = new MessageExt();
                // The reply is tagged with real type "-10001" in its own fresh ext.
                ext.setRealType("-10001");
                clientItem.setExt(JSON.toJSONString(ext));
                MessageDao.insertMsg(clientItem);
                int answerIdx = 0;
                if (messageExt != null && messageExt.getAnswers() != null) {
                    // The request sends the answer's idx field, not the button index, and sends 0
                    // when there are no answers.
                    answerIdx = (int) messageExt.getAnswers().get(i).idx;
                }
                // 此时要发起一个回答选项的请求
                long userId = Long.parseLong(getData().getSendId());
                int isActive = messageExt.getIsActive();
                Map<String, Object> params = new HashMap<>();
                params.put("uid", MyApplication.getInstance().getUser_2().getUserId());
                params.put("girlId", userId);
                params.put("aIdx", answerIdx);
                params.put("isActive", isActive);
                NetworkDataApi.getInstance().answerQa(params, new NetWorkCallBack() {
                    @Override
                    public boolean onStart(String requestId) {
                        return false;
                    }

                    @Override
                    public boolean onSuccess(String requestId, Object result) {
                        // Removing the buttons on success stops a second answer from this row; a
                        // failure leaves them in place.
                        QAHolder.this.radioGroup.removeAllViews();
                        return false;
                    }

                    @Override
                    public boolean onFailure(String requestId, HttpException error) {
                        return false;
                    }

                    @Override
                    public boolean onLoading(String requestId, long total, long current, boolean isUploading) {
                        return false;
                    }
                });
                // Records the answer tap as the "msg_ans_qa" event.
                UmsUitl.onClick("msg_ans_qa");
            }
        });
    }
}
