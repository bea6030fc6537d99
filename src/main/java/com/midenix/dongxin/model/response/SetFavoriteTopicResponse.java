package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/setFavoriteTopic.dx.
 */
public class SetFavoriteTopicResponse extends BaseResponse {
}
