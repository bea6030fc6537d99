/*
 * Declares only an empty nested LightTouchBean; the reply adds no fields of its own.
 */
package com.midenix.dongxin.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /lightTouch/loginReadyData.dx.
 */
public class GetLoginReadyDataResponse extends BaseResponse {
    public static class LightTouchBean {
    }
}
