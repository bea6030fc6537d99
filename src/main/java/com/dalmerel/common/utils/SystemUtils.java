/*
 * Reads device identity and state. getDeviceId falls back from IMEI to ANDROID_ID to a generated
 * UUID stored through PreferenceUtil, so it yields an id even with no permission. The other
 * methods ask ActivityManager whether the app's process is foreground and KeyguardManager whether
 * the lock screen is up.
 */
package com.dalmerel.common.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

public class SystemUtils {
    /**
     * Key in PreferenceUtil's default file that holds the generated UUID; changing it makes every
     * install generate a new id.
     */
    private static final String KEY_DEVICE_ID = "k_device_id";

    /**
     * 设备的IMEI，没有权限或取不到时为空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // 没有READ_PHONE_STATE权限，或系统不再给普通应用IMEI
            return "";
        }
    }

    /**
     * 设备标识：优先IMEI，其次ANDROID_ID，都没有时生成一个UUID并保存，以后一直用它
     */
    public static synchronized String getDeviceId(Context context) {
        String id = getIMEI(context);
        if (StringUtils.isEmpty(id)) {
            // Settings.Secure.getString can return null, which the next empty check catches.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (StringUtils.isEmpty(id)) {
            // The method is synchronized, so two first calls cannot each generate and save a
            // different UUID.
            id = PreferenceUtil.getString(KEY_DEVICE_ID);
            if (StringUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                PreferenceUtil.saveString(KEY_DEVICE_ID, id);
            }
        }
        return id;
    }

    /**
     * 本应用的进程不在前台时为true
     */
    public static boolean isApplicationBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches only the process named exactly as the package; a component running in a
                // separate ":name" process is not looked at.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null process list, or no matching entry, is reported as background.
        return true;
    }

    /**
     * 锁屏界面正在显示时为true
     */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
