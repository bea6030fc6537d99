/*
 * Keeps one socket.io connection to the push server and turns each incoming push into local
 * notifications, stored messages and call screens. connectSocketServer drops any previous socket
 * held in Global.socket, opens a new one authenticated by the current token, logs lifecycle events
 * and passes every "message" event to onMessageReceive. onMessageReceive skips ids already seen
 * and hands the rest to dispatchMessage, which routes by the type string to notification storage,
 * wish events, call handling or handleMsg. Only after dispatch returns is the id recorded and an
 * ack with status 1 sent back. handleMsg applies the per-type configuration, starts voice or video
 * screens, writes a MessageBean, raises notifications and updates contacts and relations.
 */
package com.midenix.dongxin.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.qihoo360.replugin.RePlugin;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.ConfigNotifyUtil;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.config.model.ConfigNotify_notifyType;
import com.midenix.dongxin.dao.ChatDao;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.NotifyContract;
import com.midenix.dongxin.dao.PushDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.bean.MsgBean;
import com.midenix.dongxin.model.bean.NotiExtObj;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.one.replugin.turntable.TurntableProtocol;
import com.midenix.dongxin.one.replugin.turntable.TurntableUtil;
import com.midenix.dongxin.one.replugin.video.OneVideoChatUtils;
import com.midenix.dongxin.one.replugin.video.OneVideoStrategyActivity;
import com.midenix.dongxin.one.replugin.voice.VoiceProtocol;
import com.midenix.dongxin.one.replugin.voice.VoiceUtil;
import com.midenix.dongxin.one.wish.OneWishBean;
import com.midenix.dongxin.one.wish.OneWishList;
import com.midenix.dongxin.one.wish.OneWishTaskList;
import com.midenix.dongxin.service.IMService;
import com.midenix.dongxin.service.InboxPollingService;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.transports.WebSocket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMConnect {
    public static final String TAG = IMConnect.class.getSimpleName();

    public static final String MSG_TAG = "IMConnect_Msg";
    public static final String MSG_TAG_AFTER = "IMConnect_after";
    /**
     * 通知类消息类型
     */
    private final static String[] notifyTypeCodes = {"-101", "-102", "-103", "-104", "-201", "-203", "-301", "-311", "-212"};
    /**
     * Filled from notifyTypeCodes by the static block below; it is public and mutable, so any
     * caller that adds to it changes it for the whole process.
     */
    public static ArrayList<String> notifyTypeList = new ArrayList<>();
    /**
     * Notify types that handleNotiPushMsg stores with a lifetime of send time plus seven days;
     * other notify types get no lifetime.
     */
    private final static String[] longLifeTypeCodes = {"290010", "290011", "290012", "290013", "290014"};

    /**
     * 标记 通话是否结束
     */
    public static boolean videoCallFinished = false;

    /**
     * Counts messages that passed the duplicate check; it is used only to number the log line.
     */
    static int messageCount = 0;

    static {
        Collections.addAll(notifyTypeList, notifyTypeCodes);
    }

    /**
     * 连接IM服务器
     */
    public static void connectIMServer() {

        // Every exception is swallowed here, including URISyntaxException from a malformed URI, so
        // callers never learn that the connection was not set up.
        try {
            connectSocketServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接socket消息中心
     */
    public static void connectSocketServer() throws URISyntaxException {
        // Tearing down the old socket first keeps a single socket and a single set of listeners,
        // so a message is not delivered twice through an old connection.
        disconnect();
        String token = UserPreference.getCurrentToken();
        // With no token there is nothing to connect; because disconnect already ran, Global.socket
        // stays null in this case.
        if (StringUtil.isEmpty(token)) return;
        final IO.Options options = new IO.Options();

        // forceNew builds a fresh manager rather than reusing a cached one for the same URL,
        // reconnection lets the client retry by itself, and the transport list allows WebSocket
        // only, with no polling fallback.
        options.forceNew = true;
        options.reconnection = true;
        options.transports = new String[]{WebSocket.NAME};

        // The token and protocol value 2 travel as query parameters, so a new token only takes
        // effect after this method runs again.
        final String uri = new StringBuilder().append("http://push.chat.example:9095").append("?").append("token=").append(token)
                .append("&v=").append(2).toString();
        Global.socket = IO.socket(uri, options);
        //连接失败
        Global.socket.on(io.socket.client.Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_CONNECT_ERROR);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_CONNECT_ERROR + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });

        Global.socket.on(io.socket.client.Socket.EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_ERROR);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_ERROR + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });


        Global.socket.on(io.socket.client.Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_CONNECT_TIMEOUT);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_CONNECT_TIMEOUT + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });

        Global.socket.on(io.socket.client.Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_DISCONNECT);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_DISCONNECT + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });
        Global.socket.on(io.socket.client.Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_RECONNECT_ATTEMPT);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_RECONNECT_ATTEMPT + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });
        Global.socket.on(io.socket.client.Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_RECONNECT_FAILED);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_RECONNECT_FAILED + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });
        // Same logging shape as the error listeners; a successful connect normally carries no
        // EngineIOException, so usually only the event name is logged.
        Global.socket.on(io.socket.client.Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.i(TAG, "socket io event: " + io.socket.client.Socket.EVENT_CONNECT);
                if (args.length > 0 && args[0] instanceof EngineIOException) {
                    EngineIOException e = (EngineIOException) args[0];
                    LogUtil.e(TAG, io.socket.client.Socket.EVENT_CONNECT + "::" + e.toString());
                    LogUtil.i(TAG, "socket io token == " + (StringUtil.isEmpty(UserPreference.getCurrentToken()) ? "empty" : "***"));
                }
            }
        });

        //收到消息
        Global.socket.on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                //回执 ack
                Chat chat = JSON.parseObject(args[0].toString(), Chat.class);
                if (null != chat) {
                    Ack ack = null;
                    try {
                        ack = (Ack) args[args.length - 1];
                    } catch (Exception e) {

                    }

                    // The push source tag is passed through so statistics can tell socket
                    // deliveries from other sources.
                    IMConnect.onMessageReceive(chat, ack, StatisticsUtil.PushSource.Youyuan);
                }
            }
        });

        // connect() returns at once and the handshake finishes in the background, so the log after
        // it does not prove the socket is connected.
        Global.socket.connect();
        LogUtil.i(TAG, "the socket was connected !");
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        // off() with no arguments removes every listener before close, so no handler from this
        // socket runs during teardown. The loop then spins, logging on each pass, until
        // connected() reports false.
        if (Global.socket != null) {
            Global.socket.off();
            Global.socket.close();
            while (Global.socket.connected()) {
                LogUtil.i(TAG, "wait for socket close !!");
            }
            LogUtil.i(TAG, "the socket was closed !");
            // Clearing the field lets the null check above, and connectSocketServer through it,
            // treat the connection as gone.
            Global.socket = null;
        }

    }

    /**
     * 收到消息后去重并分发处理，处理完成后通过ack回执
     */
    public synchronized static void onMessageReceive(Chat chat, Ack ack, StatisticsUtil.PushSource from) {

        //1.去重后 根据条件区分消息以及Notify
        try {
            // The method is synchronized on the class, so deliveries from different sources run
            // one at a time and the has-message check and the later save cannot interleave. A
            // message without an id is dropped and never acked.
            if (null == chat || StringUtils.isEmpty(chat.getMsgId())) {
                LogUtil.e(TAG, "onMessageReceive chat or msgid NULL");
                return;
            }
            //判断本条数据是否已存在
            if (PushDao.hasMessage(UIUtils.getContext(), chat.getMsgId())) {
                return;
            }

            LogUtil.i(TAG, (messageCount++) + "  onMessageReceive-chat 去重后>>> " + chat);
            // Dispatch runs before the id is saved. If dispatch throws, the catch below returns
            // without saving or acking, so a redelivery of the same id is processed again.
            // Exceptions inside handleMsg are caught there and do not reach this point.
            dispatchMessage(chat, from);

            PushDao.save(UIUtils.getContext(), chat.getMsgId());

            // Without an ack callback the message is still recorded as seen; only the reply is
            // skipped.
            if (null == ack) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The report holds the cause, the exception text and every stack frame, so the failing
            // type and payload can be traced from one log entry.
            StringBuilder err = new StringBuilder();
            err.append("cause:  " + e.getCause());
            err.append("detail: " + e.toString());

            StackTraceElement[] elements = e.getStackTrace();
            if (null != elements && elements.length > 0) {
                int len = elements.length;
                for (int i = 0; i < len; i++) {
                    err.append("\n stacktrace: " + elements[i].toString());
                }
            }
            ChatUtils.logWithReport(TAG, "onMessageReceive: " + chat.getType() + " 去重后入库前发生异常 " + err.toString() + " \n chat:" + chat);
            return;
        }
        // The reply is a MsgBean with the id and status 1, converted by JSON.toJSON. Failures are
        // ignored because the message is already stored and marked as seen.
        try {
            //通过ack通知后台消息已解析  不影响后续操作
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgId(chat.getMsgId());
            msgBean.setStatus(1);
            ack.call(JSON.toJSON(msgBean));
        } catch (Exception e) {
        }

    }

    /**
     * Synchronized with onMessageReceive. Routing depends on the exact type string; a null type
     * throws here and lands in onMessageReceive's catch.
     */
    private synchronized static void dispatchMessage(Chat chat, StatisticsUtil.PushSource from) {
        //根据type 判断 消息类型
        final String type = chat.getType();
        // Any type beginning with "2" goes to notification storage. For "220501" every %s in the
        // text becomes the app name, so "Welcome to %s" turns into "Welcome to " followed by that
        // name.
        if (type.startsWith("2")) { //Notify 类的消息 统一处理
            if (type.equals("220501")) {
                String msg = chat.getMsg();
                if (msg != null) {
                    msg = msg.replace("%s", ToolsUtil.getAppName());
                    chat.setMsg(msg);
                }
            }
            handleNotiPushMsg(chat);
        } else if (type.equals("30001")) {
            // Both wish types raise a counter in Constants, show a header broadcast and post a
            // OneWishBean on EventBus. Mode 1 carries a OneWishList for type 30001; mode 2 carries
            // a OneWishTaskList for 30002.
            Constants.WISH_LIST++;
            OneWishBean oneWishBean = new OneWishBean(1);
            oneWishBean.content = JSON.parseObject(chat.getExt(), OneWishList.class);
            IntentUtils.sendHeadViewBroadcast(3, 0, "刚刚有人发布了新的心愿，快来查看吧~", 1);
            EventBus.getDefault().post(oneWishBean);
        } else if (type.equals("30002")) {
            Constants.WISH_MINE++;
            OneWishBean oneWishBean = new OneWishBean(2);
            oneWishBean.content = JSON.parseObject(chat.getExt(), OneWishTaskList.class);
            IntentUtils.sendHeadViewBroadcast(3, 0, "刚刚有人回复了你的愿望，快来查看吧~", 2);
            EventBus.getDefault().post(oneWishBean);
        } else if (chat.getType().equals("10007")) {
            // The phone screen opens only when no phone page is already showing and more than
            // 50,000 ms have passed since Constants.START_APP_TIME. A message arriving 30 s after
            // start is dropped, and this type is never stored.
            long time = System.currentTimeMillis() - Constants.START_APP_TIME;
            if (Constants.phoneShow) {//防止调用多次插入音频通话记录
            } else if (time > 50 * 1000) {
                IntentUtils.startPhoneActivity(chat);
            }
        } else {
            // A 99999 message is a wrapper. Its ext names the real type and its targetId becomes
            // the receiver, and it then takes the normal path under that type. If ext does not
            // parse, the type stays 99999.
            if (type.equals("99999")) {
                MessageExt messageExt = chat.getExtObject();
                if (messageExt != null) {
                    chat.setType(messageExt.getRealType());
                    chat.setToUser(chat.getTargetId());
                }
            }

            // Messages that handleMsg cached under "chat" because their type had no configuration
            // are retried here, before the new one, so they keep their arrival order. The cache is
            // cleared after the retry pass.
            List obj = ChatDao.queryByType(UIUtils.getContext(), "chat", Chat.class);
            if (CollectionUtils.hasData(obj)) {
                List<Chat> list = (List<Chat>) obj;
                for (Chat cht : list) {
                    handleMsg(cht, from);
                }
                ChatDao.deleteByType(UIUtils.getContext(), "chat");
            }
            handleMsg(chat, from);
        }
    }

    /***
     * 获取扩展字段中的值
     */
    public static Object getExtra(String ext, String key) {
        // Returns null for a null ext, for text that is not a JSON object, and for a missing key,
        // because org.json's get throws for an absent key and the catch swallows it.
        if (ext != null) {
            try {
                JSONObject extObenct = new JSONObject(ext);
                return extObenct.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 消息类型为Notify类型的 统一处理
     */
    public static void handleNotiPushMsg(Chat msg) {
        // Duplicates are checked against the notify table by message id, separately from the
        // PushDao check in onMessageReceive.
        boolean isExist = NotifyContract.findByMsgId(msg.getMsgId()) != null;
        if (!isExist) {
            final NotifyCommonObj messageNotify = new NotifyCommonObj();
            // When the ext does not parse to an object, the content fields stay unset and only the
            // raw ext, id, title and sender are stored.
            NotiExtObj notiExtObj = JSON.parseObject(msg.getExt(), NotiExtObj.class);

            if (notiExtObj != null) {
                messageNotify.setHasContent(notiExtObj.getHasContent());
                messageNotify.setGroup(notiExtObj.getGroup());
                messageNotify.setContent(notiExtObj.getContent());
                messageNotify.setContentType(notiExtObj.getContentType());
                messageNotify.setContentUrl(notiExtObj.getContentUrl());
            }
            messageNotify.setExt(msg.getExt());
            messageNotify.setMsgId(msg.getMsgId());
            messageNotify.setId(msg.getType());
            messageNotify.setTitle(msg.getMsg());
            messageNotify.setSendId(msg.getFrom());
            // The notify type must have a configuration entry. These three lookups use the result
            // without a null check, so a missing entry throws to onMessageReceive's catch.
            messageNotify.setContentLink(ConfigNotifyUtil.notifyType(msg.getType()).getCotent_link());
            messageNotify.setNoticeLink(ConfigNotifyUtil.notifyType(msg.getType()).getNotice_link());
            //配置的hide=0 时置为已读
            messageNotify.setIsRead(ConfigNotifyUtil.notifyType(msg.getType()).getHide() == 0 ? 1 : 0);
            messageNotify.setSendTime(msg.getcTime() + "");

            //限期消息，7天后过期
            final List<String> longLifeTypeList = Arrays.asList(longLifeTypeCodes);
            if (longLifeTypeList.contains(msg.getType())) {
                // 1000*60*60*24*7 is 604,800,000 ms, which fits in an int. For cTime 1,000 the
                // stored lifetime is "604801000".
                long nextSevenDay = msg.getcTime() + (1000 * 60 * 60 * 24 * 7);
                messageNotify.setLifeTime(nextSevenDay + "");
            }
            messageNotify.setSendUserIcon(msg.getIcon());
            messageNotify.setSendUserNickName(msg.getNickname());
            messageNotify.setToUserId(msg.getToUser());

            // The insert runs on the long thread pool, so the caller returns before the row
            // exists. When the type is configured unique, earlier rows of the same type id are
            // deleted first and only the newest stays.
            new AsyncTask(){

                @Override
                protected Object doInBackground(Object[] objects) {

                    final ConfigNotify_notifyType confConf = ConfigNotifyUtil.notifyType(messageNotify.getId());
                    if (null != confConf && null != confConf.getUnique() && confConf.getUnique() == 1) {
                        NotifyContract.deleteById(MyApplication.getInstance().getApplicationContext(), messageNotify.getId());
                    }
                    String id = String.valueOf(NotifyContract.insert(MyApplication.getInstance().getApplicationContext(), messageNotify));
                    return id;
                }

                @Override
                protected void onPostExecute(Object o) {

                }
            }.executeOnExecutor(ThreadManager.getLongPool().getPool());
        }
    }

    /**
     * 往message表中插入数据
     */
    public static void handleMsg(Chat msg, StatisticsUtil.PushSource from) {
        // Each rule below can end handling early, and only the paths that reach the MessageBean
        // block store anything.
        if (msg == null) return;
        try {
            String type = msg.getType();
            //提示类或是模板信息 ，策略等
            ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(type);
            // An unknown type is parked under "chat" for dispatchMessage to retry on the next
            // ordinary message. It is not counted in statistics.
            if (StringUtils.isEmpty(messageType.getTypeId())) { //配置文件中未找到
                ChatDao.save(UIUtils.getContext(), msg.getMsgId(), "chat", msg);
                ChatUtils.logWithReport(TAG, "type :" + type + " 信类型在配置文件中未找到 丢弃 " + msg);
                return;
            }

            // A type marked hidden for VIP users is dropped for VIP users but still counted as
            // processed; the next rule drops it for everyone.
            if (null != messageType.getIsHideForVip() && messageType.getIsHideForVip() == 1 && ToolsUtil.isVip()) {
                //type 为当前消息类型 如果配置is_hide_forvip=1 且当前用户是VIP 丢弃消息
                StatisticsUtil.messageProcessed(msg, from);
                ChatUtils.logWithReport(TAG, "type :" + type + " \t当前用户是VIP用户 且信配置了对付费用户隐藏  丢弃 " + msg);
                return;
            }

            if (null != messageType.getIsHide() && messageType.getIsHide() == 1) {
                //type 为当前消息类型 is_hide=1 说明当前用户不管是什么人都无需接收该type消息
                // 丢弃消息
                StatisticsUtil.messageProcessed(msg, from);
                ChatUtils.logWithReport(TAG, "type :" + type + " 信配置了对所有用户隐藏  丢弃" + msg);
                return;
            }

            /*****首先判断配置为通话中的消息类型  再走下面流程*****/
            if (null != messageType.getIsCalling() && messageType.getIsCalling() == 1) { //isCalling=1
                if (!videoCallFinished) {
                    ToolsUtil.startVideoCallActivity(msg);
                    videoCallFinished = true;
                }
                StatisticsUtil.messageProcessed(msg, from);
                return;
            } else if (msg.getType().equals("10011")) {
                // An invite is shown only when it is at most 60,000 ms old: sent 30 s ago it
                // shows, sent 90 s ago it is ignored. Either way the method returns without
                // storing it.
                if (System.currentTimeMillis() - msg.getcTime() <= 60 * 1000) {//一分钟以内才显示
                    showVoiceInvite(msg.getMsg(), msg);
                }
                return;
            } else if (msg.getType().equals("10012")) {
                // A hang-up code 110005 and the caller id go to the voice page by local broadcast.
                // The message is then retyped to 10015 and flagged as a phone record for storage.
                // Its ext must parse, or the outer catch ends handling.
                Intent intent = new Intent("com.dongxin.voicecall.voice");
                intent.putExtra("voice_code", 110005);
                intent.putExtra("hang_id", msg.getFrom());
                LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
                msg.setType("10015");
                MessageExt messageExt = JSON.parseObject(msg.getExt(), MessageExt.class);
                messageExt.setPhone(1);
                msg.setExt(JSON.toJSONString(messageExt));
                // When the text contains the insufficient-balance phrase, the hang-up is broadcast
                // but not stored.
                if (msg.getMsg().contains("余额不足")) {
                    return;
                }
            } else if (msg.getType().equals("10016")) {
                if (System.currentTimeMillis() - msg.getcTime() <= 60 * 1000) {//一分钟以内才显示
                    // Video call invites follow the same 60-second freshness rule as voice invites
                    // and are never stored.
                    OneVideoChatUtils.videoCallComming(msg);
                }
                return;
            } else if (msg.getType().equals("10017")) {
                // The video hang-up is applied first; the record is stored unless the text
                // contains the insufficient-balance phrase.
                OneVideoChatUtils.videoCallHangUp(msg);
                if (msg.getMsg().contains("余额不足")) {
                    return;
                }
            } else if (msg.getType().equals("10018")) {
                OneVideoChatUtils.videoCallOutTimeHangUp();
            } else if (msg.getType().equals("10015")) {
                // Same gate as type 10007 in dispatchMessage: the phone screen opens only if none
                // is showing and the app has run more than 50 s. Unlike 10007, the message is
                // still stored.
                long time = System.currentTimeMillis() - Constants.START_APP_TIME;
                if (Constants.phoneShow) {//防止调用多次插入音频通话记录
                } else if (time > 50 * 1000) {
                    IntentUtils.startPhoneActivity(msg);
                }
            }

            if (msg.getType().equals("10011")) {
                String text = msg.getMsg();
                msg.setMsg("语音邀请");
                showVoiceInvite(text, msg);
                msg.setType("15");
                MessageExt messageExt = JSON.parseObject(msg.getExt(), MessageExt.class);
                messageExt.setPhone(1);
                msg.setExt(JSON.toJSONString(messageExt));

            } else if (msg.getType().equals("10009")) {
                // Gift details from ext go to the voice page by broadcast, code 110006, and the
                // message is still stored. A null ext object throws here.
                Intent intent = new Intent("com.dongxin.voicecall.voice");
                intent.putExtra("voice_code", 110006);
                intent.putExtra("gift_name", msg.getExtObject().getGiftName());
                intent.putExtra("gift_price", msg.getExtObject().getGiftPrice());
                intent.putExtra("gift_path", msg.getExtObject().getGiftUrl());
                intent.putExtra("myUserid", msg.getToUser());
                intent.putExtra("otherUserid", msg.getFrom());
                LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            } else if (msg.getType().equals("10013")) {
                // The original text is kept as the channel id, while the stored content is
                // replaced by the invite label. The page opens on the main thread only when the
                // voice plugin is installed, no phone page is showing and VoiceUtil.callStatus is
                // not 2.
                final String text = msg.getMsg();
                msg.setMsg("语音邀请");
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (RePlugin.isPluginInstalled("com.dongxin.voicecall")) {
                            if (!Constants.phoneShow && VoiceUtil.callStatus != 2) {
                                TurntableProtocol protocol = new TurntableProtocol();
                                protocol.mChannelID = text;
                                //我的信息
                                protocol.mUserID = msg.getToUser();
                                protocol.mIcon = MyApplication.getInstance().getUserView().getUserIcon();
                                protocol.mNickName = MyApplication.getInstance().getUserView().getNickName();
                                //对方信息
                                protocol.otherUserID = msg.getFrom();
                                protocol.otherNickName = msg.getNickname();
                                protocol.otherIcon = msg.getIcon();

                                protocol.pageState = 2;
                                // isMan maps to sex 0 and everyone else to 1 for the turntable
                                // page.
                                protocol.sex = ToolsUtil.isMan() ? 0 : 1;
                                TurntableUtil.openTTPage(MyApplication.getInstance().getTopActivity(), protocol);
                            } else {
                                LogUtil.i(TAG, "busy busy busy");
                            }
                        } else {
                            LogUtil.i(TAG, "no voice plugin !!");
                            UIUtils.showToast("语音插件加载完毕后，记得回拨给我哦");
                        }
                    }
                });
            } else if (msg.getType().equals("10019")) {
                // The type is rewritten to 10016 before the strategy activity starts, so the
                // stored record uses 10016.
                msg.setType("10016");
                OneVideoStrategyActivity.startActivity(msg);
            }

            // needDisplay starts at 1. Greetings and templates, and isMsgHide 1, set it to 0. With
            // isMsgHide 2 a user of sex 1 gets 0 and any other sex value gets 1.
            int needDisplay = 1;
            if (ChatUtils.isZhaohuOrTemplete(msg.getType())) {
                needDisplay = 0;
            } else if (null != messageType.getIsMsgHide() && messageType.getIsMsgHide() == 1) {
                needDisplay = 0;
            } else if (null != messageType.getIsMsgHide() && messageType.getIsMsgHide() == 2) {
                needDisplay = MyApplication.getInstance().getUserView().getSex();
                if (needDisplay == 1) {
                    needDisplay = 0;
                } else {
                    needDisplay = 1;
                }
            }

            final MessageBean messageBean = new MessageBean();
            messageBean.setMsgId(msg.getMsgId());
            messageBean.setSendId(msg.getFrom());
            messageBean.setReceiveId(msg.getToUser());
            messageBean.setNickName(msg.getNickname());
            messageBean.setAvatar(msg.getIcon());
            messageBean.setContent(msg.getMsg());
            messageBean.setSendTime(msg.getcTime());
            messageBean.setTypeId(msg.getType());
            messageBean.setSex(msg.getSex());
            // Ownership compares the current user id with the sender, so
            // UserPreference.getUserId() must not be null here.
            messageBean.setIsCreateByMyself(UserPreference.getUserId().equals(msg.getFrom()));

            // For these two types sender and receiver are swapped, and ownership is checked
            // against the original receiver, so the row sits on the other side of the
            // conversation.
            if (msg.getType().equals("100401") || msg.getType().equals("100601")) {
                String sender = msg.getFrom();
                messageBean.setSendId(msg.getToUser());
                messageBean.setReceiveId(sender);
                messageBean.setIsCreateByMyself(UserPreference.getUserId().equals(msg.getToUser()));
            }
            messageBean.setExt(msg.getExt());
            messageBean.setAvatar(msg.getIcon());
            messageBean.setPic(msg.getPic());

            ChatUtils.prossHongbaoHintMessage(messageBean);
            // Three storage modes. Greetings and templates get isShow 2. Hidden messages get
            // isShow 0 only when isMsgHide is 1, so the sex-based case keeps the default.
            // Everything else uses the plain insert.
            if (ChatUtils.isZhaohuOrTemplete(msg.getType())) { //招呼或是模板话
                messageBean.setIsShow(2);
                MessageDao.insertMsg(messageBean, false, true);
            } else if (needDisplay == 0) { //不显示
                if (null != messageType.getIsMsgHide() && messageType.getIsMsgHide() == 1) {
                    messageBean.setIsShow(0);
                }
                MessageDao.insertMsg(messageBean, false, false);
            } else {
                MessageDao.insertMsg(messageBean);
            }
            //统计消息真实到达数据
            StatisticsUtil.messageProcessed(msg, from);
            // Notification and the show flags on messages and contacts apply only to displayed
            // messages; the relation update below runs either way.
            if (needDisplay != 0) {
                NotiManager.sendNoti(msg);
            }

            if (needDisplay != 0) {
                String relationId = StringUtils.compareDiff(UserPreference.getUserId(), msg.getFrom(), msg.getToUser());
                MessageDao.updateShow(msg.getFrom(), msg.getToUser(), true, false);
                ContactsDao.updateShow(relationId, true, true);
            }

            /******************* 更新关系 等相关逻辑*****************/
            MessageExt messageExt = msg.getExtObject();
            // A relation carried in ext is saved under the id that StringUtils.compareDiff builds
            // from the current user, sender and receiver, even for hidden messages.
            if (null != messageExt && null != messageExt.getRelation()) {
                String relationId = StringUtils.compareDiff(UserPreference.getUserId(), msg.getFrom(), msg.getToUser());
                RelationBean relation = messageExt.getRelation();
                RelationDao.save(UIUtils.getContext(), relationId, relation);
            }

            // Listeners are told only after the message and its relation are stored.
            MessageListenr.listen(msg);

        } catch (Exception e) {
            // Exceptions end here, so onMessageReceive still records the id and acks even when
            // storage failed partway.
            e.printStackTrace();
            ChatUtils.logWithReport(TAG, "type :" + msg.getType() + " 信入库过程中发生异常 err:" + e.getMessage() + " chat:" + msg);
        }
    }

    /**
     * 发送未读配对通知数量的广播
     */
    public static void setNotiCount(int type, int count) {
        // Two local broadcasts go out on every call: first the unread count with its tag, then a
        // create broadcast with no extras.
        Intent intent = new Intent("com.midenix.peanut.UNREAD_PAIR_NOTI");
        intent.putExtra("noti_tag", type);
        intent.putExtra("noti_count", count);
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        //发送一个配对创建的广播
        Intent createIntent = new Intent("com.midenix.peanut.CREATE_PAIR_NOTI");
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(createIntent);

    }

    /**
     * 判断是不是提醒类消息
     */
    public static boolean contains(String msgType) {
        try {
            int iType = Integer.parseInt(msgType);
            // True only for -100 through -1: "-5" gives true, "-101" gives false, and text that
            // does not parse prints a stack trace and gives false.
            if (iType >= -100 && iType < 0) {  //通知类
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是不是消息类
     */
    public static boolean containsMsg(String msgType) {
        // Returns false for every input; the parse only decides whether a stack trace is printed.
        try {
            Integer.parseInt(msgType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void startIMService() {
        // From Android O on, a service started this way must go foreground, so IMService is
        // expected to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UIUtils.getContext().startForegroundService(new Intent(UIUtils.getContext(), IMService.class));
        } else {
            UIUtils.getContext().startService(new Intent(UIUtils.getContext(), IMService.class));
        }

        // The polling service is started only if it is not already running. When started, it
        // begins after a 60,000 ms delay and then runs every 60,000 ms.
        if (PollingUtil.isServiceWorked(UIUtils.getContext(), InboxPollingService.class.getName())) {
            LogUtil.i(TAG, "socket io polling service was already started ... ");
        } else {
            LogUtil.i(TAG, "start socket io polling service ... ");
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PollingUtil.startPollingService(UIUtils.getContext(), 60000L, InboxPollingService.class,
                            "com.midenix.peanut.service.PollingService");
                }
            }, 60000L);
        }
    }

    /**
     * 显示电话邀请页面
     */
    private static void showVoiceInvite(final String msg, final Chat chat) {
        // Runs on the main thread. It opens the voice page only when the voice plugin is
        // installed, no phone page is showing and VoiceUtil.callStatus is not 2. It wakes the
        // phone first; msg becomes the channel id, the receiver is the local user and the sender
        // is the other party.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                if (RePlugin.isPluginInstalled("com.dongxin.voicecall")) {
                    if (!Constants.phoneShow && VoiceUtil.callStatus != 2) {
                        OneVideoChatUtils.wakePhone();
                        VoiceProtocol protocol = new VoiceProtocol();
                        //收到邀请的人
                        protocol.mChannelID = msg;
                        protocol.mUserID = chat.getToUser();
                        //发起邀请的人
                        protocol.otherUserID = chat.getFrom();
                        protocol.otherNickName = chat.getNickname();
                        protocol.otherIcon = chat.getIcon();

                        protocol.pageState = 2;
                        VoiceUtil.startVoiceChat(MyApplication.getInstance().getTopActivity(), protocol);
                    } else {
                        LogUtil.i(TAG, "busy busy busy");
                    }
                } else {
                    LogUtil.i(TAG, "no voice plugin !!");
                    UIUtils.showToast("语音插件加载完毕后，记得回拨给我哦");
                }
            }
        });
    }

}
