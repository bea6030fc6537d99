/*
 * Holds a batch of Chat entries in a public list that callers read directly; it stays null until
 * assigned.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Chat;

import java.util.List;

/**
 * Reply of /msg/getOffLineMsgPoll.dx.
 */
public class GetOfflineMsgResponse extends BaseResponse {
    public List<Chat> list;
}
