/*
 * Server reply for one page of the user's wish tasks, plus peepCount.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneWishMineResponse extends BaseResponse {

    public int peepCount;
    public List<OneWishTaskList> wishTaskList;


}
