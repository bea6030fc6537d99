/*
 * Sets the count in two ways: first by reflection on a field of the Notification, skipped when
 * that field is missing, then by a broadcast that names the launcher activity. Nothing reports
 * which of the two took effect.
 */
package com.midenix.dongxin.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the app's launcher icon, for launchers that read it from the
 * notification (MIUI) or from the badge broadcast (Samsung and others).
 */
public class BridgeUtil {

    public static void setBadgeCount(Context context, int count, Notification notification) {
        try {
            // MIUI's notifications carry the count in their extraNotification.
            Object extra = notification.getClass().getDeclaredField("extraNotification").get(notification);
            extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, count);
        } catch (Exception e) {
            // not MIUI
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The broadcast needs the launcher activity's class name, so an app without a launch
        // activity sends nothing.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(badge);
    }
}
