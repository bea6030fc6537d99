/*
 * Keeps arbitrary objects as fastjson strings in an SQLite table keyed by a string id that the
 * caller chooses, built on AbstractDao's database helpers. save and bulkSave write whole rows
 * through replace, and update rewrites only the JSON and updatedAt of a row that already exists.
 * query parses the stored JSON back into a requested class, while the delete methods and clear
 * remove rows. Single saves and updates notify content URIs; bulkSave, delete and clear do not.
 * deleteInBackground and clear hand their work to ThreadManager's long pool and return before it
 * runs.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.Map;

public class ObjectDao extends AbstractDao {

    /**
     * _ID is a text primary key, so each objectId has at most one row. The "long" column type
     * gives SQLite numeric affinity, and SQLite does not enforce the 5000 length on the TEXT
     * column.
     */
    public abstract static class Entry implements BaseColumns {
        public static final String TABLE_NAME = "objects";
        public static final String CREATEAT = "createdAt";
        public static final String UPDATEAT = "updatedAt";
        public static final String JSON = "json";

        public static final String COMMON_SEP = ",";

        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME + " (" +
                _ID + " CHAR(100) PRIMARY KEY" + COMMON_SEP +
                CREATEAT + " long" + COMMON_SEP +
                UPDATEAT + " long" + COMMON_SEP +
                JSON + " TEXT(5000)" +
                ")";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * Deletes every row but keeps the table; clear runs this statement.
         */
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
    }

    public static final String INSERT = "/insert";
    public static final String UPDATE = "/update";
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, Entry.TABLE_NAME + INSERT);
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, Entry.TABLE_NAME + UPDATE);

    /**
     * Returns true only if a row with objectId already existed and was rewritten. It keeps
     * createdAt and sets updatedAt to now. An unknown id returns false and inserts nothing.
     */
    public static boolean update(Context context, String objectId, Object value) {
        Log.i("", "|-------update " + objectId);
        try {
            final SQLiteDatabase db = getWritableDatabase(context);
            if (db.isOpen()) {
                String whereClause = Entry._ID + "=?";
                String[] whereArgs = {objectId};
                ContentValues values = new ContentValues();
                values.put(Entry.UPDATEAT, System.currentTimeMillis());
                values.put(Entry.JSON, JSON.toJSONString(value));
                int result = db.update(Entry.TABLE_NAME, values, whereClause, whereArgs);
                if (result > 0) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                return result > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Synchronized on the class, so it runs one at a time with bulkSave but not with update or
     * delete. replace deletes any row with the same id and inserts a fresh one, so createdAt is
     * reset to the time of this save.
     */
    public static synchronized boolean save(Context context, String objectId, String className, Object value) {
        final SQLiteDatabase db = getWritableDatabase(context);
        try {
            if (db.isOpen()) {
                long result = db.replace(Entry.TABLE_NAME, null, buildContentValues(objectId, value));
                // replace returns -1 on failure rather than throwing. Only the notification
                // depends on that value; the method returns true once the database is open.
                if (result > -1) {
                    context.getContentResolver().notifyChange(INSERT_URI, null);
                }
                LogUtil.i("ObjectDao", "object insert success");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes every map entry as a row, using the key as objectId and the value serialized to JSON.
     * It returns false when CollectionUtils.isEmpty reports the map as empty, and sends no change
     * notification.
     */
    public static synchronized boolean bulkSave(Context context, Map<String, Object> userVoList, String className) {
        if (CollectionUtils.isEmpty(userVoList)) {
            return false;
        }
        final SQLiteDatabase db = getWritableDatabase(context);
        try {
            if (db.isOpen()) {
                try {
                    // One transaction commits all rows at once instead of once per row. If
                    // something throws before setTransactionSuccessful, endTransaction in the
                    // finally block rolls the batch back.
                    db.beginTransaction();
                    for (Map.Entry<String, Object> entry : userVoList.entrySet()) {
                        db.replace(Entry.TABLE_NAME, null, buildContentValues(entry.getKey(), entry.getValue()));
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                LogUtil.i("ObjectDao", "object bulk insert success");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delegates with an empty className, so both save paths share the same synchronized body.
     */
    public static boolean save(Context context, String objectId, Object value) {
        return save(context, objectId, "", value);
    }

    @NonNull
    private static ContentValues buildContentValues(String objectId, Object value) {
        ContentValues values = new ContentValues();
        values.put(Entry._ID, objectId);
        values.put(Entry.CREATEAT, System.currentTimeMillis());
        values.put(Entry.UPDATEAT, System.currentTimeMillis());
        values.put(Entry.JSON, JSON.toJSONString(value));
        return values;
    }

    /**
     * Returns the object parsed into clazz. It returns null when no row exists, when the database
     * is not open, or when reading or parsing throws.
     */
    public static <T> T query(Context context, String objectId, Class<T> clazz) {
        try {
            final SQLiteDatabase db = getReadableDatabase(context);
            if (db.isOpen()) {
                String selectedArg[] = {objectId};
                String sql = "select * from " + Entry.TABLE_NAME +
                        " where " + Entry._ID + "=?";
                // order by
                sql += " ORDER BY " + Entry.CREATEAT + " ASC";
                // _ID is the primary key, so at most one row matches anyway; "limit 0,1" means
                // offset 0 and a count of 1.
                sql += " limit " + 0 + "," + 1;
                Cursor cursor = db.rawQuery(sql, selectedArg);
                try {
                    if (cursor != null && cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
                        T parseObject = JSONObject.parseObject(json, clazz);
                        LogUtil.i("ObjectDao", "query  json :" + json);
                        cursor.close();
                        return parseObject;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs delete on ThreadManager's long pool; its boolean result is discarded, so callers cannot
     * learn whether a row was removed.
     */
    public static void deleteInBackground(final Context context, final String objectId) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                delete(context, objectId);
            }
        });
    }

    /**
     * Returns true when at least one row was removed. It sends no change notification.
     */
    public static boolean delete(Context context, String objectId) {
        try {
            final SQLiteDatabase db = getWritableDatabase(context);
            if (db.isOpen()) {
                String whereClause = Entry._ID + "=?";
                String[] whereArgs = {objectId};
                int result = db.delete(Entry.TABLE_NAME, whereClause, whereArgs);
                LogUtil.i("ObjectDao", "delete by key " + objectId + " ,result:" + result);
                return result > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the object as it was stored before deletion, or null. When query returns null,
     * whether because no row exists or because parsing into clazz failed, no delete is attempted
     * and any row stays.
     */
    public static <T> T delete(Context context, String objectId, Class<T> clazz) {
        T userVo = null;
        try {
            userVo = query(context, objectId, clazz);
            if (userVo != null) {
                delete(context, objectId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userVo;
    }

    /**
     * Empties the whole table on a background thread with no notification; rows can still be read
     * until that task runs.
     */
    public static void clear(final Context context) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final SQLiteDatabase db = getWritableDatabase(context);
                    db.execSQL(Entry.SQL_DELETE_TABLE);
                    LogUtil.i("ObjectDao", "delete database all");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
