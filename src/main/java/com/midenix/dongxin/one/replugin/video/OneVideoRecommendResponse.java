package com.midenix.dongxin.one.replugin.video;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Server response holding the recommended users list.
 */
public class OneVideoRecommendResponse extends BaseResponse {

    public List<OneVideoRecommendUser> userList;

}
