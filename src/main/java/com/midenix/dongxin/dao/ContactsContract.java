/*
 * Reads and writes the per-account conversation list through a content provider, not a database
 * handle. Every call builds a URI from AUTHORITY_URI, the table name and an operation suffix, and
 * sends it through the caller's ContentResolver. Queries are limited to the signed-in account
 * through myId(), which is read again on every call, so results follow whoever is logged in at
 * that moment. readFromCursor (reading) and insertData (writing) map the same twelve columns, so a
 * column added to the table must be added to both.
 */
package com.midenix.dongxin.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.MessageInboxView;
import com.midenix.dongxin.model.bean.MessageView;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信列表（表contacts）的访问，经由ContactsProvider。每个账号（conversationFrom）与每个会话（receiveId）一行。
 */
public class ContactsContract {
    public static final String QUERY_MSG_INBOX = "/query_msg_inbox";
    public static final String QUERY_CONVERSATION = "/query_conversation";
    public static final String QUERY_INBOX_UNREADCOUNT = "/query_inbox_unreadcount";
    public static final String INSERT_ONE_DATA = "/insert_one_data";

    /**
     * ContactsProvider's own authority: the PROVIDER_AUTHORITIES one belongs to MessageProvider.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".contacts";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static abstract class Contacts implements BaseColumns {
        public static final String TABLE_NAME = "contacts";
        public static final String USER_ID = "userId";
        public static final String RECEIVE_NICKNAME = "receiveNickName";
        public static final String RECEIVE_ICON = "receiveIcon";
        public static final String RECEIVE_ID = "receiveId";
        public static final String UNREAD_COUNT = "ureadCount";
        public static final String CONTENT = "content";
        public static final String SENDTIME = "sendTime";
        public static final String IS_SHOW = "isShow";
        public static final String CONVERSATION_TYPE = "conversationType";
        public static final String CONVERSATION_FROM = "conversationFrom";
        public static final String IS_SECRET = "isSecret";
        public static final String IS_REPLY = "isReply";
        /**
         * The provider writes with replace(), so one conversation of one account is one row.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + USER_ID + " CHAR(50)," + RECEIVE_NICKNAME + " CHAR," + RECEIVE_ICON + " CHAR," + RECEIVE_ID + " CHAR(50),"
                + UNREAD_COUNT + " INTEGER," + CONTENT + " CHAR," + SENDTIME + " LONG," + IS_SHOW + " INTEGER,"
                + CONVERSATION_TYPE + " INTEGER," + CONVERSATION_FROM + " CHAR(50)," + IS_SECRET + " INTEGER," + IS_REPLY + " INTEGER,"
                + "UNIQUE (" + RECEIVE_ID + "," + CONVERSATION_FROM + "))";
    }

    /**
     * Supplies the conversationFrom value for every query; it throws if no user is loaded, since
     * both getters are called without checks.
     */
    private static String myId() {
        return MyApplication.getInstance().getUser_2().getUserId();
    }

    /**
     * Bind order is receiveId first and the account id second; every caller passes its args in
     * that order.
     */
    private static final String WHERE_CONVERSATION = Contacts.RECEIVE_ID + " = ? AND " + Contacts.CONVERSATION_FROM + " = ?";

