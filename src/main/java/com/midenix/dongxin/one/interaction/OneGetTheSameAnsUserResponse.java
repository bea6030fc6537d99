/*
 * Response wrapper whose userList holds TheSameAnsUser entries returned by the server.
 */
package com.midenix.dongxin.one.interaction;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class OneGetTheSameAnsUserResponse extends BaseResponse{
    public ArrayList<TheSameAnsUser>userList;
}
