/*
 * Stores and reads back the answer a user picked for an interaction in a local SQLite table,
 * scoped to the user id from UserPreference. insert writes one row, and getAnsId reads that answer
 * back or returns -1 when nothing is stored. Both methods print and swallow exceptions, so a
 * caller sees no failure beyond that -1. InteractionColums holds the table and column names and
 * the create and drop statements.
 */
package com.midenix.dongxin.one.interaction.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.dao.AbstractDao;

/**
 * ユーザーが選択したインタラクションの回答を保存するDAO
 */
public class OneInteractionDao extends AbstractDao {

    /**
     * 選択した回答をデータベースに保存する
     */
    public static void insert(int interactionId, int ansId) {
        try {
            SQLiteDatabase db = getWritableDatabase(UIUtils.getContext());
            ContentValues values = new ContentValues();
            // interaction_id alone is the primary key, so a second insert for the same interaction
            // breaks the constraint, SQLiteDatabase.insert returns -1, and the first stored answer
            // is kept.
            values.put(InteractionColums.INTER_ID, interactionId);
            values.put(InteractionColums.INTER_ANS_ID, ansId);
            values.put(InteractionColums.USER_ID, UserPreference.getUserId());
            // index is the new row id, or -1 when the insert failed; it is only logged.
            long index = db.insert(InteractionColums.TABLE_NAME, null, values);
            LogUtil.i("OneInteractionDao", "insert row id = " + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 選択した回答IDを照会する。見つからない場合は -1
     */
    public static int getAnsId(int interactionId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
            String table = InteractionColums.TABLE_NAME;
            String[] columns = new String[] { InteractionColums.INTER_ANS_ID };
            // The user id is bound through selectionArgs, while the int interaction id is written
            // into the clause. For example, user 12 and interaction 5 give "user_id = ? AND
            // interaction_id = 5" with args {"12"}.
            String selection = InteractionColums.USER_ID + " = ?"//uid
                    + " AND " + InteractionColums.INTER_ID + " = " + interactionId;//interaction_id
            String[] selectionArgs = new String[] { String.valueOf(UserPreference.getUserId()) };
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            // Only the first matching row is read; an empty cursor falls through to -1.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(InteractionColums.INTER_ANS_ID);
                return cursor.getInt(index);
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Runs after every return path, so the cursor is closed on a hit, a miss and an
            // exception alike.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public abstract static class InteractionColums implements BaseColumns {

        public static final String TABLE_NAME = "interaction";
        public static final String COMMON_SEP = ",";
        public static final String INTER_ANS_ID = "interaction_ans_id";//第一次选择的答案
        public static final String INTER_ID = "interaction_id";
        public static final String USER_ID = "user_id";

        public static final String SQL_CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + INTER_ID + " INTEGER PRIMARY KEY "
                        + COMMON_SEP
                        + INTER_ANS_ID + " INTEGER "
                        + COMMON_SEP
                        + USER_ID + " CHAR(50)"
                        + " )";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

}
