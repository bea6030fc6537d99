/*
 * Schedules a service to be started again and again through AlarmManager, and asks ActivityManager
 * whether a named service is alive and whether another app's activity is on top. The methods share
 * no state. Each one fetches its system service from the given context.
 */
package com.midenix.dongxin.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.List;

/**
 * Services started again and again by the alarm manager, and checks of what is running.
 */
public class PollingUtil {

    /**
     * Starts the service now and then every intervalMillis, with the given action.
     */
    public static void startPollingService(Context context, long intervalMillis, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // With FLAG_UPDATE_CURRENT, a later call with the same class, action and request code 0
        // reuses the pending intent. setRepeating then replaces the earlier alarm instead of
        // adding a second one. The action is part of intent matching, so calls with different
        // actions keep separate alarms.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 6 on the pending intent is marked immutable; Android 12 and later reject a
        // pending intent that has no mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, flags);
        // ELAPSED_REALTIME counts from boot and does not wake the device. The first trigger is
        // now, so the service starts at once and then about every intervalMillis, since the
        // platform may batch repeating alarms.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalMillis, pendingIntent);
    }

    /**
     * True when a service of this class name is running.
     */
    public static boolean isServiceWorked(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match is on the exact fully
        // qualified class name, so a simple name never matches.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the top task shows another app's activity, i.e. this app is in the background.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // An empty or null task list counts as foreground, and so does a null top activity.
            return topActivity != null && !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }
}
