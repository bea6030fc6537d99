/*
 * Carries a list of InterceptConf entries. Nothing here sorts them by priority, so the reader must
 * apply any ordering rule, and the list is null if never set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /user/interceptConf.dx.
 */
public class InterceptConfResponse extends BaseResponse {
    private List<InterceptConf> configs;

    public List<InterceptConf> getConfigs() {
        return configs;
    }

    public void setConfigs(List<InterceptConf> configs) {
        this.configs = configs;
    }
}
