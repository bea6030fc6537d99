/*
 * Response holding plugin info as a raw JSON string, which PluginService parses into
 * PluginInfoData.
 */
package com.midenix.dongxin.one.replugin;

import com.dalmerel.model.response.BaseResponse;

/**
 * @Description 插件信息
 */
public class GetPluginInfoResponse extends BaseResponse {

    public String pluginInfo;

}
