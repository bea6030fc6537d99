/*
 * Stores arbitrary objects as fastjson JSON text in one SQLite table. Rows are keyed by a string
 * id and carry an optional type tag plus creation and update timestamps. save writes or replaces a
 * row, update rewrites only the JSON and updatedAt of an existing row, query and queryByType parse
 * rows back into a given class, and the delete methods remove rows by id or by type. Successful
 * saves and updates notify content observers on INSERT_URI or UPDATE_URI. Errors are caught,
 * printed, and turned into false or null.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatDao extends AbstractDao {
    /**
     * Read once when the class initializes; both URIs below are built from this value.
     */
    public static final String AUTHORITY     = ToolsUtil.getCPAuthorities();
    public static final Uri    AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * These hide AbstractDao's fields of the same names and values, so inside this class UPDATE
     * and INSERT refer to these copies.
     */
    public static final String UPDATE        = "/update";
    public static final String INSERT        = "/insert";

    public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, "chatdao" + INSERT);
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "chatdao" + UPDATE);


    /**
     * Column names and SQL for the table; _ID comes from BaseColumns and is the column _id.
     */
    public static abstract class Entry implements BaseColumns {
        public static final String COMMON_SEP           = ",";
        public static final String TABLE_NAME           = "chatdao";

        public static final String TYPE = "type";
        public static final String CREATEAT = "createdAt";
        public static final String UPDATEAT = "updatedAt";
        public static final String JSON = "json";

        /**
         * _id is the primary key, so each key has at most one row, which save's replace depends
         * on. SQLite does not enforce the declared lengths, so CHAR(100) and TEXT(5000) do not cap
         * stored values.
         */
        public static final String SQL_CREATE_TABLE     = "CREATE TABLE IF NOT EXISTS " //
                                                                + TABLE_NAME //
                                                                + " (" //
                                                                + _ID + " CHAR(100) PRIMARY KEY" + COMMON_SEP //
                                                                + TYPE + " CHAR(100)" + COMMON_SEP //
                                                                + CREATEAT + " long" + COMMON_SEP //
                                                                + UPDATEAT + " long" + COMMON_SEP //
                                                                + JSON+ " TEXT(5000)" //
                                                                + ")";
        /**
         * Removes every row but keeps the table, unlike SQL_DROP_TABLE.
         */
        public static final String SQL_DELETE_TABLE     = "DELETE FROM " + TABLE_NAME;
        public static final String SQL_DROP_TABLE       = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }


    /**
     * Changes only json and updatedAt of the row whose _id equals key; type and createdAt stay as
     * they were. An unknown key updates 0 rows, returns false and sends no notification.
     */
    public static boolean update(Context context, String key, Object obj) {
        Log.i("","|-------update "+key);
        try {
            SQLiteDatabase db = getWritableDatabase(context);
            if (db.isOpen()) {
                String selection = Entry._ID + "=?";
                String[] selectionArgs = { key };
                ContentValues value = new ContentValues();
                value.put(Entry.UPDATEAT, System.currentTimeMillis());
                value.put(Entry.JSON, JSON.toJSONString(obj));
                int count = db.update(Entry.TABLE_NAME, value, selection, selectionArgs);
                if (count > 0) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                return count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * replace deletes any row with the same _id and inserts a new one, so re-saving a key resets
     * createdAt to now and overwrites type. The result does not depend on l; only the notification
     * does. getWritableDatabase runs outside the try, so its exceptions reach the caller.
     */
    public static boolean save(Context context, String key, String type, Object obj) {
        SQLiteDatabase db = getWritableDatabase(context);
        try {
            if (db.isOpen()) {
                ContentValues value = new ContentValues();
                value.put(Entry._ID, key);
                value.put(Entry.TYPE, type);
                value.put(Entry.CREATEAT, System.currentTimeMillis());
                value.put(Entry.UPDATEAT, System.currentTimeMillis());
                value.put(Entry.JSON, JSON.toJSONString(obj));
                long l = db.replace(Entry.TABLE_NAME, null, value);
                if (l > -1) {
                    context.getContentResolver().notifyChange(INSERT_URI, null);
                }
                LogUtil.i("ChatDao", "user insert success");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores an empty type, so rows saved this way match only queryByType(context, "", cl).
     */
    public static boolean save(Context context, String key, Object obj) {
        return save(context, key, "", obj);
    }
    /**
     * Since _id is unique, at most one row matches, and the ORDER BY and limit make no difference.
     * Returns null when no row exists, when the database is not open, or when reading or parsing
     * throws. The finally block closes the cursor even after an exception.
     */
    public static <T> T query(Context context, String key, Class<T> cl) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        T t = null;
        try {
            db = getReadableDatabase(context);
            if (db.isOpen()) {
                String[] arguments = { key };
                StringBuffer sql = new StringBuffer();
                sql.append("select * from ").append(Entry.TABLE_NAME).append(" where ").append(Entry._ID).append("=?");
                sql.append(" ORDER BY " + Entry.CREATEAT + " ASC limit 0,1");
                cursor = db.rawQuery(sql.toString(), arguments);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
                        // fastjson maps the stored JSON fields onto a new instance of cl.
                        t = JSONObject.parseObject(json, cl);
                        LogUtil.i("ChatDao", "hasMessage json :" + json);
                        cursor.close();
                    }
                }
                return t;
            }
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
     * Because of limit 0,1 the list holds at most one element: the row of this type with the
     * smallest createdAt. With three rows of type "x", only the oldest is returned. No match gives
     * an empty list, while a closed database or an exception gives null.
     */
    public static <T> List<T> queryByType(Context context, String type, Class<T> cl) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<T> list = null;
        try {
            db = getReadableDatabase(context);
            if (db.isOpen()) {
                String[] arguments = { type };
                StringBuffer sql = new StringBuffer();
                sql.append("select * from ").append(Entry.TABLE_NAME).append(" where ").append(Entry.TYPE).append("=?");
                sql.append(" ORDER BY " + Entry.CREATEAT + " ASC limit 0,1");
                cursor = db.rawQuery(sql.toString(), arguments);
                if (cursor != null) {
                    // The list is created only when a cursor comes back.
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
                        T t = JSONObject.parseObject(json, cl);
                        LogUtil.i("ChatDao", "hasMessage json :" + json);
                        list.add(t);
                    }
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Runs delete on ThreadManager's long pool and returns at once; the boolean result is
     * discarded.
     */
    public static void deleteInBackground(final Context context, final String key) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                delete(context, key);
            }
        });
    }
    /**
     * Returns true only if a row with this _id was removed; no content notification is sent,
     * unlike save and update.
     */
    public static boolean delete(Context context, String key) {

        try {
            SQLiteDatabase db = getWritableDatabase(context);
            if (db.isOpen()) {
                String selection = Entry._ID + "=?";
                String[] selectionArgs = { key };
                int count = db.delete(Entry.TABLE_NAME, selection, selectionArgs);
                LogUtil.i("ChatDao", "delete by key " + key + " ,result:" + count);
                return count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The argument is matched against the type column, so every row with that type is removed in
     * one call.
     */
    public static boolean deleteByType(Context context, String key) {

        try {
            SQLiteDatabase db = getWritableDatabase(context);
            if (db.isOpen()) {
                String selection = Entry.TYPE + "=?";
                String[] selectionArgs = { key };
                int count = db.delete(Entry.TABLE_NAME, selection, selectionArgs);
                LogUtil.i("ChatDao", "delete by key " + key + " ,result:" + count);
                return count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the row, and only if it parses into a non-null object, deletes it; the parsed object
     * is returned. The two steps are separate statements without a transaction, and the delete
     * result is not checked.
     */
    public static <T> T delete(Context context, String key,Class<T> cl) {
        try {
            T t = query(context, key,cl);
            if (t != null) {
                delete(context, key);
            }
           return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Empties the table on the long pool and returns before the rows are gone; it sends no
     * notification and keeps the table itself.
     */
    public static void clear(final Context context) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = getWritableDatabase(context);
                    StringBuffer sb = new StringBuffer();
                    sb.append(Entry.SQL_DELETE_TABLE);
                    db.execSQL(sb.toString());
                    LogUtil.i("ChatDao", "delete database all");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
