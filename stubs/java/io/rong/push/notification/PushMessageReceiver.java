// Stand-in for RongCloud's push receiver (io.rong.push.notification, not served): the callbacks
// RongNotificationReceiver overrides. No RongCloud push service runs here, so no broadcast of it
// arrives and the callbacks are never called.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty here; RongCloud's receiver turns its push broadcasts into calls of the two callbacks
     * below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
