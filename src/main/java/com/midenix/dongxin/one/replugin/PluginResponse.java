/*
 * Response to the plugin request, carrying a version string and the plugin download URL.
 */
package com.midenix.dongxin.one.replugin;

import com.dalmerel.model.response.BaseResponse;

public class PluginResponse extends BaseResponse {

    public String version;
    public String url;
}
