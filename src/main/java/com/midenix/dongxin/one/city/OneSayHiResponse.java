/*
 * Server reply to the say-hi request, carrying the resulting chat in one field.
 */
package com.midenix.dongxin.one.city;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Chat;

public class OneSayHiResponse extends BaseResponse {

    public Chat chat;

}
