/*
 * Pairs a message id with an int status, both stored and returned unchanged.
 */
package com.midenix.dongxin.model.bean;

public class MsgBean {
	private String msgId;
	private int status;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
