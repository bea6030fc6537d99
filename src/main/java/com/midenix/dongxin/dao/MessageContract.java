/*
 * Stores chat messages (MessageView) as rows of a content provider's "message" table and keeps the
 * account's conversation list in step through ContactsContract. InsertMsg chooses, by message
 * type, whether to update only the conversation, rewrite type, status or ext first, split one
 * message into two rows, or insert it as it is. insertChatMsg writes the row, reads a row id back
 * through a second query path, then calls createConversation, which decides whether
 * insertConversation builds and saves a MessageInboxView summary. The read methods rebuild
 * MessageViews from cursors, filtered by the sender/receiver pair, and the has*Type checks test
 * whether a pair's history holds given types. Every URI is AUTHORITY_URI plus "message" plus one
 * of the path constants below.
 */
package com.midenix.dongxin.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.ChatQA;
import com.midenix.dongxin.model.bean.MessageInboxView;
import com.midenix.dongxin.model.bean.MessageView;
import com.midenix.dongxin.model.bean.Pursue;
import com.midenix.dongxin.model.bean.TemplateMsg;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;

public class MessageContract {
    /**
     * Path suffixes that follow "message" under AUTHORITY_URI; the provider tells operations apart
     * by them, so renaming one here needs the same change where the provider matches URIs.
     */
    public static final String QUERY_BY_PAGING = "/query_by_paging";
    public static final String UPDATE_MSG_STATUS = "/update_msg_status";
    public static final String QUERY_BY_MSGCOUNT = "/query_by_msgcount";
    public static final String UPDATE_MSG_STATUS_BYID = "/update_msg_status_byid";
    public static final String UPDATE_ROW_STATUS = "/update_row_status";
    public static final String INSERT_ONE_MSG = "/insert_one_msg";
    public static final String INSERT_ALL_MSG = "/insert_all_msg";
    public static final String DELETE_ONE_MSG = "/delete_one_msg";
    public static final String INSERT_UNREAD_MSG = "/insert_unread_msg";
    /**
     * Queried right after each insert in insertChatMsg; column 0 of its first row is taken as the
     * new row's id.
     */
    public static final String QUERY_ROW_ID = "/query_row_id";
    public static final String QUERY_LAST_ROW_TIME = "/query_last_row_time";
    public static final String QUERY_MSG_TYPE = "/query_msg_type";

    public MessageContract() {
    }

