/*
 * Callback that receives the MessageBean of a message once it is sent.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.model.bean.MessageBean;

/**
 *
 * 发送消息监听
 */
public interface ISendMessageListner {
	void onSendMessage(MessageBean messageInfo);
}
