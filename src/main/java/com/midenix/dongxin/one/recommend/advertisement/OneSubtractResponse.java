package com.midenix.dongxin.one.recommend.advertisement;

import com.dalmerel.model.response.BaseResponse;

/**
 * Answer of /v1/subtractCoinForGroundGlass.dx; errorCode 0 means the photo is unlocked.
 */
public class OneSubtractResponse extends BaseResponse {
}
