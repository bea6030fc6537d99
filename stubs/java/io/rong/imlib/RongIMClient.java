// Stand-in for RongCloud's IM client (io.rong.imlib.RongIMClient), which isn't served: the calls
// RongIMProxy makes. No RongCloud server can be reached from here, so connecting always ends in
// onError(RC_NET_UNAVAILABLE) and no message is ever received; the app's own IM socket
// (IMConnect) carries the messages.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(Object userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient instance = new RongIMClient();

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void init(Context context) {
    }

    public static void connect(String token, ConnectCallback callback) {
        if (callback != null) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /**
     * The listener is dropped here; RongCloud's client keeps it and calls it for each message that
     * arrives.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }
}
