/*
 * Response for the withdrawal records request; its viewList feeds the records tab.
 */
package com.midenix.dongxin.one.myspace.integration;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneIntegralListResponse extends BaseResponse {
    public List<OneIntegralRecord> viewList;
}
