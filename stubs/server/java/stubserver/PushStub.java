/*
 * Stand-in for the app's socket.io push server (com.midenix.dongxin.util.IMConnect), which can't
 * be had; built on the served netty-socketio server (socket.io 1.x/2.x, engine.io v3, as the app's
 * io.socket:socket.io-client 1.0.0 speaks). A client connects with "?token=" of a signed-in
 * user; a message sent to that user arrives as a "message" event whose ack marks it delivered, so
 * that /msg/getOffLineMsgPoll.dx no longer returns it. Messages not yet delivered arrive when his
 * socket connects.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.HashMap;

class PushStub {

    private final Store store;
    private final SocketIOServer server;

    PushStub(Store store, String host, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        // a connection the server closed leaves the port in TIME_WAIT; the next test's server binds anyway
        config.getSocketConfig().setReuseAddress(true);
        config.setAuthorizationListener(data -> store.userOfToken(data.getSingleUrlParam("token")) != null);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            JSONObject user = store.userOfToken(client.getHandshakeData().getSingleUrlParam("token"));
            client.joinRoom(user.getString("userId"));
            // what was sent to him while he was away arrives now, as at send time
            for (JSONObject chat : store.undelivered(user.getString("userId"))) send(client, chat);
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    boolean isConnected(String userId) {
        return !server.getRoomOperations(userId).getClients().isEmpty();
    }

    void deliver(JSONObject chat) {
        for (SocketIOClient client : server.getRoomOperations(chat.getString("toUser")).getClients()) send(client, chat);
    }

    private void send(SocketIOClient client, JSONObject chat) {
        final String msgId = chat.getString("msgId");
        client.sendEvent("message", new AckCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result) {
                store.markDelivered(msgId);
            }
        }, new HashMap<String, Object>(chat));
    }
}
