/*
 * Opens the voice chat screen inside the voice-call plugin through RePlugin. It also holds the
 * latest call status, which OneVoiceBroadCastReceiver sets for code 100002.
 */
package com.midenix.dongxin.one.replugin.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmerel.common.utils.CollectionUtils;
import com.qihoo360.replugin.RePlugin;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.util.ToolsUtil;

public class VoiceUtil {
    /**
     * Stays 0 until the receiver stores a status.
     */
    public static int callStatus;

    public static void startVoiceChat(Context context, VoiceProtocol bean) {
        // Overwrites any sex value the caller set.
        bean.sex = ToolsUtil.isMan() ? 0 : 1;
        Intent intent = RePlugin.createIntent("com.dongxin.voicecall",
                "com.dongxin.voice1v1call.VoiceChatViewActivity");
        Bundle bundle = new Bundle();

        bundle.putParcelable("protocol", bean);
        intent.putExtra("bundle", bundle);
        // With no tracked activities the given context may not be usable. The launch then uses the
        // application instance, which needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!CollectionUtils.hasData(MyApplication.getInstance().getActivitys())) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RePlugin.startActivity(MyApplication.getInstance(), intent);
            return;
        }
        RePlugin.startActivity(context, intent);

    }

    /**
     * This overload opens the screen with no protocol bundle and no fallback to a new task.
     */
    public static void startVoiceChat(Context context) {

        Intent intent = RePlugin.createIntent("com.dongxin.voicecall",
                "com.dongxin.voice1v1call.VoiceChatViewActivity");
        RePlugin.startActivity(context, intent);

    }

}
