// Stand-in for RongCloud's PushNotificationMessage (io.rong.push.notification, not served): a
// push and its content.
package io.rong.push.notification;

public class PushNotificationMessage {

    private String pushContent;

    /**
     * Always null in this stub; RongCloud's class returns the push's text.
     */
    public String getPushContent() {
        return pushContent;
    }
}
