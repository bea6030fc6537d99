/*
 * Server reply for the online list, holding the user rows and the remaining daily grab count.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneOnlineResponse extends BaseResponse{

    public List<OneOnlineUser> data;

    public int restTotal;
}
