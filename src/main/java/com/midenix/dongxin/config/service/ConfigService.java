/*
 * Static entry points that start or refresh the three configuration utilities together. initData
 * runs notify, then message, then loop. reloadData runs message first, then notify, then loop.
 */
package com.midenix.dongxin.config.service;

import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.ConfigMsgLoopUtil;
import com.midenix.dongxin.config.ConfigNotifyUtil;

public class ConfigService {
    /** * 初始化所有配置 */
    public static void initData() {
        //通知配置
        ConfigNotifyUtil.init();
        //消息配置
        ConfigMessageUtil.init();
        //循环消息配置
        ConfigMsgLoopUtil.init();
    }
    public static void reloadData(){
        //消息配置
        ConfigMessageUtil.reload();
        //通知配置
        ConfigNotifyUtil.reload();
        //循环消息配置
        ConfigMsgLoopUtil.reload();
    }
}