    /**
     * 当前账号的会话，isSecret为给定值，最新的在前
     */
    public static List<MessageInboxView> getMsgInbox(ContentResolver resolver, int isSecret) {
        List<MessageInboxView> list = new ArrayList<>();
        // A null projection returns every column, which readFromCursor needs because it looks each
        // one up by name.
        Cursor cursor = resolver.query(Uri.withAppendedPath(AUTHORITY_URI, Contacts.TABLE_NAME + QUERY_MSG_INBOX), null,
                Contacts.CONVERSATION_FROM + " = ? AND " + Contacts.IS_SECRET + " = ?", new String[]{myId(), String.valueOf(isSecret)},
                Contacts.SENDTIME + " DESC");
        // A null cursor gives an empty list rather than null; the finally closes the cursor even
        // if reading a row throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(readFromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 当前账号是否已有该会话
     */
    public static boolean queryConversationById(ContentResolver resolver, String receiveId) {
        // Only tests whether a row exists; all columns are fetched but none are read.
        Cursor cursor = resolver.query(Uri.withAppendedPath(AUTHORITY_URI, Contacts.TABLE_NAME + QUERY_CONVERSATION), null,
                WHERE_CONVERSATION, new String[]{receiveId, myId()}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 该消息所属会话的已存未读数；会话id同MessageContract.insertConversation的取法
     */
    public static int queryUnReadCount(ContentResolver resolver, MessageView message) {
        // Types 2 to 6 share one conversation per type, keyed by the type number as text, e.g.
        // type 4 gives receiveId "4".
        int type = MessageContract.getConversationType(message);
        String conversationId;
        if (type >= 2 && type <= 6) {
            conversationId = String.valueOf(type);
        } else {
            // For other types the key is the other party: with account "u1", a message from "u2"
            // to "u1" gives "u2", and one from "u1" to "u3" gives "u3"; receiveId must not be
            // null.
            conversationId = message.getReceiveId().equals(myId()) ? message.getSendId() : message.getReceiveId();
        }
        // The projection holds only the unread column, so getInt(0) below reads it.
        Cursor cursor = resolver.query(Uri.withAppendedPath(AUTHORITY_URI, Contacts.TABLE_NAME + QUERY_INBOX_UNREADCOUNT),
                new String[]{Contacts.UNREAD_COUNT}, WHERE_CONVERSATION, new String[]{conversationId, myId()}, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // No matching row, or a null cursor above, counts as 0 unread.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 插入或替换一个会话，返回provider给出的Uri
     */
    public static Uri insertData(ContentResolver resolver, MessageInboxView inbox) {
        // Every column is filled because a replacing write drops the old row, so any column left
        // out would lose its stored value.
        ContentValues values = new ContentValues();
        values.put(Contacts.USER_ID, inbox.getUserId());
        values.put(Contacts.RECEIVE_NICKNAME, inbox.getReceiveNickName());
        values.put(Contacts.RECEIVE_ICON, inbox.getReceiveIcon());
        values.put(Contacts.RECEIVE_ID, inbox.getReceiveId());
        values.put(Contacts.UNREAD_COUNT, inbox.getUreadCount());
        values.put(Contacts.CONTENT, inbox.getContent());
        values.put(Contacts.SENDTIME, inbox.getSendTime());
        values.put(Contacts.IS_SHOW, inbox.getIsShow());
        values.put(Contacts.CONVERSATION_TYPE, inbox.getConversationType());
        values.put(Contacts.CONVERSATION_FROM, inbox.getConversationFrom());
        values.put(Contacts.IS_SECRET, inbox.getIsSecret());
        values.put(Contacts.IS_REPLY, inbox.getIsReply());
        // Returns whatever the provider's insert gives back, which may be null.
        return resolver.insert(Uri.withAppendedPath(AUTHORITY_URI, Contacts.TABLE_NAME + INSERT_ONE_DATA), values);
    }

    /**
     * Reads the cursor's current row; the caller moves and closes the cursor.
     */
    private static MessageInboxView readFromCursor(Cursor cursor) {
        MessageInboxView inbox = new MessageInboxView();
        inbox.setUserId(cursor.getString(cursor.getColumnIndex(Contacts.USER_ID)));
        inbox.setReceiveNickName(cursor.getString(cursor.getColumnIndex(Contacts.RECEIVE_NICKNAME)));
        inbox.setReceiveIcon(cursor.getString(cursor.getColumnIndex(Contacts.RECEIVE_ICON)));
        inbox.setReceiveId(cursor.getString(cursor.getColumnIndex(Contacts.RECEIVE_ID)));
        inbox.setUreadCount(cursor.getInt(cursor.getColumnIndex(Contacts.UNREAD_COUNT)));
        inbox.setContent(cursor.getString(cursor.getColumnIndex(Contacts.CONTENT)));
        inbox.setSendTime(cursor.getLong(cursor.getColumnIndex(Contacts.SENDTIME)));
        inbox.setIsShow(cursor.getInt(cursor.getColumnIndex(Contacts.IS_SHOW)));
        inbox.setConversationType(cursor.getInt(cursor.getColumnIndex(Contacts.CONVERSATION_TYPE)));
        inbox.setConversationFrom(cursor.getString(cursor.getColumnIndex(Contacts.CONVERSATION_FROM)));
        inbox.setIsSecret(cursor.getInt(cursor.getColumnIndex(Contacts.IS_SECRET)));
        inbox.setIsReply(cursor.getInt(cursor.getColumnIndex(Contacts.IS_REPLY)));
        return inbox;
    }
}
