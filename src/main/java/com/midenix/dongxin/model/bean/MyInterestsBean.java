/*
 * Holds one interest record: an int id, an int status, two text fields toward another user, and
 * two counts. Accessors store and return values unchanged, with no checks, so negative counts are
 * accepted.
 */
package com.midenix.dongxin.model.bean;

public class MyInterestsBean {
	private int interestId;// 意向id
	/**
	 * A raw int with no mapping in this class; unset reads 0.
	 */
	private int status;
	private String answerToOther;
	private String questionToOther;
	private int hiCount;// 打招呼数量
	private int giftCount;// 送心意数量

	public int getHiCount() {
		return hiCount;
	}

	public void setHiCount(int hiCount) {
		this.hiCount = hiCount;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public int getInterestId() {
		return interestId;
	}

	public void setInterestId(int interestId) {
		this.interestId = interestId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAnswerToOther() {
		return answerToOther;
	}

	public void setAnswerToOther(String answerToOther) {
		this.answerToOther = answerToOther;
	}

	public String getQuestionToOther() {
		return questionToOther;
	}

	public void setQuestionToOther(String questionToOther) {
		this.questionToOther = questionToOther;
	}
}
