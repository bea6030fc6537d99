/*
 * Response body that carries a list of OneUser entries on top of the common base response.
 */
package com.midenix.dongxin.one.recommend;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.one.city.OneUser;

import java.util.List;

public class OneGetRecommendUsers extends BaseResponse {

    public List<OneUser> userList;
}
