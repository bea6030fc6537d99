/*
 * Persists SettingBean rows in the config_data SQLite table, one row per config id. insert writes
 * or replaces a row, find reads one back by id, and delete clears the whole table and then posts a
 * change to DELETE_URI so observers can react. Entry holds the table and column names plus the
 * create, drop and delete statements, which use the same names as the reads and writes.
 */
package com.midenix.dongxin.config.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.LogUtil;
import com.midenix.dongxin.dao.AbstractDao;
import com.midenix.dongxin.util.ToolsUtil;

/**
 * 配置数据
 *
 */
public class SettingDao extends AbstractDao {

    private static final String TAG = SettingDao.class.getSimpleName();

    /**
     * Content authority used to build the notification URIs below; the value comes from ToolsUtil.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://"
            + AUTHORITY);

    /**
     * 配置文件更新时的通知路径
     */
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI,
            Entry.TABLE_NAME + "/update");
    /**
     * 配置文件删除时的通知路径
     */
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI,
            Entry.TABLE_NAME + "/delete");

    /**
     * Uses replace, so a row whose _id already exists is overwritten rather than duplicated;
     * returns false if the database is not open or an exception is thrown, and sends no change
     * notification.
     */
    public static boolean insert(Context context, SettingBean bean) {
        SQLiteDatabase dbWrite = getWritableDatabase(context);
        try {
            if (dbWrite.isOpen()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(Entry._ID, bean.getId());
                contentValues.put(Entry.PATH, bean.getLocalPath());
                contentValues.put(Entry.VERSION, bean.getVersion());
                contentValues.put(Entry.URL, bean.getUrl());

                dbWrite.replace(Entry.TABLE_NAME, null, contentValues);
                LogUtil.i(TAG, " insert success");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据id查询配置
     */
    public static SettingBean find(Context context, String id) {
        SettingBean bean = null;
        SQLiteDatabase dbRead = getReadableDatabase(context);
        String where = Entry._ID + "=?";

        // Only the first matching row is read; since _id is the primary key there is at most one,
        // and null is returned when none matches.
        Cursor c = dbRead.query(Entry.TABLE_NAME, null, where, new String[]{id}, null, null, null,
                null);
        try {
            if (c.moveToNext()) {
                bean = new SettingBean();
                bean.setId(c.getString(c.getColumnIndex(Entry._ID)));
                bean.setLocalPath(c.getString(c.getColumnIndex(Entry.PATH)));
                bean.setVersion(c.getInt(c.getColumnIndex(Entry.VERSION)));
                bean.setUrl(c.getString(c.getColumnIndex(Entry.URL)));
            }
        } finally {
            c.close();
        }
        return bean;
    }

    public static int delete(Context context) {
        SQLiteDatabase dbWrite = getWritableDatabase(context);
        // A null where clause deletes every row; the notification is posted only when at least one
        // row was removed, so clearing an empty table stays silent.
        int count = dbWrite.delete(Entry.TABLE_NAME, null, null);
        if (count > 0) {
            context.getContentResolver().notifyChange(DELETE_URI, null);
        }
        return count;
    }

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "config_data";//表名

        public static final String VERSION = "v";
        public static final String PATH = "path";
        public static final String URL = "url";

        /**
         * _id, from BaseColumns, is the primary key that makes insert's replace act per config id.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " ("
                + Entry._ID
                + " char(20) primary key,"
                + PATH
                + " char(500),"
                + URL
                + " char(500),"
                + VERSION
                + " int)";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        public static final String SQL_DELETE_TABLE = "DELETE FROM "
                + TABLE_NAME;
    }
}
