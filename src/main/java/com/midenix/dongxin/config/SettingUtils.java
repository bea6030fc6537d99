/*
 * Opens a config file for reading, preferring a local copy recorded in SettingDao over the bundled
 * asset. The path is matched against three known config names, and a setting whose local file
 * exists is streamed; otherwise the asset at the same path is opened.
 */
package com.midenix.dongxin.config;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.config.data.SettingBean;
import com.midenix.dongxin.config.data.SettingDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SettingUtils {
    private static final String[] configNames = new String[]{"ConfigMessage", "ConfigNotify", "ConfigMsgLoop"};

    public static InputStream read(String path) {
        if (path == null) return null;

        String target = null;
        // The first name contained in the path wins, e.g. "props/ConfigNotify.props" selects
        // "ConfigNotify".
        for (String name : configNames) {
            if (path.contains(name)) {
                target = name;
                break;
            }
        }

        SettingBean setting = null;
        if (target != null) {
            setting = SettingDao.find(UIUtils.getContext(), target);
        }
        if (setting != null && setting.getLocalPath() != null) {
            File file = new File(setting.getLocalPath());
            if (file.exists()) {
                try {
                    LogUtil.i("SettingUtils", "从库中获取配置文件路径 " + file);
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Also reached when opening the local file fails; may return null if the asset is missing
        // too.
        return PropsParserUtils.getFileInput(path);
    }
}
