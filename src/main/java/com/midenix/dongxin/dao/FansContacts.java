/*
 * Caches fan records in the SQLite table fans, with one row per userId because that column is the
 * primary key. insert and bulkInsert both build rows with toContentValues and write them with
 * replace, so saving a known userId overwrites that fan's row; only insert notifies UPDATE_URI.
 * findAll reads every row back into FollowUserViewBean objects, and update sets one user's friend
 * column to 1.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.midenix.dongxin.model.response.FollowersResponse.FollowersBean;
import com.midenix.dongxin.model.response.FollowersResponse.FollowersBean.FollowUserViewBean;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝 数据库操作相关方法
 */
public class FansContacts extends AbstractDao {

    private static final String TAG = FansContacts.class.getSimpleName();

    // 访问内容提供者的主机名
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

    public final static Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    // 更新粉丝
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "fans/update");

    // 删除粉丝
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI, "fans/delete");

    /**
     * userId is declared INTEGER primary key, so SQLite uses it as the rowid and it decides which
     * row replace overwrites.
     */
    public abstract static class Entry implements BaseColumns {
        public static final String TABLE_NAME = "fans";
        public static final String USER_ID = "userId";
        public static final String ICON = "icon";
        public static final String NICK_NAME = "nickName";
        public static final String SEX = "sex";
        public static final String AGE = "age";
        public static final String SIGN = "sign";
        public static final String PURPOSE = "purpose";
        public static final String VIP = "vip";
        public static final String FRIEND = "friend";
        public static final String COMMON_SEP = ",";
        /**
         * age and vip are declared char(100), so their numbers are stored as text; findAll reads
         * them back with getInt, which converts numeric text to its number.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + USER_ID + " INTEGER primary key,"
                + ICON + " char(100),"
                + NICK_NAME + " char(100),"
                + SEX + " INTEGER,"
                + AGE + " char(100),"
                + SIGN + " char(100),"
                + PURPOSE + " char(100),"
                + VIP + " char(100),"
                + FRIEND + " INTEGER)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
    }

    /**
     * 保存粉丝
     *
     * @return true 保存成功 false 保存失败
     */
    public static boolean insert(Context context, FollowUserViewBean userViewBean) {
        SQLiteOpenHelper dbHelper = PeanutOpenHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            if (db != null && db.isOpen()) {
                // A failed replace (-1) returns false and skips the notification.
                long result = db.replace(Entry.TABLE_NAME, null, toContentValues(userViewBean));
                if (result > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                return result > -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 批量保存粉丝
     *
     * @param list    实体集合
     * @return 插入结果
     */
    public static boolean bulkInsert(Context context, List<FollowUserViewBean> list) {
        // An empty list returns false at once without opening the database.
        if (CollectionUtils.isEmpty(list)) {
            return false;
        } else {
            SQLiteOpenHelper dbHelper = PeanutOpenHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                if (db != null && db.isOpen()) {
                    try {
                        // All replaces share one transaction and commit together; an exception
                        // inside skips setTransactionSuccessful, so endTransaction rolls back the
                        // whole batch.
                        db.beginTransaction();
                        for (FollowUserViewBean bean : list) {
                            // replace reports failure by returning -1 rather than by throwing, and
                            // the result is not checked, so true means the batch ran without an
                            // exception, not that every row was stored.
                            db.replace(Entry.TABLE_NAME, null, toContentValues(bean));
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // A bulk save sends no change notification.
                    LogUtil.i(TAG, "bulkInsert success");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * 查询所有粉丝
     *
     * @return 粉丝的实体类 list
     */
    public static List<FollowUserViewBean> findAll(Context context) {
        // Returns an empty list when the table has no rows and null when any exception occurs; the
        // cursor is closed in both cases.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase(context);
            List<FollowUserViewBean> list = new ArrayList<FollowUserViewBean>();
            cursor = db.query(Entry.TABLE_NAME, null, null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    FollowUserViewBean bean = new FollowUserViewBean();
                    bean.setUserId(cursor.getInt(cursor
                            .getColumnIndex(Entry.USER_ID)));
                    bean.setIcon(cursor.getString(cursor
                            .getColumnIndex(Entry.ICON)));
                    bean.setNickName(cursor.getString(cursor
                            .getColumnIndex(Entry.NICK_NAME)));
                    bean.setSex(cursor.getInt(cursor
                            .getColumnIndex(Entry.SEX)));
                    bean.setAge(cursor.getInt(cursor
                            .getColumnIndex(Entry.AGE)));
                    bean.setSign(cursor.getString(cursor
                            .getColumnIndex(Entry.SIGN)));
                    bean.setPurpose(cursor.getString(cursor
                            .getColumnIndex(Entry.PURPOSE)));
                    bean.setVip(cursor.getInt(cursor
                            .getColumnIndex(Entry.VIP)));
                    // The friend column is not copied into the bean.
                    list.add(bean);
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

    @NonNull
    private static ContentValues toContentValues(FollowersBean.FollowUserViewBean bean) {
        ContentValues value = new ContentValues();
        value.put(Entry.USER_ID, bean.getUserId());
        value.put(Entry.ICON, bean.getIcon() + "");
        value.put(Entry.NICK_NAME, bean.getNickName() + "");
        value.put(Entry.SEX, bean.getSex());
        value.put(Entry.AGE, bean.getAge());
        value.put(Entry.SIGN, bean.getSign());
        value.put(Entry.PURPOSE, bean.getPurpose());
        value.put(Entry.VIP, bean.getVip());
        return value;
    }


    /**
     * Sets friend to 1 on the row whose userId equals paramString, bound as a selection argument;
     * the column's INTEGER affinity lets text such as "42" match the stored number. An unknown id
     * changes nothing, and no notification is sent.
     */
    public static void update(String paramString,
                              Context paramContext) {
        SQLiteDatabase db = PeanutOpenHelper.getInstance(paramContext).getWritableDatabase();
        String str = Entry.USER_ID + "=?";
        String[] arrayOfString = new String[1];
        arrayOfString[0] = paramString;
        ContentValues value = new ContentValues();
        value.put(Entry.FRIEND, 1);
        db.update(Entry.TABLE_NAME, value, str, arrayOfString);
    }
}
