/*
 * Stores a single draft in the SQLite table draft and tells content observers when it changes.
 * Every write targets the row whose _id is 1: insert replaces that row whole, the two update
 * methods and updateContentdes change some of its columns, and delete empties the table. find
 * reads the first row back through cursorToDraft, and haveDraft is a null check on find. The
 * thumbnail array is kept in one text column as a JSON object keyed by position and is parsed back
 * when read. insert, delete and both update methods notify UPDATE_URI or DELETE_URI only when a
 * row actually changed, and updateContentdes sends no notification.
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
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.model.bean.Draft;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 草稿 数据库操作相关方法
 */
public class DraftContacts extends AbstractDao{

    private static final String TAG = DraftContacts.class.getSimpleName();

    // 访问内容提供者的主机名
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

    /**
     * Base content URI; in this class the draft URIs built from it serve only as keys for
     * notifyChange.
     */
    public final static Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    // 更新用户草稿
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "draft/update");

    // 删除用户草稿
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI, "draft/delete");

    /**
     * Column names and table SQL for the draft table; _ID comes from BaseColumns and is the
     * primary key, which this class fixes at 1.
     */
    public abstract static class Entry implements BaseColumns {
        public static final String TABLE_NAME = "draft";
        public static final String PATH = "path";
        public static final String STEP = "step";
        public static final String TOPIC_ID = "topicId";
        public static final String TOPIC_NAME = "topicName";
        public static final String IMG_PATH = "imgPath";
        public static final String HEIGHT = "height";
        public static final String WIDTH = "width";
        public static final String TIME = "time";
        public static final String STATE = "state";
        public static final String DRAFT_TYPE = "draft_type";
        public static final String MUSIC = "music";
        public static final String FILTER = "filter";
        public static final String CONTENTDES = "contentdes";
        public static final String COMMON_SEP = ",";
        public static final String THUMBLELIST = "thumblelist";
        /**
         * SQLite assigns affinity from the declared type: int gives INTEGER, char(n) gives TEXT
         * with the length not enforced, and long gives NUMERIC, so numeric text written to time is
         * stored as a number.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + _ID + " INTEGER primary key,"
                + PATH + " char(500),"
                + STEP + " int,"
                + TOPIC_ID + " char(20),"
                + TOPIC_NAME + " char(50),"
                + IMG_PATH + " char(500),"
                + STATE + " int,"
                + HEIGHT + " int,"
                + WIDTH + " int,"
                + DRAFT_TYPE + " char(50),"
                + MUSIC + " int,"
                + FILTER + " int,"
                + CONTENTDES + " CHAR(200),"
                + THUMBLELIST + " CHAR(1000),"
                + TIME + " long)";
        /**
         * SQL_DROP_TABLE removes the table itself, whereas SQL_DELETE_TABLE keeps the table and
         * removes only its rows.
         */
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
    }

    /**
     * 保存草稿
     *
     * @return true 保存成功 false 保存失败
     */
    public static boolean insert(Context context, Draft draft) {
        SQLiteOpenHelper dbHelper = PeanutOpenHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            if (db != null && db.isOpen()) {
                ContentValues value = new ContentValues();
                // Fixing _id at 1 makes replace overwrite the existing draft instead of adding a
                // second row, and find, both update methods and updateContentdes rely on that
                // single row.
                value.put(Entry._ID, "1");
                // Appending "" stores a null path as the text "null"; step is also passed as text,
                // and the column's INTEGER affinity stores it back as an integer.
                value.put(Entry.PATH, draft.getPath() + "");
                value.put(Entry.STEP, draft.getStep() + "");
                value.put(Entry.TOPIC_ID, draft.getTopicId());
                value.put(Entry.TOPIC_NAME, draft.getTopicName());
                value.put(Entry.IMG_PATH, draft.getThumbnail());
                value.put(Entry.WIDTH, draft.getWidth());
                value.put(Entry.HEIGHT, draft.getHeight());
                value.put(Entry.TIME, draft.getTime());
                value.put(Entry.STATE, draft.getState());
                value.put(Entry.DRAFT_TYPE, draft.getDraftType());
                value.put(Entry.MUSIC, draft.getMusic());
                // contentdes is not put here, and replace swaps the whole row, so after insert
                // contentdes is null until update or updateContentdes sets it; thumblist is null
                // too when the draft has no thumbnails.
                value.put(Entry.FILTER, draft.getFilter());
                // The array becomes a JSON object keyed by index, so a two-element array such as
                // a.jpg, b.jpg is stored under the keys "0" and "1".
                if (CollectionUtils.hasData(draft.getThumbList())) {
                    Map<String, String> jsonMap = new HashMap<>();
                    for (int i = 0; i < draft.getThumbList().length; i++) {
                        jsonMap.put(String.valueOf(i), draft.getThumbList()[i]);
                    }
                    value.put(Entry.THUMBLELIST, new JSONObject(jsonMap).toString());
                }
                // replace() returns -1 on failure. The method returns false in that case, and
                // skips the change notification.
                long result = db.replace(Entry.TABLE_NAME, null, value);
                if (result > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                return result > -1;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询草稿
     *
     * @return 草稿的实体类
     */
    public static Draft find(Context context) {
        // Reads every column with no selection or order. When only insert writes rows, the table
        // holds at most the _id 1 row, so the first row is the draft; an empty table gives null.
        Cursor cursor = getWritableDatabase(context).query(Entry.TABLE_NAME, null, null, null, null, null, null, null);
        try {
            if (cursor.moveToNext()) {
                return cursorToDraft(cursor);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    private static Draft cursorToDraft(Cursor cursor) {
        Draft draft = new Draft();
        draft.setId(cursor.getInt(cursor
                .getColumnIndex(Entry._ID)));
        draft.setPath(cursor.getString(cursor
                .getColumnIndex(Entry.PATH)));
        draft.setStep(cursor.getInt(cursor
                .getColumnIndex(Entry.STEP)));
        draft.setTopicId(cursor.getString(cursor
                .getColumnIndex(Entry.TOPIC_ID)));
        draft.setTopicName(cursor.getString(cursor
                .getColumnIndex(Entry.TOPIC_NAME)));
        draft.setThumbnail(cursor.getString(cursor
                .getColumnIndex(Entry.IMG_PATH)));
        draft.setState(cursor.getInt(cursor
                .getColumnIndex(Entry.STATE)));
        draft.setWidth(cursor.getInt(cursor
                .getColumnIndex(Entry.WIDTH)));
        draft.setHeight(cursor.getInt(cursor
                .getColumnIndex(Entry.HEIGHT)));
        draft.setTime(cursor.getLong(cursor
                .getColumnIndex(Entry.TIME)));
        draft.setDraftType(cursor.getString(cursor
                .getColumnIndex(Entry.DRAFT_TYPE)));
        draft.setMusic(cursor.getInt(cursor
                .getColumnIndex(Entry.MUSIC)));
        draft.setFilter(cursor.getInt(cursor
                .getColumnIndex(Entry.FILTER)));
        draft.setContentDesc(cursor.getString(cursor
                .getColumnIndex(Entry.CONTENTDES)));
        String thumblist = cursor.getString(cursor
                .getColumnIndex(Entry.THUMBLELIST));
        // Parsing happens only when the text is non-empty and contains both braces; otherwise
        // thumbList is left unset.
        if (!StringUtils.isEmpty(thumblist) && thumblist.contains("{") && thumblist.contains("}")) {
            //如果取出的列表非空，解析为数组
            try {
                JSONObject jsonObject = new JSONObject(thumblist);
                Iterator iterator = jsonObject.keys();
                // The array is sized by the key count and filled in the order keys() yields, not
                // by the numeric value of each key.
                String[] arr = new String[jsonObject.length()];
                int index = 0;
                while (iterator.hasNext()) {
                    arr[index++] = jsonObject.get((String) iterator.next()).toString();
                }
                draft.setThumbList(arr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return draft;
    }

    /**
     * 删除草稿
     *
     * @return 受影响的行数
     */
    public static int delete(Context paramContext) {
        SQLiteDatabase db = getWritableDatabase(paramContext);
        // Having no selection, this removes every row; the delete notification fires only if at
        // least one row was removed.
        int flag = db.delete(Entry.TABLE_NAME, null, null);
        if (flag > 0) {
            paramContext.getContentResolver().notifyChange(DELETE_URI, null);
        }
        return flag;
    }

    /**
     * 更新草稿
     *
     * @param draft        草稿的实体类
     * @return 返回受影响的行数
     */
    public static int update(Context paramContext, Draft draft) {
        SQLiteDatabase db = getWritableDatabase(paramContext);
        // Unlike insert, this writes contentdes, and update changes only the columns put here, so
        // thumblist keeps its stored value when the draft has no thumbnails.
        ContentValues value = new ContentValues();
        value.put(Entry.PATH, draft.getPath() + "");
        value.put(Entry.STEP, draft.getStep() + "");
        value.put(Entry.TOPIC_ID, draft.getTopicId());
        value.put(Entry.TOPIC_NAME, draft.getTopicName());
        value.put(Entry.IMG_PATH, draft.getThumbnail());
        value.put(Entry.WIDTH, draft.getWidth());
        value.put(Entry.HEIGHT, draft.getHeight());
        value.put(Entry.TIME, draft.getTime());
        value.put(Entry.STATE, draft.getState());
        value.put(Entry.DRAFT_TYPE, draft.getDraftType());
        value.put(Entry.MUSIC, draft.getMusic());
        value.put(Entry.CONTENTDES, draft.getContentDesc());
        value.put(Entry.FILTER, draft.getFilter());
        if (CollectionUtils.hasData(draft.getThumbList())) {
            Map<String, String> jsonMap = new HashMap<>();
            for (int i = 0; i < draft.getThumbList().length; i++) {
                jsonMap.put(String.valueOf(i), draft.getThumbList()[i]);
            }
            value.put(Entry.THUMBLELIST, new JSONObject(jsonMap).toString());
        }
        // Only the _id 1 row is changed; if no draft has been inserted, nothing matches, 0 is
        // returned and no notification is sent.
        int flag = db.update(Entry.TABLE_NAME, value,
                Entry._ID + "=?", new String[]{"1"});
        if (flag > 0) {
            paramContext.getContentResolver().notifyChange(UPDATE_URI, null);
        }
        return flag;
    }

    /**
     * 更新草稿的状态
     *
     * @param state        草稿状态
     * @return 返回受影响的行数
     */
    public static int update(Context paramContext, int state) {
        SQLiteDatabase db = getWritableDatabase(paramContext);
        ContentValues value = new ContentValues();
        // Changes state alone and leaves every other column of the draft as it was.
        value.put(Entry.STATE, state);
        int flag = db.update(Entry.TABLE_NAME, value,
                Entry._ID + "=?", new String[]{"1"});
        if (flag > 0) {
            paramContext.getContentResolver().notifyChange(UPDATE_URI, null);
        }
        return flag;
    }

    /**
     * 更新草稿的contentDes
     *
     * @param contentdes   草稿contentDes
     */
    public static void updateContentdes(final Context paramContext, final String contentdes) {
        // The write runs later on the long-task pool, so this method returns before contentdes is
        // saved, gives no result and sends no change notification.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase(paramContext);
                ContentValues value = new ContentValues();
                value.put(Entry.CONTENTDES, contentdes);
                db.update(Entry.TABLE_NAME, value,
                        Entry._ID + "=?", new String[]{"1"});
            }
        });

    }

    /**
     * 是否存在草稿
     *
     * @return true 存在  false 不存在
     */
    public static boolean haveDraft(Context context) {
        // Does a full find and maps the row, so checking for a draft costs as much as reading it.
        if (find(context) != null) {
            return true;
        }

        return false;
    }
}