    /**
     * Resolved once when the class loads, so every URI built below shares this authority.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    private static final String logTag = MessageContract.class.getSimpleName();

    /**
     * Return value: 0 when the message only updates the conversation or is split into clones, the
     * row id from insertChatMsg for a single insert, and -1 when resolver or message is null or
     * when a type in the middle chain matches none of its branches. Several branches change the
     * caller's message object (type, status, isScreate), so callers see the rewritten values
     * afterwards. getMsgType must be non-null, since every test calls equals on it.
     */
    public static int InsertMsg(ContentResolver resolver, MessageView message) {
        int uri = -1;
        if (resolver != null && message != null) {
            // Types "3", those IMConnect.contains accepts, "504" and "505" get no message row
            // here; they only reach createConversation. 504 and 505 are first turned into "3", so
            // getConversationType treats them like "3".
            if (message.getMsgType().equals("3")
                    || IMConnect.contains(message.getMsgType())
                    || message.getMsgType().equals("504")
                    || message.getMsgType().equals("505")) {

                if (message.getMsgType().equals("504")) {
                    // ext "yes" saves status 1 and "no" saves 0; an empty ext or any other value
                    // leaves the stored status as it was.
                    if (!StringUtil.isEmpty(message.getExt())
                            && message.getExt().equals("yes")) {
                        SharePreferenceUtil.saveIdnoStatus(1);
                    } else if (!StringUtil.isEmpty(message.getExt())
                            && message.getExt().equals("no")) {
                        SharePreferenceUtil.saveIdnoStatus(0);
                    }
                    // Rewriting to "3" before the 505 test means a 504 message never also triggers
                    // the pay-status save.
                    message.setMsgType("3");
                }
                if (message.getMsgType().equals("505")) {
                    SharePreferenceUtil.savePayStatus(1);
                    message.setMsgType("3");
                }
                createConversation(message, resolver);//更新该会话消息信息
                uri = 0;
            } else if (message.getMsgType().equals("16")) {
                LogUtil.i(logTag, "this isf a mystery man msg !!");
                message.setIsScreate(0);
                createConversation(message, resolver);
                message.setIsScreate(1);
                message.setMsgType("12");
                uri = insertChatMsg(resolver, message);//插入一条消息
            } else if (!message.getMsgType().equals("12") && !IMConnect.containsMsg(message.getMsgType())
                    && !message.getMsgType().equals("-515")) {
                if (message.getMsgType().equals("-401")) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if (message.getMsgType().equals("-402")) {
                    // "-402" is stored under type "12".
                    message.setMsgType("12");
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if (message.getMsgType().equals("-501")) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if (message.getMsgType().equals("-512")) {
                    // -512 rows are stored with status 1 whatever status arrived.
                    message.setMsgStatus(1);
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if (message.getMsgType().equals("-502")
                        || message.getMsgType().equals("-506")
                        || message.getMsgType().equals("-516")) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if (message.getMsgType().equals("-503")
                        || message.getMsgType().equals("-507")) {

                    // -503 and -507 become two rows built from message.clone(), one with ext "IMG"
                    // and one with "TXT". Each insert has its own try, so a failure in the first
                    // does not stop the second. Each insert also runs createConversation, and the
                    // method returns 0 instead of a row id.
                    try {
                        MessageView msg = (MessageView) message.clone();
                        msg.setExt("IMG");
                        insertChatMsg(resolver, msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        MessageView msg1 = (MessageView) message.clone();
                        msg1.setExt("TXT");
                        insertChatMsg(resolver, msg1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    uri = 0;
                } else if ("-517".equals(message.getMsgType())) {
                    // -517 stores just the "IMG" clone and returns 0.
                    try {
                        MessageView msg = (MessageView) message.clone();
                        msg.setExt("IMG");
                        insertChatMsg(resolver, msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    uri = 0;
                } else if ("-504".equals(message.getMsgType()) || "-505".equals(message.getMsgType())
                        || "-508".equals(message.getMsgType())
                        || "-509".equals(message.getMsgType())
                        || "-518".equals(message.getMsgType())
                        || "1004".equals(message.getMsgType())
                        || "18".equals(message.getMsgType())) {

                    // If the content holds the literal fragment "msg":"show" and nothing is yet
                    // saved under "first_heart", the sender id is saved there; later senders do
                    // not replace it.
                    if (message.getContent().contains("\"msg\":\"show\"") && StringUtil.isEmpty(SharePreferenceUtil.getString("first_heart", null))) {
                        SharePreferenceUtil.saveString("first_heart", message.getSendId());
                    }
                    // These types are stored with status 1 regardless of the incoming status.
                    message.setMsgStatus(1);
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("-510".equals(message.getMsgType())) {
                    // 内容以 ` 分隔：前一段为文字ID，后一段为图片ID
                    try {
                        MessageView msg = (MessageView) message.clone();
                        // Content split on the backquote: part 1 becomes the IMG row's notesId and
                        // part 0 the TXT row's. Example: "11`22" gives IMG notesId "22" and TXT
                        // notesId "11". Content with no backquote yields one part, so result[1]
                        // throws inside the first try and only the TXT row is stored.
                        String[] result = msg.getContent().split("`");
                        msg.setExt("IMG");
                        msg.setNotesId(result[1]);
                        // Both rows get this fixed text in place of the split content.
                        msg.setContent("我送了你一个 [emo_51] 点开看看吧");
                        insertChatMsg(resolver, msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        MessageView msg1 = (MessageView) message.clone();
                        String[] result = msg1.getContent().split("`");
                        msg1.setExt("TXT");
                        msg1.setNotesId(result[0]);
                        msg1.setContent("我送了你一个 [emo_51] 点开看看吧");
                        insertChatMsg(resolver, msg1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // Key is receiveId + "_" + sendId, e.g. "A_B"; the -528 branch uses "="
                    // ("A=B"), so the two flags never share a key.
                    SharePreferenceUtil.saveNum(message.getReceiveId() + "_" + message.getSendId(), 1);
                    uri = 0;
                } else if ("-513".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("-520".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("-522".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("1003".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("1003".equals(message.getMsgType()) || "1005".equals(message.getMsgType())
                        || "1006".equals(message.getMsgType())
                        || "1007".equals(message.getMsgType())
                        || "1004".equals(message.getMsgType())) {
                    if ("1004".equals(message.getMsgType())) {
                        message.setMsgStatus(1);
                    }
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("-519".equals(message.getMsgType()) || "19".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("17".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("-528".equals(message.getMsgType())) {
                    // Saves 1 under receiveId + "=" + sendId before storing the row.
                    SharePreferenceUtil.saveNum(message.getReceiveId() + "=" + message.getSendId(), 1);
                    uri = insertChatMsg(resolver, message);//插入一条消息
                } else if ("20".equals(message.getMsgType())) {
                    uri = insertChatMsg(resolver, message);//插入一条消息
                }

            } else {
                // Types kept out of the chain above ("12", IMConnect.containsMsg types, "-515")
                // are inserted exactly as given.
                uri = insertChatMsg(resolver, message);//插入一条消息
            }
        } else {
            // Null resolver or message: nothing is written and -1 is returned.
            LogUtil.e(logTag, "the insert msg is null !!");
        }
        return uri;
    }

    //插入一条消息记录
    public static int insertChatMsg(ContentResolver resolver, MessageView message) {
        // Each MessageView field goes to the column of the same meaning, except ext, which goes to
        // NOTESCONTENT, and pic, which goes to PHOTOURL; readMessageFromCursor reverses this
        // mapping.
        Uri chatUri = Uri.withAppendedPath(AUTHORITY_URI, "message" + INSERT_ONE_MSG);
        ContentValues values = new ContentValues();
        //将导入的数据转化为数据库可以识别的类型
        values.put(MessageContract.MessageColumns.MSGCONTENTID, message.getMsgContentId());
        values.put(MessageContract.MessageColumns.SENDID, message.getSendId());
        values.put(MessageContract.MessageColumns.RECEIVEID, message.getReceiveId());
        values.put(MessageContract.MessageColumns.CONTENT, message.getContent());
        values.put(MessageContract.MessageColumns.SENDTIME, message.getSendTime());
        values.put(MessageContract.MessageColumns.MSGTYPE, message.getMsgType());
        values.put(MessageContract.MessageColumns.PHOTOURL, message.getPic());
        values.put(MessageContract.MessageColumns.NOTESID, message.getNotesId());
        values.put(MessageContract.MessageColumns.NOTESCONTENT, message.getExt());
        // A message whose sender is the current user (MyApplication.getUser_2) and whose status is
        // 0 is stored with status 3; every other message keeps its own status. getSendId and
        // getUser_2 must be non-null here.
        if (message.getSendId().equals(MyApplication.getInstance().getUser_2().getUserId()) && message.getMsgStatus() == 0) {
            values.put(MessageContract.MessageColumns.MSGSTATUS, 3);
        } else {
            values.put(MessageContract.MessageColumns.MSGSTATUS, message.getMsgStatus());
        }
        LogUtil.i(logTag, "msg ext == " + message.getExt());
        // The Uri returned by insert is not used; the id comes from the QUERY_ROW_ID query below.
        resolver.insert(chatUri, values);

        Cursor ret = null;
        Uri rowId = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_ROW_ID);
        // Stays -1 if the cursor is null or empty; the finally closes the cursor even if getInt
        // throws.
        int rowIdUri = -1;
        try {
            ret = resolver.query(rowId, null, null, null, null);
            if (ret != null && ret.moveToFirst()) {
                rowIdUri = ret.getInt(0);
            }
        } finally {
            if (ret != null) {
                ret.close();
            }
        }
        LogUtil.i(logTag, "the msg uri is :: " + rowIdUri);
        // The conversation is touched only after the row is written, for every message stored
        // through this method.
        createConversation(message, resolver);//创建或者更新会话消息
        return rowIdUri;
    }

    //目前这个函数是用来处理会话插入情况的
    public static void createConversation(MessageView message, ContentResolver resolver) {
        // A null message only logs. A received message always updates the conversation. One the
        // user sent does so when its type is "12", an IMConnect.containsMsg type, -530, -512 or
        // -501, or else when ContactsContract.queryConversationById reports one for the receiver;
        // the || stops early, so that provider query runs only after every type test fails.
        if (message != null) {
            boolean isNeedUpdate = false;//是否需要更新会话,默认不需要
            if (message.isCreateByMyself()) {//自己发的消息
                //这几种消息需要更新会话
                if (message.getMsgType().equals("12") ||
                        IMConnect.containsMsg(message.getMsgType())
                        || message.getMsgType().equals("-530")
                        || message.getMsgType().equals("-512")
                        || message.getMsgType().equals("-501")
                        || ContactsContract.queryConversationById(resolver, message.getReceiveId())) {
                    isNeedUpdate = true;
                } else {//发的其他消息不需要更新会话
                    isNeedUpdate = false;
                }
            } else {//收到的消息都需要更新
                isNeedUpdate = true;
            }

            if (isNeedUpdate) {
                LogUtil.i("createConversation", "need to create or update conversation !!");
                insertConversation(message);
            }
        } else {
            LogUtil.e(logTag, "the msg insert fail,cann't create or update contersation!!");
        }
    }


    private static void insertConversation(MessageView message) {
        // Summary fields come from the message as given: userId is the sender and nickname/avatar
        // are the message's own, whichever way it was sent.
        MessageInboxView conversationMessage = new MessageInboxView();

        conversationMessage.setUserId(message.getSendId());
        conversationMessage.setReceiveNickName(message.getNickName());
        conversationMessage.setReceiveIcon(message.getAvatar());
        
        // Preview text chosen by type. JSON-bearing types are parsed with parseContent and fall
        // back to the raw content when parsing yields null; the listed media types get fixed
        // bracketed placeholders; anything unlisted shows the raw content.
        String lstMsg = "";//获取最后一条消息的内容
        if (message.getMsgType().equals("-501")) {
            ChatQA qa = parseContent(message, ChatQA.class);
            // instanceof is false for null, so this is the parse-success test.
            if (qa instanceof ChatQA) {
                lstMsg = qa.getQ();
            } else {
                lstMsg = message.getContent();
            }
        } else if (message.getMsgType().equals("-502")
                || message.getMsgType().equals("-506")
                || message.getMsgType().equals("-516")) {
            lstMsg = getPursueContent(message);
        } else if (message.getMsgType().equals("-503")
                || message.getMsgType().equals("-507")) {
            lstMsg = getPursueContent(message);
        } else if (message.getMsgType().equals("-504")
                || message.getMsgType().equals("-505")
                || message.getMsgType().equals("-508")
                || message.getMsgType().equals("-509")
                || message.getMsgType().equals("-512")
                || message.getMsgType().equals("-518")
                || message.getMsgType().equals("1004")
                || message.getMsgType().equals("18")) {
            lstMsg = "[语音]";
        } else if (message.getMsgType().equals("-517") || message.getMsgType().equals("17")
                || message.getMsgType().equals("1005") || message.getMsgType().equals("-519")
                || message.getMsgType().equals("17")) {
            lstMsg = "[图片]";
        } else if (message.getMsgType().equals("-522")) {
            lstMsg = "配对成功";
        } else if (message.getMsgType().equals("-513") || message.getMsgType().equals("-520")) {
            TemplateMsg template = parseContent(message, TemplateMsg.class);
            if (template instanceof TemplateMsg) {
                lstMsg = template.content;
            } else {
                lstMsg = message.getContent();
            }
        } else if (message.getMsgType().equals("1003")
                || message.getMsgType().equals("-530")
                || message.getMsgType().equals("1003")
                || message.getMsgType().equals("19")) {
            lstMsg = "[视频]";
        } else if (message.getMsgType().equals("-528")) {
            lstMsg = "[红包]";
        } else {
            lstMsg = message.getContent();
        }
        conversationMessage.setContent(lstMsg);

        //未读消息数目
        int unReadCount = ContactsContract.queryUnReadCount(UIUtils.getContentResolver(), message);
        // ContactsContract.queryUnReadCount supplies the current count; a received message adds
        // one, a sent one leaves it. Example: count 2 and a received message gives 3.
        conversationMessage.setUreadCount(message.isCreateByMyself() ? unReadCount : unReadCount + 1);//如果自己发的消息，未读数目不增加

        conversationMessage.setSendTime(message.getSendTime());
        conversationMessage.setIsSecret(message.getIsScreate());
        // getConversationType is called here and again for the switch; it reads only the message
        // and the current user, so both calls give the same result.
        conversationMessage.setConversationType(getConversationType(message));//会话的类型

        String conversationId = "";
        // Types 2 to 6 use their own number as the conversation id, so all such messages share one
        // conversation per type. Types 1 and 10 to 14 are keyed by the other party. Example:
        // current user "A" and a message from "B" to "A" gives id "B"; from "A" to "B" it is also
        // "B".
        switch (getConversationType(message)) {
            case 2:
                conversationId = "2";
                break;
            case 3:
                conversationId = "3";
                break;
            case 4:
                conversationId = "4";
                break;
            case 5:
                conversationId = "5";
                break;
            case 6:
                conversationId = "6";
                break;
            default:
                if (message.getReceiveId().equals(MyApplication.getInstance().getUser_2().getUserId())) {//收到的
                    conversationId = message.getSendId();
                } else {//发的
                    conversationId = message.getReceiveId();
                }
        }
        conversationMessage.setReceiveId(conversationId);

        // Ties the entry to the logged-in account, so each account keeps its own list.
        conversationMessage.setConversationFrom(MyApplication.getInstance().getUser_2().getUserId());//会话所属于哪个账号
        conversationMessage.setIsSecret(message.getIsScreate());//是否是密聊

        //消息回复状态
        boolean isReply = false;
        // isReply is 1 for any non-empty type except -401, -501, -512 and 1212; an empty or null
        // type gives 0.
        if (!StringUtil.isEmpty(message.getMsgType())) {//消息的类型
            if (!message.getMsgType().equals("-401")
                    && !message.getMsgType().equals("-501")
                    && !message.getMsgType().equals("-512")
                    && !message.getMsgType().equals("1212")) {

                isReply = true;
            }
        }
        conversationMessage.setIsReply(isReply ? 1 : 0);

        conversationMessage.setIsShow(message.getIsShow());


        //执行会话的插入或者更新
        Uri uri = ContactsContract.insertData(UIUtils.getContentResolver(), conversationMessage);
        // A null Uri is only logged; callers of createConversation are not told of the failure.
        if (uri != null) {
            LogUtil.i(logTag, "the conversation uri is :: " + uri.toString());
        } else {
            LogUtil.e(logTag, "create or update conversation is fail");
        }
    }


    /**
     * Uses the msg field of a Pursue parsed from the content, or the raw content when parsing
     * yields null.
     */
    private static String getPursueContent(MessageView msg) {
        String content = "";
        Pursue pursue = parseContent(msg, Pursue.class);
        if (pursue instanceof Pursue) {//如果是这种格式
            content = pursue.getMsg();
        } else {
            content = msg.getContent();
        }
        return content;
    }

    /**
     * Any fastjson exception is printed and null returned, so callers read null as "content is not
     * JSON of this shape".
     */
    private static <T> T parseContent(MessageView message, Class<T> clazz) {
        T result = null;
        try {
            result = JSON.parseObject(message.getContent(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps type and direction to a conversation type. Received messages: "1" gives 2, "2" gives 4,
     * "3" or an IMConnect.contains type gives 5, "4" to "7" give 3, "16" gives 6, "-401" gives 1.
     * Types "1003" to "1007" give 10 to 14 in either direction. Any other case, including sent
     * messages of the received-only types, gives 1. Example: a sent "3" gives 1. Every branch
     * assigns a value, so the initial 3 is never returned as such.
     */
    static int getConversationType(MessageView msgView) {
        int conversationType = 3;//默认的会话类型
        String myId = MyApplication.getInstance().getUser_2() != null ? MyApplication.getInstance().getUser_2().getUserId() : "";
        if ("1".equals(msgView.getMsgType()) && !msgView.isCreateByMyself()) {
            conversationType = 2;
        } else if ("2".equals(msgView.getMsgType()) && !msgView.isCreateByMyself()) {
            conversationType = 4;
        } else if (("3".equals(msgView.getMsgType()) || IMConnect.contains(msgView.getMsgType()))
                && !msgView.isCreateByMyself()) {
            conversationType = 5;
        } else if (("4".equals(msgView.getMsgType()) ||
                "5".equals(msgView.getMsgType()) ||
                "6".equals(msgView.getMsgType()) ||
                "7".equals(msgView.getMsgType())) &&
                !msgView.isCreateByMyself()) {
            conversationType = 3;
        } else if ("16".equals(msgView.getMsgType()) && !msgView.isCreateByMyself()) {
            conversationType = 6;
        } else if ("-401".equals(msgView.getMsgType()) && !msgView.isCreateByMyself()) {
            conversationType = 1;
        } else if ("1003".equals(msgView.getMsgType())) {
            conversationType = 10;
        } else if ("1004".equals(msgView.getMsgType())) {
            conversationType = 11;
        } else if ("1005".equals(msgView.getMsgType())) {
            conversationType = 12;
        } else if ("1006".equals(msgView.getMsgType())) {
            conversationType = 13;
        } else if ("1007".equals(msgView.getMsgType())) {
            conversationType = 14;
        } else {
            conversationType = 1;
        }

        return conversationType;
    }


    //根据消息联系人ID，查询出对应的消息记录
    public static ArrayList<MessageView> getMsgByPage(ContentResolver resolver, String otherId, int page, int pager) {
        // Returns null when resolver is null, otherId is empty, there is no current user, or the
        // cursor is null; otherwise a list that may be empty. No sort order is passed, so rows
        // come in the provider's order.
        Cursor resultCursor = null;

        ArrayList<MessageView> msgList = null;
        if (resolver != null && !StringUtil.isEmpty(otherId)) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_BY_PAGING);
            String myId = getCurrentUserId(resolver);//获取当前用户的Id
            if (StringUtil.isEmpty(myId)) {
                return null;
            } else {
                // Writes the newest stored user's id into MyApplication's current user before
                // querying, so later getUser_2 lookups match this account.
                MyApplication.getInstance().getUser_2().setUserId(myId);
            }

            // SQL AND binds tighter than OR, so this reads (receive=me and send=other) or
            // (receive=other and send=me): both directions of the pair. The argument order below
            // must follow the placeholders: myId, otherId, otherId, myId.
            String where = MessageContract.MessageColumns.RECEIVEID + " = ? and " +
                    MessageContract.MessageColumns.SENDID + " = ? or " +
                    MessageContract.MessageColumns.RECEIVEID + " = ? and " +
                    MessageContract.MessageColumns.SENDID + " = ?";

            LogUtil.i(logTag, where);//打印sql语句
            LogUtil.i(logTag, myId + otherId + otherId + myId);

            String[] selectionArgs = {myId, otherId, otherId, myId};

            try {
                resultCursor = resolver.query(uri, null, where, selectionArgs, null);
                if (resultCursor != null) {
                    LogUtil.i(logTag, "the one page msglist size is ::" + resultCursor.getCount());
                    msgList = new ArrayList<MessageView>();
                    while (resultCursor.moveToNext()) {
                        // Each row is turned into a MessageView by readMessageFromCursor; the
                        // cursor is closed in finally even if reading throws.
                        msgList.add(readMessageFromCursor(resultCursor));//读取消息
                    }
                }
            } finally {
                if (resultCursor != null) {
                    resultCursor.close();
                }
            }
        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }

        return msgList;
    }

    //获得别人发给我的消息
    public static ArrayList<MessageView> getOtherMessages(ContentResolver resolver, String otherId) {
        // Only messages otherId sent to the current user; returns null on missing input, no
        // current user, or a null cursor.
        Cursor resultCursor = null;

        if (resolver != null && !StringUtil.isEmpty(otherId)) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_BY_PAGING);
            String myId = getCurrentUserId(resolver);//获取当前用户的Id
            if (StringUtil.isEmpty(myId)) {
                return null;
            } else {
                MyApplication.getInstance().getUser_2().setUserId(myId);
            }

            //查找sendId = otherId && receiveId = myId
            String where = MessageContract.MessageColumns.SENDID + " = ? and " +
                    MessageContract.MessageColumns.RECEIVEID + " = ?";

            LogUtil.i(logTag, where);//打印sql语句

            String[] selectionArgs = {otherId, myId};

            try {
                resultCursor = resolver.query(uri, null, where, selectionArgs, null);
                if (resultCursor != null) {
                    LogUtil.i(logTag, "getOtherMessages size is ::" + resultCursor.getCount());
                    ArrayList<MessageView> msgList = new ArrayList<MessageView>();
                    while (resultCursor.moveToNext()) {
                        msgList.add(readMessageFromCursor(resultCursor));
                    }
                    return msgList;
                }
            } finally {
                if (resultCursor != null) {
                    resultCursor.close();
                }
            }
        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }
        return null;
    }

    /**
     * Mirror of getOtherMessages for messages the current user sent to otherId; the list is
     * returned inside try, and finally still closes the cursor.
     */
    public static ArrayList<MessageView> getMyMessages(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;

        if (resolver != null && !StringUtil.isEmpty(otherId)) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_BY_PAGING);
            String myId = getCurrentUserId(resolver);//获取当前用户的Id
            if (StringUtil.isEmpty(myId)) {
                return null;
            } else {
                MyApplication.getInstance().getUser_2().setUserId(myId);
            }

            //查找sendId = myId && receiveId = otherId
            String where = MessageContract.MessageColumns.SENDID + " = ? and " +
                    MessageContract.MessageColumns.RECEIVEID + " = ?";

            LogUtil.i(logTag, where);//打印sql语句

            String[] selectionArgs = {myId, otherId};

            try {
                resultCursor = resolver.query(uri, null, where, selectionArgs, null);
                if (resultCursor != null) {
                    LogUtil.i(logTag, "getMyMessages size is ::" + resultCursor.getCount());
                    ArrayList<MessageView> msgList = new ArrayList<MessageView>();
                    while (resultCursor.moveToNext()) {
                        msgList.add(readMessageFromCursor(resultCursor));
                    }
                    return msgList;
                }
            } finally {
                if (resultCursor != null) {
                    resultCursor.close();
                }
            }
        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }
        return null;
    }

    //根据消息联系人ID，返回对方发给我的消息数量
    public static int getRecMsgCount(ContentResolver resolver, String otherId) {
        // Counts rows otherId sent to the current user through the QUERY_BY_MSGCOUNT path using
        // the cursor's row count; returns 0 on null resolver, empty otherId, no current user or a
        // null cursor, without logging.
        if (resolver != null && !StringUtil.isEmpty(otherId)) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_BY_MSGCOUNT);
            String myId = getCurrentUserId(resolver);//获取当前用户的Id
            if (StringUtil.isEmpty(myId)) {
                return 0;
            } else {
                MyApplication.getInstance().getUser_2().setUserId(myId);
            }

            String where = MessageContract.MessageColumns.RECEIVEID + " = ? and " +
                    MessageContract.MessageColumns.SENDID + " = ? ";

            LogUtil.i(logTag, where);//打印sql语句
            LogUtil.i(logTag, myId + otherId);

            String[] selectionArgs = {myId, otherId};
            Cursor resultCursor = null;
            try {
                resultCursor = resolver.query(uri, null, where, selectionArgs, null);
                if (resultCursor != null) {
                    return resultCursor.getCount();
                }
            } finally {
                if (resultCursor != null) {
                    resultCursor.close();
                }
            }
        }
        return 0;
    }

    /**
     * Newest user from OnePeanutContract, or null when none is stored; every reader here stops
     * early on null or empty.
     */
    private static String getCurrentUserId(ContentResolver resolver) {
        //获取登录用户的信息
        User user = OnePeanutContract.getNewestUser(resolver);
        String myId = null;
        if (user != null) {
            myId = user.getUserId();
        }
        return myId;
    }

    /**
     * Column names shared by the insert, the cursor reader and the hand-written where strings; _ID
     * comes from BaseColumns and is the autoincrement key that readMessageFromCursor returns as
     * clientMsgId.
     */
    public static abstract class MessageColumns implements BaseColumns {
        public static final String TABLE_NAME = "message";

        public static final String MSGCONTENTID = "msgContentId";//消息的全局ID
        public static final String SENDID = "sendId";//发送者的Id号码
        public static final String RECEIVEID = "receiveId";//接受者的Id
        public static final String CONTENT = "content";//消息的内容
        public static final String SENDTIME = "sendTime";//消息发送的时间
        public static final String MSGTYPE = "msgType";//消息的类型
        public static final String MSGSTATUS = "msgstatus";//消息的状态
        public static final String NOTESID="notesId";
        public static final String NOTESCONTENT="notesContent";
        public static final String PHOTOURL="photourl";//图片地址
        /**
         * SENDTIME and NOTESID are declared LONG, which SQLite gives NUMERIC affinity, while
         * MSGTYPE is CHAR (TEXT affinity), which is why the IN lists in the has*Type checks can
         * match stored type strings.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME + " (" +
                MessageColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                MessageColumns.MSGCONTENTID + " CHAR ," +
                MessageColumns.SENDID + " CHAR(50)," +
                MessageColumns.RECEIVEID + " CAHR(50)," +
                MessageColumns.CONTENT + " CHAR," +
                MessageColumns.SENDTIME + " LONG," +
                MessageColumns.MSGTYPE + " CHAR," +
                MessageColumns.MSGSTATUS + " INTEGER," +
                MessageColumns.NOTESID + " LONG," +
                MessageColumns.NOTESCONTENT + " CHAR," +
                MessageColumns.PHOTOURL + " CHAR" +")";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static final String COMMON_SEP = ",";

    }

    /**
     * Reads every column by name, so queries must return all of them; each query here passes a
     * null projection, which asks for all columns.
     */
    private static MessageView readMessageFromCursor(Cursor cursor) {
        MessageView msgView = new MessageView();
        msgView.setMsgContentId(cursor.getString(cursor.getColumnIndex(MessageColumns.MSGCONTENTID)));//消息ID
        msgView.setSendId(cursor.getString(cursor.getColumnIndex(MessageColumns.SENDID)));//发送者的Id
        msgView.setReceiveId(cursor.getString(cursor.getColumnIndex(MessageColumns.RECEIVEID)));//接收者的Id
        msgView.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.CONTENT)));//消息的内容
        msgView.setSendTime(cursor.getLong(cursor.getColumnIndex(MessageColumns.SENDTIME)));
        msgView.setMsgType(cursor.getString(cursor.getColumnIndex(MessageColumns.MSGTYPE)));
        msgView.setMsgStatus(cursor.getInt(cursor.getColumnIndex(MessageColumns.MSGSTATUS)));//消息状态
        msgView.setPic(cursor.getString(cursor.getColumnIndex(MessageColumns.PHOTOURL)));//图片地址
        msgView.setNotesId(cursor.getString(cursor.getColumnIndex(MessageColumns.NOTESID)));
        msgView.setExt(cursor.getString(cursor.getColumnIndex(MessageColumns.NOTESCONTENT)));
        msgView.setClientMsgId(cursor.getInt(cursor.getColumnIndex(MessageColumns._ID)));
        LogUtil.i(logTag, "read msg ext = " + msgView.getExt());

        return msgView;
    }

    /**
     * Updates one row picked by its local _id, setting the global id, status and send time
     * together; the affected row count is only logged.
     */
    public static void updateMsgStatus(ContentResolver resolver, String globalMsgId, int msgId, int status, long sendTime) {
        if (resolver != null) {
            Uri chatUri = Uri.withAppendedPath(AUTHORITY_URI, "message" + UPDATE_ROW_STATUS);
            ContentValues values = new ContentValues();
            values.put(MessageContract.MessageColumns.MSGCONTENTID, globalMsgId);
            values.put(MessageContract.MessageColumns.MSGSTATUS, status);
            values.put(MessageContract.MessageColumns.SENDTIME, sendTime);

            String where = MessageColumns._ID + " = ?";
            int rowNum = resolver.update(chatUri, values, where, new String[]{String.valueOf(msgId)});
            LogUtil.i("updateMsgStatus", "update msg status row num = " + rowNum);
        }
    }

    //把自己发出的状态为2的消息都更新为状态3
    public static void updateMsgStatus(ContentResolver resolver) {
        // The subquery selects the current user's own rows with status 2, and all of them get
        // status 3. The id comes from MyApplication as it stands, not refreshed from
        // OnePeanutContract; if it is empty nothing is updated.
        if (resolver != null) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + UPDATE_MSG_STATUS);
            ContentValues values = new ContentValues();
            values.put(MessageContract.MessageColumns.MSGSTATUS, 3);
            String myUserId = MyApplication.getInstance().getUser_2().getUserId();
            if (!StringUtil.isEmpty(myUserId)) {
                String update = "_id in ( select _id from message where sendId = ? and msgstatus = 2 )";
                int size = resolver.update(uri, values, update, new String[]{myUserId});
                LogUtil.i(logTag, "the update unread msgstaus size is ::" + size);
            } else {
                LogUtil.i(logTag, "when update msgstatus,the myUserId is null!!");
            }

        }
    }

    /**
     * The int id is joined into the where text and no arguments are passed; only msgstatus
     * changes.
     */
    public static void updateMsgStatusById(ContentResolver resolver, int id, int status) {
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + UPDATE_MSG_STATUS_BYID);
        ContentValues values = new ContentValues();
        values.put(MessageContract.MessageColumns.MSGSTATUS, status);
        String update = MessageColumns._ID + " = " + id;
        int updateNum = resolver.update(uri, values, update, null);
        LogUtil.i(logTag, "update qa num = " + updateNum);
    }

    /**
     * Shares the UPDATE_MSG_STATUS_BYID path with updateMsgStatusById but writes ext into
     * NOTESCONTENT instead of the status.
     */
    public static void updateMsgExtById(ContentResolver resolver, int id, String ext) {
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + UPDATE_MSG_STATUS_BYID);
        ContentValues values = new ContentValues();
        values.put(MessageContract.MessageColumns.NOTESCONTENT, ext);
        String update = MessageColumns._ID + " = " + id;
        int updateNum = resolver.update(uri, values, update, null);
        LogUtil.i(logTag, "update qa num = " + updateNum);
    }

    /**
     * Shared pattern for the has*Type checks: the parenthesized pair filter (both directions) plus
     * an appended constant type list, and true if at least one row matches. Since msgType has TEXT
     * affinity, SQLite compares it to each literal as text, so -502 matches a stored "-502".
     * Exceptions are swallowed and give false; no current user also gives false.
     */
    public static boolean has1ZhuiType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-502,-503,-504,-505,-516,-517,-518)";

        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }

    /**
     * Same check as has1ZhuiType with -506, -507, -508, -519 and -509.
     */
    public static boolean has2ZhuiType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-506,-507,-508,-519,-509)";

        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }

    //是否有问答回复（类型1212）的消息
    public static boolean hasQAANSType(ContentResolver resolver, String otherId) {
        // Same pair filter with type 1212 alone.
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (1212)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }

    /**
     * 上次问答问题回复的时间离当前的时间是否超过十分钟
     */
    public static boolean getQAANSTime(ContentResolver resolver, String otherId) {
        // Looks at type 1212 rows for the pair, but the loop returns during its first pass, so
        // only the first row the provider returns decides. True when now minus its sendTime
        // exceeds 600000 ms; example: sendTime 1000000 and now 1700001 gives 700001, so true. No
        // rows, no current user or an exception gives false.
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (1212)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null) {
                while (resultCursor.moveToNext()) {
                    long sendTime = resultCursor.getLong(resultCursor.getColumnIndex(MessageColumns.SENDTIME));
                    LogUtil.i(logTag, "QA ans time = " + sendTime);
                    if (System.currentTimeMillis() - sendTime > 600000L) {//十分钟
                        return true;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }

    /**
     * Same pair check with -501, -513, -512 and -530.
     */
    public static boolean hasQAType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-501,-513,-512,-530)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }

    /**
     * Same pair check with -401 alone.
     */
    public static boolean hasCardType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-401)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }


    /**
     * Same pair check with type 12 alone.
     */
    public static boolean hasWriteMsgType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (12)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }
        return false;
    }


    /**
     * Same pair check with -528 alone.
     */
    public static boolean hasRedPacketMsgType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-528)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }
        return false;
    }


    /**
     * Same pair check with -520 and -522.
     */
    public static boolean hasPraiseFirstMsgType(ContentResolver resolver, String otherId) {
        Cursor resultCursor = null;
        String myId = getCurrentUserId(resolver);

        if (StringUtil.isEmpty(myId)) {
            return false;
        }
        String where = "((" + MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? ) or (" +
                MessageColumns.RECEIVEID + " = ? and " +
                MessageColumns.SENDID + " = ? )) ";

        String[] selectionArgs = {myId, otherId, otherId, myId};
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "message" + QUERY_MSG_TYPE);

        String type = " and msgType in (-520,-522)";
        try {
            resultCursor = resolver.query(uri, null, where + type, selectionArgs, null);
            if (resultCursor != null && resultCursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {

        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        return false;
    }
}
