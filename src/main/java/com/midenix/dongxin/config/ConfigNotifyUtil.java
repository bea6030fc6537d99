package com.midenix.dongxin.config;

import com.midenix.dongxin.config.model.ConfigNotify_notifyType;
import com.midenix.dongxin.util.LogUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the notification props file into a section map at class load and builds a
 * ConfigNotify_notifyType bean from one entry of its "notifyType" section.
 */
public final class ConfigNotifyUtil {
    //管理加载配置文件
    private static Map<String, Map<String, Object>> notifyConfig = null;

    static {
        init();
    }

    public static void init() {
        InputStream fileInput = SettingUtils.read("props/ConfigNotify.props");
        notifyConfig = PropsParserUtils.parse(fileInput);
        if (notifyConfig == null) {
            // A missing file becomes an empty map so reload and lookups work on it without null
            // checks.
            notifyConfig = new HashMap<>();
        }
        LogUtil.e("配置文件basmap：" + notifyConfig.toString());
    }

    public static void reload() {
        notifyConfig.clear();
        init();
    }

    public static ConfigNotify_notifyType notifyType(String notifyid) {
        ConfigNotify_notifyType notifyType;
        try {
            String str = (String) notifyConfig.get("notifyType").get(notifyid);
            notifyType = (ConfigNotify_notifyType) PropsParserUtils.toJavaBean(new ConfigNotify_notifyType(), str);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure an empty bean is returned, and a missing id also gives an empty bean
            // via toJavaBean, so callers never receive null.
            notifyType = new ConfigNotify_notifyType();
        }

        return notifyType;
    }


}
