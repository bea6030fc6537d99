/*
 * Server reply for the city user list, holding the users as OneUser entries.
 */
package com.midenix.dongxin.one.city;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneTheCityResponse extends BaseResponse {

    public List<OneUser> userList;
}
