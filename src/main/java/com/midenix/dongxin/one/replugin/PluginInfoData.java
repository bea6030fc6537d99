/*
 * Plain holder for plugin name, download URL and version, filled from JSON by fastjson.
 */
package com.midenix.dongxin.one.replugin;

/**
 * 插件信息
 */
public class PluginInfoData {

    public String pluginName;
    public String pluginUrl;
    public int pluginVersion;

}
