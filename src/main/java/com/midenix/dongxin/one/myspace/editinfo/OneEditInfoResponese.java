/*
 * Response payload holding a list of OneInterest entries and a list of integers, on top of the
 * BaseResponse fields.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneEditInfoResponese extends BaseResponse {
    public List<OneInterest> allInterest;
    public List<Integer> userSelectInterest;
}
