/*
 * Looks up message-type settings by type id. The props file is parsed at class load into a section
 * map. MessageType reads the "MessageType" section and parses that entry's JSON with fastjson,
 * then falls back to a copy stored through ObjectDao under "m_" plus the id, and finally to an
 * empty object. saveConfigToDatabase writes every parsed entry into that store, which is the only
 * source hasMessageType checks.
 */
package com.midenix.dongxin.config;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.dao.ObjectDao;
import com.midenix.dongxin.util.ChatUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息类型配置
 */

public final class ConfigMessageUtil {

    /**
     * Section name to key to raw value string; null when the props file could not be opened.
     */
    private static Map<String, Map<String, Object>> messageConfig = null;

    static {
        init();
    }

    public static void init() {
        InputStream fileInput = SettingUtils.read("props/ConfigMessage.props");
        messageConfig = PropsParserUtils.parse(fileInput);
    }

    public static void reload() {
        init();
    }

    public static ConfigMessage_MessageType MessageType(String typeid) {
        try {
            // An empty id returns a fresh empty object without touching the config.
            if (StringUtils.isEmpty(typeid)) {
                ChatUtils.log("ConfigMessageUtil"
                        , "\n\n解析配置时发生异常 传入ID为空 " + typeid);

                return new ConfigMessage_MessageType();
            }
            // Re-reads the file when the map is empty or lacks the section; if it is still
            // missing, the lookup below throws and the catch path falls back to the stored copy.
            if (CollectionUtils.isEmpty(messageConfig) || messageConfig.get("MessageType") == null) {
                init();
            }

            ConfigMessage_MessageType messageType;
            String str = (String) messageConfig.get("MessageType").get(typeid);
            messageType = parseMessageType(str);
            // A null parse result, for example from an id absent in the file, moves on to the
            // stored copy.
            if (messageType != null) {
                return messageType;
            }

            // Stored copies use prefixed keys, e.g. type id "42" is looked up as "m_42".
            messageType = ObjectDao.query(UIUtils.getContext(), toDbKey(typeid), ConfigMessage_MessageType.class);
            if (messageType != null) {
                return messageType;
            }
            ChatUtils.logWithReport("ConfigMessageUtil", typeid + " 未加载到配置");

        } catch (Exception e) {
            ConfigMessage_MessageType messageType = ObjectDao.query(UIUtils.getContext(), toDbKey(typeid), ConfigMessage_MessageType.class);
            LogUtil.i("ConfigMessageUtil", " 从 ObjectDao 解析配置 " + messageType);
            if (messageType != null) {
                return messageType;
            }
            ChatUtils.logWithReport("ConfigMessageUtil", "解析配置时发生异常 typeid:" + typeid + " err:" + e
                    .getMessage());
            e.printStackTrace();
        }
        // Reached when neither source has the id, so callers always receive a non-null object.
        return new ConfigMessage_MessageType();
    }


    private static ConfigMessage_MessageType parseMessageType(String value) {
        return JSONObject.parseObject(value, ConfigMessage_MessageType.class);
    }

    private static String toDbKey(String typeid) {
        return "m_" + typeid;
    }

    public static void saveConfigToDatabase() {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the pool; a missing section makes cm null, and the resulting
                    // exception is printed.
                    Map<String, Object> cm = messageConfig.get("MessageType");
                    Map<String, Object> map = new HashMap<>();

                    for (Map.Entry<String, Object> entry : cm.entrySet()) {
                        ConfigMessage_MessageType configMsg = parseMessageType((String) entry.getValue());
                        // Keys get the same "m_" prefix that MessageType and hasMessageType query.
                        map.put(toDbKey(entry.getKey()), configMsg);
                    }

                    ObjectDao.bulkSave(UIUtils.getContext(), map, "config_m");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Checks only the stored copy, never the in-memory parsed file.
     */
    public static boolean hasMessageType(String typeid) {
        return ObjectDao.query(UIUtils.getContext(), toDbKey
                (typeid), ConfigMessage_MessageType.class) != null;
    }
}
