/*
 * Exposes the recommendation count, the request interval and a list of WrapUserView entries as
 * public fields with no accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.WrapUserView;

import java.util.ArrayList;

public class GetPraiseRecommendResponse extends BaseResponse {
    public int selectRCount; //推荐个数
    public long intervalMillis; //请求间隔
    public ArrayList<WrapUserView> list;
}
