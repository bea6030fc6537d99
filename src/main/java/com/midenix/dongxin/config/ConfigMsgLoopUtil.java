package com.midenix.dongxin.config;

import com.midenix.dongxin.config.model.ConfigMsgLoop_setting;
import com.midenix.dongxin.util.LogUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the loop-setting props file into a section map at class load and turns one entry of its
 * "setting" section into a ConfigMsgLoop_setting bean through reflective setters.
 */
public final class ConfigMsgLoopUtil {


    //管理加载配置文件
    private static Map<String, Map<String, Object>> loopConfig = null;

    static {
        init();
    }

    public static void init() {
        InputStream fileInput = SettingUtils.read("props/ConfigMsgLoop.props");
        loopConfig = PropsParserUtils.parse(fileInput);
        if (loopConfig == null) {
            // A missing file becomes an empty map, so reload's clear and later lookups never hit a
            // null map.
            loopConfig = new HashMap<>();
        }
        LogUtil.e("配置文件basmap：" + loopConfig.toString());
    }

    public static void reload() {
        loopConfig.clear();
        init();
    }

    public static ConfigMsgLoop_setting setting(String settingid) {
        ConfigMsgLoop_setting messageType = null;
        try {
            // A missing "setting" section throws here, and setting then returns null; a missing id
            // yields a null string, which toJavaBean turns into an empty bean.
            String str = (String) loopConfig.get("setting").get(settingid);
            messageType = (ConfigMsgLoop_setting) PropsParserUtils.toJavaBean(new ConfigMsgLoop_setting(), str);
        } catch (Exception e) {
        }
        return messageType;
    }

}
