/*
 * Keeps chat messages in the SQLite table gfmessage, keyed by the text messageId, with a readed
 * flag of 0 or 1. insert replaces by messageId and marks the row unread; findAll and
 * findAllNoReaded read rows newest first into Chat objects, the latter only where readed is 0;
 * updateToReaded sets every row to 1. None of these methods sends a change notification.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 女友 数据库操作相关方法
 */
public class GirlFriendsMessageContacts extends AbstractDao {

    private static final String TAG = GirlFriendsMessageContacts.class.getSimpleName();

    // 访问内容提供者的主机名
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

    public final static Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    // 更新女友消息
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "gfmessage/update");

    // 删除女友消息
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI, "gfmessage/delete");

    public abstract static class Entry implements BaseColumns {
        public static final String TABLE_NAME = "gfmessage";
        public static final String MESSAGE_ID = "messageId";
        public static final String ICON = "icon";
        public static final String NICK_NAME = "nickName";
        public static final String MESSAGE = "message";
        public static final String TIME = "time";
        public static final String READED = "readed";
        public static final String COMMON_SEP = ",";
        /**
         * time is declared LONG, which SQLite gives NUMERIC affinity, so the text that insert
         * writes is stored as a number and the time desc order in the queries compares numbers,
         * not strings.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + MESSAGE_ID + " char(100) primary key,"
                + ICON + " char(100),"
                + NICK_NAME + " char(100),"
                + MESSAGE + " char(100),"
                + TIME + " LONG,"
                + READED + " INTEGER)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
    }

    /**
     * 保存女友消息
     *
     * @return true 保存成功 false 保存失败
     */
    public static boolean insert(Context context, Chat chat) {
        SQLiteOpenHelper dbHelper = PeanutOpenHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            if (db != null && db.isOpen()) {
                ContentValues value = new ContentValues();
                value.put(Entry.MESSAGE_ID, chat.getMsgId());
                value.put(Entry.ICON, chat.getIcon() + "");
                // nickName is filled from getToUser, with "" turning null into the text "null";
                // neither read method loads nickName back.
                value.put(Entry.NICK_NAME, chat.getToUser() + "");
                value.put(Entry.MESSAGE, chat.getMsg() + "");
                value.put(Entry.TIME, chat.getcTime() + "");
                // Every save, including a replace of an existing messageId, sets readed to 0, so a
                // re-saved message counts as unread again.
                value.put(Entry.READED, 0);
                return db.replace(Entry.TABLE_NAME, null, value) > -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询所有女友消息
     *
     * @return 女友消息的实体类 list
     */
    public static List<Chat> findAll(Context context) {
        // Returns rows newest first by time, an empty list when none exist, and null on any
        // exception.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase(context);
            List<Chat> list = new ArrayList<Chat>();
            String order = Entry.TIME + " desc";
            cursor = db.query(Entry.TABLE_NAME, null, null, null, null, null, order, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Chat chat = new Chat();
                    // Here messageId is read as text into msgId, as in findAllNoReaded.
                    chat.setMsgId(cursor.getString(cursor
                            .getColumnIndex(Entry.MESSAGE_ID)));
                    chat.setIcon(cursor.getString(cursor
                            .getColumnIndex(Entry.ICON)));
                    chat.setMsg(cursor.getString(cursor
                            .getColumnIndex(Entry.MESSAGE)));
                    chat.setcTime(cursor.getLong(cursor
                            .getColumnIndex(Entry.TIME)));
                    list.add(chat);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 查询所有未读女友消息
     *
     * @return 未读女友消息的实体类 list
     */
    public static List<Chat> findAllNoReaded(Context context) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase(context);
            List<Chat> list = new ArrayList<Chat>();
            // readed is an INTEGER column, so the text argument "0" is converted to a number and
            // matches rows stored as 0.
            String selection = Entry.READED + "=?";
            String[] args = new String[1];
            args[0] = "0";
            String order = Entry.TIME + " desc";
            cursor = db.query(Entry.TABLE_NAME, null, selection, args, null, null, order, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Chat chat = new Chat();
                    chat.setMsgId(cursor.getString(cursor
                            .getColumnIndex(Entry.MESSAGE_ID)));
                    chat.setIcon(cursor.getString(cursor
                            .getColumnIndex(Entry.ICON)));
                    chat.setMsg(cursor.getString(cursor
                            .getColumnIndex(Entry.MESSAGE)));
                    chat.setcTime(cursor.getLong(cursor
                            .getColumnIndex(Entry.TIME)));
                    list.add(chat);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 更新所有消息为已读状态
     */
    public static void updateToReaded(Context context) {
        SQLiteOpenHelper dbHelper = PeanutOpenHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An empty selection adds no WHERE clause, so the update marks every row in the table as
        // read.
        String selection = "";
        String[] args = {};
        ContentValues value = new ContentValues();
        value.put(Entry.READED, 1);
        db.update(Entry.TABLE_NAME, value,
                selection, args);
    }
}
