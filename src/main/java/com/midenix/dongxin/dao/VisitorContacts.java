/*
 * Stores and reads the people who visited the current user in a local SQLite table, one row per
 * visitor. insert writes a row through PeanutOpenHelper and then notifies UPDATE_URI so content
 * observers can reload. findAll returns every stored row, newest visit first. The nested Entry
 * class holds the table name, the column names and the SQL that creates, drops or empties the
 * table.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.midenix.dongxin.model.bean.UserVisitorBean;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class VisitorContacts extends AbstractDao {
    private static final String LOG_TAG = VisitorContacts.class.getSimpleName();

    /**
     * The authority comes from ToolsUtil, and both notification URIs below are built under it.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * insert sends its change notification on this URI after each successful write.
     */
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "visitor/update");
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI, "visitor/delete");

    /**
     * Inserts a UserVisitorBean into the VisitorContacts.
     */
    public static boolean insert(Context context, UserVisitorBean visitor) {
        // Stays false if the database is closed or any step throws, since the exception is caught
        // and only printed.
        boolean isInsert = false;
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        try {
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                // userId is the primary key, so it decides which existing row gets replaced.
                values.put(Entry.USER_ID, Long.valueOf(visitor.getUserId()));
                // Concatenating with an empty string stores a null icon or nickname as the text
                // "null" rather than SQL NULL.
                values.put(Entry.ICON, visitor.getIcon() + "");
                values.put(Entry.NICK_NAME, visitor.getNickName() + "");
                values.put(Entry.SEX, visitor.getSex());
                values.put(Entry.AGE, visitor.getAge());
                values.put(Entry.SIGN, visitor.getSign());
                values.put(Entry.PURPOSE, visitor.getPurpose());
                values.put(Entry.VISIT_TIME, visitor.getVisitTime());
                // replace deletes any row with the same userId before inserting, so a repeat
                // visitor keeps a single row holding the latest visit time. It returns the new row
                // id, or -1 on failure.
                long re = db.replace(Entry.TABLE_NAME, null, values);
                if (re > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                // Set once the write has been attempted on an open database, whether or not
                // replace returned -1.
                isInsert = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInsert;
    }


    /**
     * Returns a list of visitors.
     */
    public static List<UserVisitorBean> findAll(Context context) {
        SQLiteDatabase db = getWritableDatabase(context);
        List<UserVisitorBean> list = new ArrayList<UserVisitorBean>();
        // visitTime is a char column, so the descending order compares text. It matches
        // chronological order only when every stored value has the same format and width.
        Cursor cursor = db.query(Entry.TABLE_NAME, null, null, null, null, null, Entry.VISIT_TIME + " desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserVisitorBean visitor = new UserVisitorBean();

                visitor.setUserId(cursor.getInt(cursor.getColumnIndex(Entry.USER_ID)));
                visitor.setIcon(cursor.getString(cursor.getColumnIndex(Entry.ICON)));
                visitor.setNickName(cursor.getString(cursor.getColumnIndex(Entry.NICK_NAME)));
                visitor.setSex(cursor.getInt(cursor.getColumnIndex(Entry.SEX)));
                visitor.setAge(cursor.getInt(cursor.getColumnIndex(Entry.AGE)));
                visitor.setSign(cursor.getString(cursor.getColumnIndex(Entry.SIGN)));
                visitor.setPurpose(cursor.getString(cursor.getColumnIndex(Entry.PURPOSE)));
                visitor.setVisitTime(cursor.getString(cursor.getColumnIndex(Entry.VISIT_TIME)));

                list.add(visitor);
            }
            // The cursor is closed only after all rows are copied. The returned list is empty,
            // never null, when the table has no rows.
            cursor.close();
        }
        return list;
    }


    /**
     * 访客列表
     */
    public static abstract class Entry implements BaseColumns {
        /**
         * The column constants are declared further down, but they are compile-time constants, so
         * this string is built without a forward-reference problem.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + Entry.TABLE_NAME
                + " ("
                + Entry.USER_ID + " INTEGER primary key,"
                + Entry.ICON + " char(100),"
                + Entry.NICK_NAME + " char(100),"
                + Entry.SEX + " INTEGER,"
                + Entry.AGE + " char(100),"
                + Entry.SIGN + " char(100),"
                + Entry.PURPOSE + " char(100),"
                + Entry.VISIT_TIME + " char(100))";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + Entry.TABLE_NAME;
        /**
         * Unlike SQL_DROP_TABLE, this removes every row but keeps the table and its schema.
         */
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + Entry.TABLE_NAME;

        public static final String TABLE_NAME = "visitor";

        public static final String USER_ID = "userId";
        public static final String ICON = "icon";
        public static final String NICK_NAME = "nickName";
        public static final String SEX = "sex";
        public static final String AGE = "age";
        public static final String SIGN = "sign";
        public static final String PURPOSE = "purpose";
        public static final String VISIT_TIME = "visitTime";

        public static final String COMMON_SEP = ",";

    }

}
