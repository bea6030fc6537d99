/*
 * Schedules a one-shot broadcast of an Intent after a delay by wrapping it in an immutable
 * PendingIntent and registering it with AlarmManager.
 */
package com.dalmerel.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmUtils {

    /**
     * delayMillis毫秒后发出广播intent（按开机后流逝的时间计，休眠时也会唤醒）。
     * 相同requestCode的闹钟会被新的替换。
     */
    public static void setELapsedAlarm(Context context, int requestCode, long delayMillis, Intent intent) {
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the same requestCode and an
        // equal intent, with the new extras.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // move the alarm; delayMillis 60000 fires one minute after the call.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, operation);
    }
}
