/*
 * Shows a question message as a list row with three radio-button replies and turns a tap into a
 * reply. refreshView binds the question text and re-enables the buttons that an earlier click
 * disabled. onClick disables them, maps the tapped button to index 0–2 and builds a reply
 * MessageBean whose type and content come from the message's ext data. For a relation with source
 * 40, the question row is deleted and replaced by a locally stored reply, the answer is reported
 * through ansVideoQA and a notice message is stored. Otherwise the reply goes to the listener from
 * setListner.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.event.QAEvent;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.model.impl.LoverLetterModelImpl;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionStrHolder extends BaseHolder<MessageBean> implements View.OnClickListener{

	private TextView questionView;
	private RadioButton replyButton1,replyButton2,replyButton3;
	private ISendMessageListner sendListener;
	private MessageExt messageExt;
	/**
	 * replies is reread from messageExt on each click; defaultReplies is read only when replies
	 * has no entry at the chosen index.
	 */
	private List<Map<String, String>> defaultReplies,replies;
	private List<RadioButton> replyButtons;
	/**
	 * Assigned only in the default-reply path and never cleared, so an event may carry a value
	 * from an earlier click, or null.
	 */
	private String selectedAnswer;//记录选择的回答答案
	
	/**
	 * Needed before any click on a relation whose source is not 40, since onClick then calls this
	 * listener directly.
	 */
	public void setListner(ISendMessageListner sendListner) {
		this.sendListener = sendListner;
		
	}

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.item_question);
		questionView = (TextView)view.findViewById(R.id.qa_question);
		replyButton1 = (RadioButton)view.findViewById(R.id.reply_1);
		replyButton2 = (RadioButton)view.findViewById(R.id.reply_2);
		replyButton3 = (RadioButton)view.findViewById(R.id.reply_3);
		// Lets refreshView and onClick enable or disable all three buttons together.
		replyButtons = new ArrayList<RadioButton>();
		replyButtons.add(replyButton1);
		replyButtons.add(replyButton2);
		replyButtons.add(replyButton3);
		return view;
	}

	@Override
	public void refreshView() {
		MessageBean data = getData();
		replyButton1.setOnClickListener(this);
		replyButton2.setOnClickListener(this);
		replyButton3.setOnClickListener(this);
		for (RadioButton radio : replyButtons) {
			radio.setEnabled(true);
		}
		// Kept in a field so onClick works with the ext of the message bound last.
		messageExt = data.getExtObject();
		if (messageExt != null) {
			if (!StringUtil.isEmpty(messageExt.getQuestion())) {
				questionView.setText(messageExt.getQuestion());
			}
			messageExt.getAnswers();
			
		}
		
	}


	@Override
	public void onClick(View v) {
		// Disabled first so more taps on this row send nothing until the next refreshView.
		for (RadioButton radio : replyButtons) {
			radio.setEnabled(false);
		}
		// The reply reuses the question's msgId and clientMsgId.
		MessageBean	message = new MessageBean();
		message.setMsgId(getData().getMsgId());
		message.setClientMsgId(getData().getClientMsgId());
		message.syncSendTime(System.currentTimeMillis());	
		// The default branch keeps 0, so an unknown view id counts as the first reply.
		int answerField = 0;//参照回答列表对应的字段
		switch (v.getId()) {		
		case R.id.reply_1:
			answerField = 0;
			break;
		case R.id.reply_2:
			answerField = 1;
			break;
		case R.id.reply_3:
			answerField = 2;
			break;
		default:
			break;
		}
		
		if (messageExt != null){
			List<String> structIds = messageExt.getQuestionStrIds();
			// The size check guards the index: with two ids, the third button (index 2) leaves the
			// answer type unset.
			if (structIds != null && structIds.size() > answerField) {
				message.setAnswerTypeStr(structIds.get(answerField));
			}
		}
		
		RelationBean relationBean = RelationDao.query(UIUtils.getContext(), mData.getSendId());
		
		if(messageExt != null){
			
			// An empty reply type falls back to type id "10001".
			if(!StringUtil.isEmpty(messageExt.getReplyType())){
				message.setTypeId(messageExt.getReplyType());
			}else{
				message.setTypeId("10001");
			}
			
			replies = messageExt.getReplys();
			
			// With several keys in the chosen map, content ends as the value of the last key
			// iterated.
			if (replies != null && replies.size() > answerField) {
				Map<String, String> reply = replies.get(answerField);
				if(reply != null){
					Set<String> keySet = reply.keySet();
					if (keySet != null && keySet.size() > 0){
						for (String steKey : keySet) {
							message.setContent(reply.get(steKey));
						}
					}
				}
			}else{//没有对应的回复，用默认提供回复
				if(defaultReplies != null && defaultReplies.size() > answerField){
					String selfSetting = messageExt.getReply();
					Map<String, String> reply = defaultReplies.get(answerField);

					if(reply != null){
						Set<String> keySet = reply.keySet();
						if (selfSetting!= null && keySet != null && keySet.size() > 0) {
							for (String key : keySet) {
								message.setContent(selfSetting.replace("#answer#", reply.get(key)));
								selectedAnswer = reply.get(key);
							}

						}
					}
				}
			}

		}
		// The question row is deleted by client id and a "10410" copy of the reply is stored from
		// the current user to the question's sender; the listener is not called.
		if(relationBean != null && (relationBean.getSource()==40)){//展示本地消息及删除该条问题
			MessageDao.deleteByClientId(Integer.toString(getData().getClientMsgId()));
			MessageBean messageBean = new MessageBean();
			messageBean.setTypeId("10410");
			messageBean.setContent(message.getContent());
			messageBean.setAvatar(getData().getAvatar());
			messageBean.setSendId(UserPreference.getUserId());
			messageBean.setReceiveId(getData().getSendId());
			messageBean.setNickName(getData().getNickName());
			messageBean.syncSendTime(System.currentTimeMillis());
			MessageDao.insertMsg(messageBean);
			
			
		}else{
			sendListener.onSendMessage(message);
		}
		QAEvent qaEvent = new QAEvent();
		qaEvent.message = getData();
		qaEvent.selectedAnswer = selectedAnswer;
		qaEvent.preTypeId = messageExt.getPreTypeId();
		//向平台发送回答结果，提示用户已发送	
		RelationBean relateRelationBean = RelationDao.query(UIUtils.getContext(), qaEvent.message.getSendId());
		if(relateRelationBean != null && (relateRelationBean.getSource()==40)){
			
			LogUtil.i(TAG, "relation_tag = " +relateRelationBean.getSource());
			LogUtil.i(TAG, relateRelationBean.toString());
			int tag = 0;
			// Maps the previous type to a tag: "10401" gives 1, "10404" gives 2, and "10406" or
			// any other value gives 3.
			if(qaEvent.preTypeId.equals("10401"))
				tag = 1;
			else if(qaEvent.preTypeId.equals("10404"))
				tag = 2;
			else if(qaEvent.preTypeId.equals("10406"))
				tag = 3;
			else
				tag = 3;
			
			// Throws NumberFormatException if the sender id is not numeric.
			long relateId = Long.parseLong(qaEvent.message.getSendId());
			String selectAnswer = qaEvent.selectedAnswer;
			LoverLetterModelImpl loverLetterModel = new LoverLetterModelImpl();
			// Every callback returns false and does nothing, so the request's result is not
			// handled here.
			loverLetterModel.ansVideoQA(1, tag, relateId, selectAnswer, new NetWorkCallBack(){
				@Override
				public boolean onStart(String actionUrl) {
					return false;
				}

				@Override
				public boolean onLoading(String actionUrl, long count,
						long current, boolean isUploading) {
					return false;
				}

				@Override
				public boolean onSuccess(String actionUrl, Object obj) {
					return false;
				}

				@Override
				public boolean onFailure(String actionUrl, HttpException error) {
					return false;
				}
			});
			
			// The notice of type "10403" is stored at once, without waiting for the request to
			// finish.
			MessageBean messageBean2 = new MessageBean();
			messageBean2.setTypeId("10403");
			messageBean2.setContent("消息已发出请耐心等待TA的回复");
			messageBean2.setAvatar(qaEvent.message.getAvatar());
			messageBean2.setSendId(UserPreference.getUserId());
			messageBean2.setReceiveId(qaEvent.message.getSendId());
			messageBean2.setNickName(qaEvent.message.getNickName());
			messageBean2.syncSendTime(System.currentTimeMillis());
			MessageDao.insertMsg(messageBean2);
			
			
		}else{
			// For other relations only a log line is written, with no report or notice.
			LogUtil.i(TAG, "relation_tag not found ");
		}
		
	}

	
}
