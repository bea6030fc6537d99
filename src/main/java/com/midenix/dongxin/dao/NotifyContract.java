package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.ConfigNotifyUtil;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class NotifyContract {
    private static final String TAG = NotifyContract.class.getSimpleName();

    public static final String GROUP_TYPE_SYS = "0";
    public static final String GROUP_TYPE_LIKE = "1";
    public static final String GROUP_TYPE_LOOK = "2";

    public static final String READ_NO = "0";
    public static final String READ_YES = "1";

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * 有通知被新增或删除了
     */
    public static final Uri INSERT_NOTIFY = Uri.withAppendedPath(AUTHORITY_URI, "/insert_notify");
    /**
     * 有通知被修改了
     */
    public static final Uri UPDATE_NOTIFY = Uri.withAppendedPath(AUTHORITY_URI, "/update_notify");

    /**
     * Unread rows come first: with isRead 0 or 1, ascending puts 0 ahead of 1, and within each
     * group the newest sendTime comes first. Every list query and findIntimacyLastNotifyById
     * depend on this order.
     */
    private static String SORT_ORDER = Notify.isRead+" asc, "+Notify.sendTime+" desc";//未读消息在最前面，越新的在越前面

    public static abstract class Notify implements BaseColumns{
        public static final String COMMON_SEP = ",";

        public static final String TABLE_NAME = "notify";

        public static final String id = "idtype";
        public static final String msgId = "msgId";//推送的消息id
        public static final String title = "title";
        public static final String hasContent = "hasContent";
        public static final String groupType = "groupType";
        public static final String noticeLink = "noticeLink";
        public static final String contentLink = "contentLink";

        public static final String content = "content";
        public static final String contentType = "contentType";
        public static final String contentUrl = "contentUrl";
        public static final String sendId = "sendId";
        public static final String isRead = "isRead";
        public static final String sendTime = "sendTime";
        public static final String lifeTime = "lifeTime";
        public static final String sendUserIcon = "sendUserIcon";
        public static final String sendUserNickName = "sendUserNickName";
        public static final String toUserId = "toUserId";
        public static final String ext = "ext";

        /**
         * msgId is the primary key, so a second insert with the same msgId fails inside
         * SQLiteDatabase.insert, which logs the error and returns -1 without throwing. The row
         * already stored stays unchanged.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                _ID + " INTEGER," +
                Notify.id + " CHAR(50)," +
                Notify.msgId + " CHAR(100) PRIMARY KEY," +
                Notify.title + " CHAR," +
                Notify.hasContent + " INTEGER," +
                Notify.groupType + " INTEGER," +
                Notify.noticeLink + " CHAR," +
                Notify.contentLink + " INTEGER," +
                Notify.content + " CHAR," +
                Notify.contentType + " CHAR," +
                Notify.contentUrl + " CHAR," +
                Notify.sendId + " CHAR," +
                Notify.isRead + " INTEGER," +
                Notify.sendTime + " INTEGER," +
                Notify.lifeTime + " INTEGER," +
                Notify.sendUserIcon + " CHAR," +
                Notify.sendUserNickName + " CHAR," +
                Notify.toUserId + " CHAR," +
                Notify.ext + " CHAR" +
                ")";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * This adds msgId to a table that was created before that column existed. ALTER TABLE ADD
         * cannot add a PRIMARY KEY, so tables upgraded this way have no uniqueness on msgId.
         */
        public static final String SQL_ADD_MSGID = "ALTER TABLE " + TABLE_NAME + " ADD " + " " + Notify.msgId + " CHAR(100)";
    }

    /**
     * The column names are joined with commas into a single array element, so this is one string,
     * not a projection list. The queries shown pass null as the projection and read every column
     * instead.
     */
    private static String[] COLUMNS = {
            Notify._ID + Notify.COMMON_SEP +
            Notify.id + Notify.COMMON_SEP +
            Notify.title + Notify.COMMON_SEP +
            Notify.hasContent + Notify.COMMON_SEP +
            Notify.msgId + Notify.COMMON_SEP +
            Notify.groupType + Notify.COMMON_SEP +
            Notify.noticeLink + Notify.COMMON_SEP +
            Notify.contentLink + Notify.COMMON_SEP +
            Notify.content + Notify.COMMON_SEP +
            Notify.contentType + Notify.COMMON_SEP +
            Notify.contentUrl + Notify.COMMON_SEP +
            Notify.sendId + Notify.COMMON_SEP +
            Notify.isRead + Notify.COMMON_SEP +
            Notify.sendTime + Notify.COMMON_SEP +
            Notify.lifeTime + Notify.COMMON_SEP +
            Notify.sendUserIcon + Notify.COMMON_SEP +
            Notify.sendUserNickName + Notify.COMMON_SEP +
            Notify.toUserId
    };

    /**
     * Inserts one notification row and returns false only if the database is closed or an
     * exception is thrown.
     */
    public static boolean insert(Context context, NotifyCommonObj notify) {
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        try {
            if(db.isOpen()){
                db.insert(Notify.TABLE_NAME, null, getContentValues(notify));
                //只有未读消息插入时才通知观察者
                if(!(notify.getIsRead() == 1)){
                    context.getContentResolver().notifyChange(NotifyContract.INSERT_NOTIFY, null);
                }
                // This returns true once the database is open, even when insert rejected the row,
                // for example a duplicate msgId.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps every stored column, including ext, which COLUMNS does not list. update() writes all of
     * these fields back, so a field left null on the object overwrites the stored value with NULL.
     */
    public static ContentValues getContentValues(NotifyCommonObj notify){
        ContentValues values = new ContentValues();
        values.put(Notify.id, notify.getId());
        values.put(Notify.title, notify.getTitle());
        values.put(Notify.hasContent, notify.getHasContent());
        values.put(Notify.msgId, notify.getMsgId());
        values.put(Notify.groupType, notify.getGroup());
        values.put(Notify.noticeLink, notify.getNoticeLink());
        values.put(Notify.contentLink, notify.getContentLink());
        values.put(Notify.content, notify.getContent());
        values.put(Notify.contentType, notify.getContentType());
        values.put(Notify.contentUrl, notify.getContentUrl());
        values.put(Notify.sendId, notify.getSendId());
        values.put(Notify.isRead, notify.getIsRead());
        values.put(Notify.sendTime, notify.getSendTime());
        values.put(Notify.lifeTime, notify.getLifeTime());
        values.put(Notify.sendUserIcon, notify.getSendUserIcon());
        values.put(Notify.sendUserNickName, notify.getSendUserNickName());
        values.put(Notify.toUserId, notify.getToUserId());
        values.put(Notify.ext, notify.getExt());
        return values;
    }

    /**
     * Returns up to limit rows for the current user, unread first and then newest first. An empty
     * groupType means all groups. Rows whose configured notify type has getHide() equal to 0 are
     * dropped after the limit is applied, so the list can be shorter than limit.
     */
    public static List<NotifyCommonObj> findAllByGroupType(Context context, String groupType, int limit) {
        Cursor c = null;
        List<NotifyCommonObj> lists = new ArrayList<>();
        try {
            lists = new ArrayList<>();
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            // The user id is concatenated straight into the SQL, not bound as a parameter. A
            // numeric id compares as a number here, while the count methods bind it as a string.
            sb.append("(" + Notify.toUserId + "= " + getUserId());
            if (!TextUtils.isEmpty(groupType)) {
                sb.append(" and " + Notify.groupType + "=?");
                sb.append(")");
            } else {
                sb.append(")");
            }
            // This array is built even when groupType is empty. It is only passed when the
            // selection has a "?" placeholder, because SQLite rejects a bind count that does not
            // match the placeholders.
            String selectionArgs[] = new String[]{groupType};
            if (!TextUtils.isEmpty(groupType)) {
                c = db.query(Notify.TABLE_NAME, null, sb.toString(), selectionArgs, null, null, SORT_ORDER, String.valueOf(limit));
            } else {
                c = db.query(Notify.TABLE_NAME, null, sb.toString(), null, null, null, SORT_ORDER, String.valueOf(limit));
            }
            while (c.moveToNext()) {
                NotifyCommonObj nbean = new NotifyCommonObj();
                fillFromCursor(c, nbean);
                // This filters on the notify type id stored in the idtype column. A hidden type
                // (getHide() == 0) still uses up a slot of the limit.
                if(ConfigNotifyUtil.notifyType(nbean.getId()).getHide() != 0) {
                    lists.add(nbean);
                }
            }
            com.midenix.dongxin.util.LogUtil.e(TAG, "findAllByGroupType: "+lists );
            // The cursor is closed both here and in finally. Closing an Android cursor a second
            // time does nothing.
            c.close();
        } catch (Exception e) {
            //查询失败时返回已读到的结果
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return lists;
    }

    /**
     * Same query as the overload above. When isAttendList is true, hidden types are kept, so every
     * row up to limit is returned.
     */
    public static List<NotifyCommonObj> findAllByGroupType(Context context, String groupType, boolean isAttendList, int limit) {
        Cursor c = null;
        List<NotifyCommonObj> lists = new ArrayList<>();
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("(" + Notify.toUserId + "= " + getUserId());
            if (!TextUtils.isEmpty(groupType)) {
                sb.append(" and " + Notify.groupType + "=?");
                sb.append(")");
            } else {
                sb.append(")");
            }
            String selectionArgs[] = new String[]{groupType};
            if(!TextUtils.isEmpty(groupType)){
                c = db.query(Notify.TABLE_NAME, null, sb.toString(), selectionArgs, null, null, SORT_ORDER, String.valueOf(limit));
            }else{
                c = db.query(Notify.TABLE_NAME, null, sb.toString(), null, null, null, SORT_ORDER, String.valueOf(limit));
            }

            while (c.moveToNext()) {
                NotifyCommonObj nbean = new NotifyCommonObj();
                fillFromCursor(c, nbean);
                if (isAttendList) {
                    lists.add(nbean);
                } else {
                    if(ConfigNotifyUtil.notifyType(nbean.getId()).getHide() != 0){
                        lists.add(nbean);
                    }
                }
            }
            com.midenix.dongxin.util.LogUtil.e(TAG, "findAllByGroupType: "+lists );
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return lists;
    }

    /**
     * Counts the current user's rows with the given read state, excluding idtype 2101. For
     * groupType "2" it counts distinct senders rather than rows: for example, five unread rows
     * from two senders return 2.
     */
    public static long findCountByReadState(Context context, String isRead, String groupType) {
        com.midenix.dongxin.util.LogUtil.e("THREAD_TEST:", ""+Thread.currentThread().getName());
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(");
            if("2".equals(groupType)){
                // "sendId" is written literally here instead of using Notify.sendId. Both name the
                // same column, so renaming the column means changing this string too.
                sb.append("Distinct sendId");
            }else {
                sb.append("*");
            }
            sb.append(") from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=?");
            sb.append(" and " + Notify.isRead + " =?");
            sb.append(" and idtype<>  2101");
            String selectionArgs[];
            if (!TextUtils.isEmpty(groupType)) {
                sb.append(" and " + Notify.groupType + " =?");
                selectionArgs = new String[]{getUserId(), isRead, groupType};
            } else {
                selectionArgs = new String[]{getUserId(), isRead};
            }

            // If anything fails, count stays 0, so callers cannot tell an error apart from an
            // empty result.
            cursor = db.rawQuery(sb.toString(), selectionArgs);
            if (cursor == null) {
                return 0;
            }
            // An aggregate count always returns exactly one row, so moveToFirst succeeds even when
            // nothing matches.
            cursor.moveToFirst();
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Same as findCountByReadState, but without the idtype 2101 exclusion.
     */
    public static long findLikeCountByReadState(Context context, String isRead, String groupType) {
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(");
            if("2".equals(groupType)){
                sb.append("Distinct sendId");
            }else {
                sb.append("*");
            }
            sb.append(") from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=?");
            sb.append(" and " + Notify.isRead + " =?");
            String selectionArgs[];
            if (!TextUtils.isEmpty(groupType)) {
                sb.append(" and " + Notify.groupType + " =?");
                selectionArgs = new String[]{getUserId(), isRead, groupType};
            } else {
                selectionArgs = new String[]{getUserId(), isRead};
            }

            cursor = db.rawQuery(sb.toString(), selectionArgs);
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts distinct senders of idtype 2102 rows for the current user, whatever their read state.
     */
    public static long findAttendCountByReadStateNew(Context context) {
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(");
            sb.append("Distinct sendId");
            sb.append(") from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=?");
            sb.append(" and idtype =2102");
            String selectionArgs[] ={getUserId()};
            cursor = db.rawQuery(sb.toString(), selectionArgs);
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 熟人列表下统计的通知类型
     */
    private static String INTIMACY_TYPES = "\'220706\',\'220703\',\'220605\',\'220702\',\'2102\',\'2101\',\'21011\',\'220606\',\'220701\',\'2103\'";
    /**
     * Counts the current user's intimacy-type rows with the given read state, over all groups and
     * senders.
     */
    public static long findIntimacyCountByReadState(Context context, String isRead) {
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(*) from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=" + getUserId());
            sb.append(" and " + Notify.isRead + "=?");

            sb.append(" and " + Notify.id + " in (" + INTIMACY_TYPES + ") ");

            LogUtil.e("findIntimacyCountByReadState:", sb.toString());

            cursor = db.rawQuery(sb.toString(), new String[]{isRead});
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Like findIntimacyCountByReadState, but limited to one sender.
     */
    public static long findIntimacyCountByReadSendId(Context context, String isRead, String sendId) {
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(*) from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=" + getUserId());
            sb.append(" and " + Notify.isRead + "=?");
            sb.append(" and " + Notify.sendId + "=?");
            sb.append(" and " + Notify.id + " in (" + INTIMACY_TYPES + ") ");

            cursor = db.rawQuery(sb.toString(), new String[]{isRead, sendId});
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            // This reads column 0 a second time just for the log. The value returned comes from
            // the next line.
            LogUtil.e("findIntimacyCountByReadState:", sb.toString() + "count:"+cursor.getLong(0));
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts rows by read state, optionally narrowed by group and sender.
     */
    public static long findUnReadStateBySendId(Context context, String isRead, String groupType, long sendId) {
        Cursor cursor = null;
        long count = 0;
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("select count(*) from ");
            sb.append(Notify.TABLE_NAME);
            sb.append(" where " + Notify.toUserId + "=?");
            sb.append(" and " + Notify.isRead + " =?");
            String selectionArgs[] = new String[]{getUserId(), isRead};
            if (!TextUtils.isEmpty(groupType)) {
                sb.append(" and " + Notify.groupType + " =?");
                selectionArgs = new String[]{getUserId(), isRead, groupType};
                // String.valueOf of a long is never empty, so the sendId filter is always added. A
                // sendId of 0 therefore matches only rows whose sendId is 0.
                if (!TextUtils.isEmpty(String.valueOf(sendId))) {
                    sb.append(" and " + Notify.sendId + " =?");
                    selectionArgs = new String[]{getUserId(), isRead, groupType, String.valueOf(sendId)};
                }
            } else {
                if (!TextUtils.isEmpty(String.valueOf(sendId))) {
                    sb.append(" and " + Notify.sendId + " =?");
                    selectionArgs = new String[]{getUserId(), isRead, String.valueOf(sendId)};
                }
            }

            cursor = db.rawQuery(sb.toString(), selectionArgs);
            if (cursor == null) {
                return 0;
            }
            cursor.moveToFirst();
            count = cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Uses the application context rather than a caller's context. Returns null when no row has
     * this msgId, when the database is closed, or when the query fails.
     */
    public static NotifyCommonObj findByMsgId(String msgId){
        Cursor c = null;
        NotifyCommonObj nbean = null;
        SQLiteDatabase db = PeanutOpenHelper.getInstance(UIUtils.getContext()).getReadableDatabase();
        try {
            if (db.isOpen()) {
                String [] selectionArgs = {msgId};
                String resql = "select * from "+ Notify.TABLE_NAME+" where "+ Notify.msgId+"=?";
                c = db.rawQuery(resql, selectionArgs);
                if (c == null)
                    return null;
                // msgId is unique only when the table was created with the primary key, so on
                // upgraded tables the first matching row wins.
                if (c.moveToNext()) {
                    nbean =  new NotifyCommonObj();
                    fillFromCursor(c, nbean);
                }
                c.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null){
                c.close();
            }
        }
        return nbean;
    }

    /**
     * Returns page page, counted from 1, of pageSize rows for the group in SORT_ORDER, skipping the
     * (page - 1) * pageSize rows before it. A null pageSize means no limit, and page is then unused.
     */
    public static List<NotifyCommonObj> findMoreHistory(Context context, String page, String groupType, String pageSize){
        Cursor c = null;
        List<NotifyCommonObj> lists = null;
        try {
            lists = new ArrayList<>();
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("(" + Notify.toUserId + "= " + getUserId());
            sb.append(" and " + Notify.groupType + "=?");
            sb.append(")");
            String limit = pageSize == null ? null : (Integer.parseInt(page) - 1) * Integer.parseInt(pageSize) + "," + pageSize;
            c = db.query(Notify.TABLE_NAME, null, sb.toString(), new String[]{groupType}, null, null, SORT_ORDER, limit);

            while (c.moveToNext()) {
                NotifyCommonObj nbean = new NotifyCommonObj();
                fillFromCursor(c, nbean);
                lists.add(nbean);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return lists;

    }

    /**
     * 按发送者查询熟人类型的通知
     */
    public static List<NotifyCommonObj> findIntimacyNotifiesBySendId(Context context, String sendId, String pagesize){
        Cursor c = null;
        List<NotifyCommonObj> lists = new ArrayList<>();
        try {
            SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
            StringBuffer sb = new StringBuffer();
            sb.append("(" + Notify.toUserId + "= " + getUserId());
            sb.append(" and " + Notify.sendId + "=?");
            sb.append(" and " + Notify.id + " in (" + INTIMACY_TYPES + ") )");
            c = db.query(Notify.TABLE_NAME, null, sb.toString(), new String[]{sendId}, null, null, SORT_ORDER, pagesize);

            while (c.moveToNext()) {
                NotifyCommonObj nbean = new NotifyCommonObj();
                fillFromCursor(c, nbean);
                lists.add(nbean);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return lists;
    }

    /**
     * getColumnIndex returns -1 for a missing column, and reading index -1 throws. That is why
     * every query here selects all columns.
     */
    private static void fillFromCursor(Cursor cursor, NotifyCommonObj nbean) {
        nbean.setId(cursor.getString(cursor.getColumnIndex(Notify.id)));
        nbean.setMsgId(cursor.getString(cursor.getColumnIndex(Notify.msgId)));
        nbean.setTitle(cursor.getString(cursor.getColumnIndex(Notify.title)));
        nbean.setHasContent(cursor.getString(cursor.getColumnIndex(Notify.hasContent)));
        nbean.setGroup(cursor.getInt(cursor.getColumnIndex(Notify.groupType)));
        nbean.setNoticeLink(cursor.getString(cursor.getColumnIndex(Notify.noticeLink)));
        nbean.setContentLink(cursor.getString(cursor.getColumnIndex(Notify.contentLink)));
        nbean.setContent(cursor.getString(cursor.getColumnIndex(Notify.content)));
        nbean.setContentType(cursor.getString(cursor.getColumnIndex(Notify.contentType)));
        nbean.setContentUrl(cursor.getString(cursor.getColumnIndex(Notify.contentUrl)));
        nbean.setSendId(cursor.getString(cursor.getColumnIndex(Notify.sendId)));
        nbean.setIsRead(cursor.getInt(cursor.getColumnIndex(Notify.isRead)));
        nbean.setSendTime(cursor.getString(cursor.getColumnIndex(Notify.sendTime)));
        nbean.setLifeTime(cursor.getString(cursor.getColumnIndex(Notify.lifeTime)));
        nbean.setSendUserIcon(cursor.getString(cursor.getColumnIndex(Notify.sendUserIcon)));
        nbean.setSendUserNickName(cursor.getString(cursor.getColumnIndex(Notify.sendUserNickName)));
        nbean.setToUserId(cursor.getString(cursor.getColumnIndex(Notify.toUserId)));
        nbean.setExt(cursor.getString(cursor.getColumnIndex(Notify.ext)));
    }

    /**
     * Writes every field of the object back to the row with its msgId, on the short thread pool.
     * UPDATE_NOTIFY is sent whether or not a row matched. The context is captured, so an activity
     * context stays alive until the task runs.
     */
    public static void update(Context context, final NotifyCommonObj notify){
        final SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        final ContentValues values = getContentValues(notify);
        final String [] whereArgs = {notify.getMsgId()};
        new AsyncTask<Void,Integer,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                // If msgId is null, the bind fails, and the exception goes unhandled inside the
                // background task.
                db.update(Notify.TABLE_NAME, values, Notify.msgId + "=?", whereArgs);
                context.getContentResolver().notifyChange(NotifyContract.UPDATE_NOTIFY, null);

                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Deletes by notify type (idtype), not by msgId, so every row of that type is removed for
     * every user. INSERT_NOTIFY is sent because observers treat it as the signal for both insert
     * and delete.
     */
    public static void deleteById(Context context, final String id){
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        String [] whereArgs = {id};
        db.delete(Notify.TABLE_NAME, Notify.id+"=?", whereArgs);
        context.getContentResolver().notifyChange(NotifyContract.INSERT_NOTIFY, null);
    }

    /**
     * Same delete as deleteById, but run in the background and with no change notification, so
     * observers keep showing the old counts until some other change fires.
     */
    public static void asycDeleteByIdNoNotify(final Context context, final String id){
        final SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        new AsyncTask<Void,Integer,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                String [] whereArgs = {id};
                db.delete(Notify.TABLE_NAME, Notify.id+"=?", whereArgs);
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Deletes the row with this notification's msgId and tells observers through INSERT_NOTIFY.
     */
    public static void deleteNotify(Context context, NotifyCommonObj nbean){
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        String [] whereArgs = {nbean.getMsgId()};
        db.delete(Notify.TABLE_NAME, Notify.msgId+"=?", whereArgs);
        context.getContentResolver().notifyChange(NotifyContract.INSERT_NOTIFY, null);
    }

    public static void deleteNotifyByMsgId(Context context, String msgId){
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        String [] whereArgs = {msgId};
        db.delete(Notify.TABLE_NAME, Notify.msgId+"=?", whereArgs);
        context.getContentResolver().notifyChange(NotifyContract.INSERT_NOTIFY, null);
    }

    /**
     * Marks up to 1000 visible rows of the group as read. Hidden types are skipped by
     * findAllByGroupType, so they stay unread and can still appear in the counts. Each row queues
     * its own update task, and each one sends its own notifyChange.
     */
    public static void updateAllByGroup(final Context context, final String groupType){
        new AsyncTask<Void,Integer,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                List<NotifyCommonObj> res = findAllByGroupType(context, groupType, 1000);
                for (NotifyCommonObj nbean : res) {
                    nbean.setIsRead(1);
                    update(context, nbean);
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    public static void asyncUpdateIntimacyReadBySendId(final Context context, final String sendId){
        new AsyncTask<Void,Integer,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                // The limit is passed as text because it goes straight into LIMIT.
                List<NotifyCommonObj> res = findIntimacyNotifiesBySendId(context, sendId, "1000");
                for (NotifyCommonObj nbean : res) {
                    nbean.setIsRead(1);
                    update(context, nbean);
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Changes the passed objects in place (isRead = 1) on a background thread. The caller must not
     * modify the list meanwhile.
     */
    public static void asycUpdateNotifys(final Context context, final List<NotifyCommonObj> notifies){
        new AsyncTask<Void,Integer,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                for (NotifyCommonObj nbean : notifies) {
                    nbean.setIsRead(1);
                    update(context, nbean);
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Runs on the caller's thread, but each update still runs asynchronously. When this returns,
     * the rows may not be written yet.
     */
    public static void updateNotifies(Context context, List<NotifyCommonObj> notifies){
        if(notifies != null && notifies.size()>0){
            for(NotifyCommonObj nbean : notifies){
                nbean.setIsRead(1);
                update(context, nbean);
            }
        }
    }

    /**
     * Returns the top row in SORT_ORDER for this sender, so an unread row beats a newer read one.
     * It is filtered by the current user, like the other intimacy queries.
     */
    public static NotifyCommonObj findIntimacyLastNotifyById(String sendId) {
        Cursor cursor = null;
        NotifyCommonObj nbean = null;
        SQLiteDatabase db = PeanutOpenHelper.getInstance(UIUtils.getContext()).getWritableDatabase();
        try {
            if (db.isOpen()) {
                String sql = " where " + Notify.sendId+"=?"
                        +" and " + Notify.toUserId + "=?"
                        +" and " + Notify.id + " in (" + INTIMACY_TYPES + ") "
                        + " order by " + SORT_ORDER + " limit 1";
                String[] args = {sendId, getUserId()};
                cursor = db.rawQuery("select * from " + Notify.TABLE_NAME + sql, args);
                if (cursor == null) {
                    return null;
                }
                if (cursor.moveToNext()) {
                    nbean = new NotifyCommonObj();
                    fillFromCursor(cursor, nbean);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null, and LogUtil's handling of null is not shown here.
            LogUtil.e("=============", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nbean;
    }

    /************************************ 业务建立在熟人列表的基础上的方法 **********************************/

    @Deprecated
    public static void asycHandleCancelAttendNotifies(final Context context, final List<String> intimacyIdSends){
        new AsyncTask<Void,Integer,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                // Only the first 100 visible rows of the look group are checked. Rows past that,
                // or of hidden types, are never deleted here.
                List<NotifyCommonObj> lists = findAllByGroupType(context, NotifyContract.GROUP_TYPE_LOOK, 100);
                if(lists != null && lists.size()>0){
                    for (NotifyCommonObj one : lists){
                        if(!intimacyIdSends.contains(one.getSendId())){
                            deleteNotify(context, one);
                        }
                    }
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    public static void asycSetReadYesForAllNotifies(final Context context){
        new AsyncTask<Void,Integer,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                // An empty groupType with isAttendList true selects every group and keeps hidden
                // types, so up to 1000 of the current user's rows are marked read.
                List<NotifyCommonObj> notifies = findAllByGroupType(context, "", true, 1000);
                updateNotifies(context, notifies);
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    public static void setReadYesForIntimacyList(final Context context, final List<String> intimacyIdSends){
        new AsyncTask<Void,Integer,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                for(String sendId : intimacyIdSends){
                    // Each sender queues a further task that queues one update per row, so the
                    // writes finish well after this task returns, in no guaranteed order.
                    List<NotifyCommonObj> notifies = findIntimacyNotifiesBySendId(context, sendId, "100");
                    asycUpdateNotifys(context, notifies);
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Throws if there is no user view, and each query catches that and returns an empty or zero
     * result.
     */
    public static String getUserId(){
        return MyApplication.getInstance().getUserView().getUserId();
    }
}
