package com.midenix.dongxin.one.replugin.video;

import com.dalmerel.model.response.BaseResponse;

/**
 * Server response carrying the strategy video location.
 */
public class OneVideoStrategyResponse extends BaseResponse {

    public String strategyVideo;
}
