/*
 * Static gateway for the turntable feature, built from two parts. The HTTP wrappers hand each
 * request to NetworkDataApi and turn DefaultCallBack results into TTNetCallBack calls, sometimes
 * adjusting the response first. The push part keeps a single static socket.io socket, opened by
 * connectPush and closed by disconnectPush. Incoming "message" events are parsed into Chat objects
 * and passed to onMessageReceive, which sends a local broadcast and then acknowledges the push to
 * the server. connectPush needs a stored login token, and disconnectPush does nothing until a
 * socket exists.
 */
package com.midenix.dongxin.one.replugin.turntable;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.MsgBean;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.gift.OneGiftGiveResponse;
import com.midenix.dongxin.one.conversation.OneReduceCoinResponse;
import com.midenix.dongxin.one.game.OneRiskResponse;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import java.util.HashMap;

public class TTNetApi {

    /**
     * Shared by connectPush, which replaces it on every call, and disconnectPush; it stays null
     * until the first connectPush gets past the token check.
     */
    private static Socket socket;
    /**
     * Forwards the request unchanged and passes the raw result object through. On failure the
     * HttpException is dropped and only the tag reaches the caller, as in every wrapper in this
     * class.
     */
    public static void getUserVoiceStatus(String targetId, final TTNetCallBack callBack) {
        NetworkDataApi.getInstance().getUserVoiceStatus(targetId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                callBack.onSuccess(tag, obj);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return true;
            }
        });
    }

    /**
     * Same pass-through pattern as getUserVoiceStatus, applied to the balance request.
     */
    public static void getMyAccount(final TTNetCallBack callBack) {

        NetworkDataApi.getInstance().getBalance(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                callBack.onSuccess(tag, obj);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return false;
            }
        });
    }

    public static void getGirlBets(String targetId, final TTNetCallBack callBack){
        NetworkDataApi.getInstance().getAdventureSetList(targetId, 1, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                // The cast assumes NetworkDataApi delivers a OneRiskResponse for this request.
                // setBets runs on it before the caller sees it, so the callback receives the
                // processed object.
                OneRiskResponse riskResponse = (OneRiskResponse) obj;
                riskResponse.setBets();
                callBack.onSuccess(tag, riskResponse);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return true;
            }
        });
    }

    public static void getCommentLabel(String targetId, final TTNetCallBack callBack){
        NetworkDataApi.getInstance().getCommentLabel(targetId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                // As in getGirlBets, setLabels is run on the response before it is handed on, so
                // callers get the post-processed CommentLabelReponse.
                CommentLabelReponse commentLabelReponse = (CommentLabelReponse) obj;
                commentLabelReponse.setLabels();
                callBack.onSuccess(tag, commentLabelReponse);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return true;
            }
        });
    }

    public static void ttReduceCoin(String targetId, String roomId, String uuid, int type, final TTNetCallBack callBack){
        NetworkDataApi.getInstance().ttReduceCoin(targetId, roomId, uuid, type, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                OneReduceCoinResponse reduceCoinResponse = (OneReduceCoinResponse) obj;
                // Any negative code forces balance to 0 before the callback. A response with code
                // -2 and balance 150 reaches the caller as balance 0, while codes of 0 or above
                // keep the server's balance.
                if(reduceCoinResponse.getCode() < 0){
                    reduceCoinResponse.balance = 0;
                }
                callBack.onSuccess(tag, reduceCoinResponse);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return true;
            }
        });
    }

    /**
     * Plain pass-through of the turntable status request, with the same failure handling as the
     * other wrappers.
     */
    public static void asyncTTStatus(String targetId, String roomId, int type, final TTNetCallBack callBack) {
        NetworkDataApi.getInstance().asyncTurntableStatus(targetId, roomId, type, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                callBack.onSuccess(tag, obj);
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return true;
            }
        });
    }

    /**
     * Builds a new socket.io client from the stored token and registers every listener before
     * connect() is called. With no token it returns without touching the socket field. Any
     * exception during setup is printed and swallowed.
     */
    public static void connectPush(){
        try {
            String token = UserPreference.getCurrentToken();
            if(StringUtil.isEmpty(token)) return;
            IO.Options options = new IO.Options();
            // forceNew gives this socket its own connection instead of a cached manager for the
            // same URL, and reconnection lets the client retry by itself after a drop.
            options.forceNew = true;
            options.reconnection = true;
            // Only the websocket transport is allowed, so the client skips the HTTP long-polling
            // that socket.io otherwise starts with.
            options.transports = new String[] {"websocket"};
            options.port = 88;
            // The token travels in the query string, so this must run after login has stored it.
            final String url = "http://203.0.113.10:9094?token=" + token + "&v=2";
            socket = IO.socket(url, options);

            // The lifecycle listeners below only log. Each prints the event name and, when the
            // first argument is an EngineIOException, logs its text as an error.
            socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_CONNECT_ERROR);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_CONNECT_ERROR + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_ERROR);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_ERROR + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_CONNECT_TIMEOUT);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_CONNECT_TIMEOUT + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_DISCONNECT);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_DISCONNECT + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_RECONNECT_ATTEMPT);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_RECONNECT_ATTEMPT + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_RECONNECT_FAILED);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_RECONNECT_FAILED + "::" + String.valueOf(args[0]));
                    }
                }
            });

            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtil.i("TTNetApi", "socket io event: " + Socket.EVENT_CONNECT);
                    if (args.length > 0 && args[0] instanceof EngineIOException) {
                        LogUtil.e("TTNetApi", Socket.EVENT_CONNECT + "::" + String.valueOf(args[0]));
                    }
                }
            });

            // Handles chat pushes. The first argument is the JSON payload, and when the server
            // asks for confirmation the last argument is an Ack.
            socket.on("message", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for(int i = 0; i < args.length; i++){
                        LogUtil.i("TTNetApi", "socket io arg " + i + " >>> " + String.valueOf(args[i].toString()));
                    }
                    // A payload that parses to null ends handling here, with no broadcast and no
                    // ack.
                    Chat chat = JSON.parseObject(args[0].toString(), Chat.class);
                    if(chat == null) return;
                    Ack ack = null;
                    // With a single argument the cast is tried on the payload itself and fails.
                    // The exception is ignored and ack stays null, so onMessageReceive broadcasts
                    // but never confirms.
                    try {
                        ack = (Ack) args[args.length - 1];
                    }catch (Exception ignored){}
                    onMessageReceive(chat, ack);
                }
            });
            socket.connect();
            LogUtil.i("TTNetApi", "the socket was connected !");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so pushes are broadcast and acknowledged one at a time. Messages
     * without a msgId are dropped. Otherwise the msg text is parsed as an integer and sent as pos
     * in a local broadcast with voice_code 110007, and then the server is acked with the msgId and
     * status 1.
     */
    public static synchronized void onMessageReceive(Chat mChat, Ack ack) {
        try{
            if (mChat == null || StringUtils.isEmpty(mChat.getMsgId())) {
                LogUtil.e("TTNetApi", "onMessageReceive chat or msgid NULL");
                return;
            }
            Intent intent = new Intent("com.dongxin.voicecall.voice");
            intent.putExtra("voice_code", 110007);
            // A msg that is not an integer, such as "abc", throws NumberFormatException here. The
            // catch below then returns, so neither the broadcast nor the ack goes out.
            intent.putExtra("pos", Integer.parseInt(mChat.getMsg()));
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            // The ack is sent only after the broadcast has succeeded, and only when an Ack was
            // supplied.
            if(ack == null) return;
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        try {
            MsgBean bean = new MsgBean();
            bean.setMsgId(mChat.getMsgId());
            bean.setStatus(1);
            // Failures while acking are swallowed, because the broadcast has already been sent by
            // this point.
            ack.call(JSON.toJSON(bean));
        }catch (Exception ex){
        }
    }

    /**
     * Disconnects the socket created by the most recent connectPush. The field is kept, so a later
     * connectPush replaces it with a fresh socket.
     */
    public static void disconnectPush(){
        if(socket != null){
            socket.disconnect();
        }
    }

    /**
     * Fire-and-forget report: cmd goes under startTag and type under sex. Both callbacks only
     * defer to DefaultCallBack's defaults, so nothing comes back to the caller.
     */
    public static void pullServer(String cmd, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTag", cmd);
        params.put("sex", type);
        NetworkDataApi.getInstance().pushLog(params, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                return super.onSuccess(tag, obj);
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                return super.onFailure(tag, error);
            }
        });
    }

    /**
     * Gives gift 30 to targetId. On errorCode 0 the caller is told first, then a local message of
     * type 10009 describing the same gift is built and stored through MessageDao. A non-zero
     * errorCode or an unexpected result type reports failure with the tag only.
     */
    public static void sendOneGift(final String targetId, final String nickName, final TTNetCallBack callBack){
        NetworkDataApi.getInstance().giveGift(30, targetId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object obj) {
                if (obj instanceof OneGiftGiveResponse) {
                    OneGiftGiveResponse response = (OneGiftGiveResponse) obj;
                    if (response.getErrorCode() == 0) {
                        callBack.onSuccess(tag, response);
                        MessageBean msgBean = new MessageBean();
                        msgBean.setTypeId("10009");
                        msgBean.setSendId(MyApplication.getInstance().getUser_2().getUserId());
                        msgBean.setReceiveId(targetId);
                        MessageExt ext = new MessageExt();
                        ext.setGiftId(30);
                        ext.setGiftUrl("https://api.app.example//resources/image/gift/show/prsent_pre_rose.png");
                        ext.setGiftName("玫瑰花");
                        ext.setGiftPrice("200");
                        msgBean.setExt(JSON.toJSONString(ext));
                        // msgId and both send times come from separate currentTimeMillis calls, so
                        // they can differ by a millisecond.
                        msgBean.setMsgId(System.currentTimeMillis() + "");
                        msgBean.setNickName(nickName);
                        msgBean.setSendTime(System.currentTimeMillis());
                        msgBean.syncSendTime(System.currentTimeMillis());
                        MessageDao.insertMsg(msgBean);
                    } else {
                        callBack.onFailure(tag);
                    }
                } else {
                    callBack.onFailure(tag);
                }
                return super.onSuccess(tag, obj);
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                callBack.onFailure(tag);
                return super.onFailure(tag, error);
            }
        });
    }

    public static void tellServerConnected(String targetId) {
    }
}
