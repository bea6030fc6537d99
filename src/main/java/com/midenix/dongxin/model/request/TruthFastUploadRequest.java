/*
 * Holds one upload for a question: the question id, the answer id, an int type and the text
 * content.
 */
package com.midenix.dongxin.model.request;

/**
 * 功能: 质料接口
 * 包名:com.midenix.dongxin.model.request
 */

public class TruthFastUploadRequest {
	private int questionId;// 问题ID
	private int answerId;
	private int type;// 质料类型
	private String content;// 质料文本内容('用照片代表真心'是图片链接地址)

	/**
	 * Declaring this constructor removes Java's implicit no-argument constructor, so every
	 * instance must be built with all four values.
	 */
	public TruthFastUploadRequest(int questionId, int answerId, int type, String
			content) {
		this.questionId = questionId;
		this.answerId = answerId;
		this.type = type;
		this.content = content;
	}

	public int getQuestionId() {
		return questionId;
	}

	/**
	 * The setters let each value be replaced after construction.
	 */
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getAnswerId() {
		return answerId;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
