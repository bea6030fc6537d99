package com.midenix.dongxin.one.recommend.advertisement;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Answer of /v1/getAdvList.dx: the adverts of the asked place, how many adverts the user may
 * still watch, and the seconds each banner page stays up.
 */
public class OneAdvertiseResponse extends BaseResponse {

    public List<OneAdvertiseBean> advList;

    public int advCount;

    public int second;
}
