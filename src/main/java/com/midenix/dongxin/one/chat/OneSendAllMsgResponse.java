/*
 * Extends SendMsgResponse with a public list of strings, manUserList, and a Chat.
 */
package com.midenix.dongxin.one.chat;

import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.response.SendMsgResponse;

import java.util.List;

public class OneSendAllMsgResponse extends SendMsgResponse {
    public List<String> manUserList;
    public Chat chat;
}
