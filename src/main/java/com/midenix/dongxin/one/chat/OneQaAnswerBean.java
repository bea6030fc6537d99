/*
 * Plain holder for one answer: id idx, text cont, plus flowidx.
 */
package com.midenix.dongxin.one.chat;

public class OneQaAnswerBean {
	public int idx;//		答案id
	public int flowidx;
	public String cont;//		答案内容
}
