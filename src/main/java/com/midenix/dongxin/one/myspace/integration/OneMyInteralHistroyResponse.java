/*
 * Response for the points history request; its viewList feeds the history tab.
 */
package com.midenix.dongxin.one.myspace.integration;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneMyInteralHistroyResponse extends BaseResponse {
    public List<OneIntegralHistrory> viewList;
}
