/*
 * Records in a SQLite table which other user ids the logged-in user has greeted, and mirrors those
 * ids in a static in-memory list. getSayHiById loads the list from the database on its first call
 * and answers later lookups from memory. insertSayHiId runs that lookup first, then writes a row
 * and appends to the list. The list stays in step with the table only while inserts go through
 * this class.
 */
package com.midenix.dongxin.one.city;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.AbstractDao;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class OneSayHiDao extends AbstractDao {

    public static final String TAG = OneSayHiDao.class.getSimpleName();

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Null until the first getSayHiById call. It then holds the HER_ID values loaded for the user
     * id current at that moment, shared across the process.
     */
    public static List<String> sayHiList;

    public static class SayHiColumns implements BaseColumns {

        public final static String TABLE_NAME = "one_say_hi_table";

        public final static String MY_ID = "one_my_id";

        public final static String HER_ID = "one_her_id";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * HER_ID is the primary key, so a given id can appear in only one row, whatever its MY_ID.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + _ID + " INTEGER AUTO_INCREMENT,"
                + MY_ID + " CHAR(50),"
                + HER_ID + " CHAR(50) PRIMARY KEY )";
    }

    /**
     * Returns 1 if userId is in the greeted list and 0 otherwise; for example, list ["a","b"] with
     * "b" gives 1.
     */
    public static int getSayHiById(String userId) {
        int position = 0;
        if (sayHiList == null) {
            sayHiList = new ArrayList<>();
            String myId = UserPreference.getUserId();
            String sql = "SELECT * from " + OneSayHiDao.SayHiColumns.TABLE_NAME + " WHERE "
                    + OneSayHiDao.SayHiColumns.MY_ID + " = ?";
            String[] selectionArgs = new String[]{myId};
            Cursor cursor = getReadableDatabase(UIUtils.getContext())
                    .rawQuery(sql, selectionArgs);

            // If the cursor is null, sayHiList stays empty but non-null, so later calls never
            // query again.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    sayHiList.add(cursor.getString(cursor.getColumnIndex(
                            OneSayHiDao.SayHiColumns.HER_ID)));
                }
                try {
                    position = sayHiList.contains(userId) ? 1 : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } else {
            if (sayHiList.contains(userId)) {
                position = 1;
            }
        }

        return position;
    }

    public static boolean insertSayHiId(String userId) {
        boolean insert = false;
        // Skips the insert when the id is already known; this call also makes sure sayHiList is
        // non-null before the add below.
        if (getSayHiById(userId) <= 0) {
            try {
                ContentValues values = new ContentValues();
                values.put(OneSayHiDao.SayHiColumns.MY_ID, UserPreference.getUserId());
                values.put(OneSayHiDao.SayHiColumns.HER_ID, userId);
                SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
                // insert returns the new row id or -1 on failure, so only a positive result
                // counts; a primary key conflict on HER_ID gives -1 and leaves the list unchanged.
                if (db.insert(OneSayHiDao.SayHiColumns.TABLE_NAME, null, values) > 0) {
                    insert = true;
                    sayHiList.add(userId);
                }
            } catch (Exception e) {
            }

        }
        return insert;
    }

}
