/*
 * Keeps the conversation list in table contacts_new by opening the database directly through
 * AbstractDao, and uses the content resolver only to notify observers after writes. A row is keyed
 * by the other party's id in USER_ID plus the signed-in account in CONVERSATION_FROM, which
 * UserPreference.getUserId() supplies on each call, so most methods take only the other party's
 * id. All reads go through queryList, which sorts by sendTime newest first and maps rows with
 * cursorToBean. Most writes go through update or delete, which catch exceptions, return -1 on
 * failure and notify only when given a URI or flag.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信列表（会话）数据库操作，表contacts_new，每个账号与每个对方一行。
 * ureadCount 为该会话的未读数，IS_SHOW 1 表示会话在私信列表中显示。
 */
public class ContactsDao extends AbstractDao {
    private static final String TAG = ContactsDao.class.getSimpleName();
    /**
     * The plain provider authority, without the ".contacts" suffix ContactsContract adds.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * These URIs are only used here as notifyChange targets: inserts, list-wide updates and
     * deletes, and single-field updates each notify on their own URI.
     */
    public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, ContactsColumns.TABLE_NAME + INSERT);
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, ContactsColumns.TABLE_NAME + UPDATE);
    public static final Uri UPDATE_FIELD_URI = Uri.withAppendedPath(AUTHORITY_URI, ContactsColumns.TABLE_NAME + "/update_field");

    /**
     * 未读数统计结果回调（主线程）
     */
    public interface Callback {
        /**
         * Invoked from onPostExecute, so on the main thread.
         */
        void onResultCallback(int unreadCount);
    }

    /**
     * ext, vip_level, expire_time, alipaySign and online are the columns PeanutOpenHelper adds to
     * older tables on upgrade.
     */
    public abstract static class ContactsColumns implements BaseColumns {
        public static final String TABLE_NAME = "contacts_new";
        public static final String USER_ID = "userId";
        public static final String TYPE_ID = "typeId";
        public static final String FROM_USER_ID = "fromUserId";
        public static final String RECEIVE_ID = "receiveId";
        public static final String NICKNAME = "nickName";
        public static final String RECEIVE_ICON = "receiveIcon";
        public static final String UNREAD_COUNT = "ureadCount";
        public static final String CONTENT = "content";
        public static final String SENDTIME = "sendTime";
        public static final String IS_SHOW = "IS_SHOW";
        public static final String CONVERSATION_TYPE = "conversationType";
        public static final String CONVERSATION_FROM = "conversationFrom";
        public static final String LAST_READED_TIME = "lastReadedTime";
        public static final String EXT = "ext";
        public static final String VIP_LEVEL = "vip_level";
        public static final String EXPIRE_TIME = "expire_time";
        public static final String ALIPAY_SIGN = "alipaySign";
        public static final String ONLINE = "online";

        /**
         * The UNIQUE pair (userId, conversationFrom) allows one row per other party per account,
         * which insert's update-then-insert relies on.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + USER_ID + " CHAR(50)," + TYPE_ID + " CHAR," + FROM_USER_ID + " CHAR(50)," + RECEIVE_ID + " CHAR(50)," + NICKNAME + " CHAR,"
                + RECEIVE_ICON + " CHAR," + UNREAD_COUNT + " INTEGER," + CONTENT + " CHAR," + SENDTIME + " LONG," + IS_SHOW + " INTEGER,"
                + CONVERSATION_TYPE + " INTEGER," + CONVERSATION_FROM + " CHAR(50)," + LAST_READED_TIME + " LONG," + EXT + " CHAR,"
                + VIP_LEVEL + " INTEGER," + EXPIRE_TIME + " LONG," + ALIPAY_SIGN + " INTEGER DEFAULT 0 NOT NULL," + ONLINE + " INTEGER DEFAULT 0 NOT NULL,"
                + "UNIQUE (" + USER_ID + COMMON_SEP + CONVERSATION_FROM + "))";
    }

    /** 当前账号下某个会话 */
    private static final String WHERE_USER = ContactsColumns.USER_ID + " = ? AND " + ContactsColumns.CONVERSATION_FROM + " = ?";
    /** 当前账号下显示在私信列表中的会话 */
    private static final String WHERE_SHOWN = ContactsColumns.CONVERSATION_FROM + " = ? AND " + ContactsColumns.IS_SHOW + " = 1";

    /**
     * 插入或更新会话。已有会话保留在线状态、VIP、已读时间；空的昵称和头像不覆盖已存的。
     */
    public static long insert(MessageInboxBean bean, boolean isNotify) {
        // The result mixes meanings: rows changed when an existing row is updated, the new row id
        // when one is inserted, -1 on failure.
        long cid = -1;
        try {
            SQLiteDatabase database = getWritableDatabase(UIUtils.getContext());
            ContentValues values = new ContentValues();
            values.put(ContactsColumns.TYPE_ID, bean.getTypeId());
            values.put(ContactsColumns.FROM_USER_ID, bean.getFromUserId());
            values.put(ContactsColumns.RECEIVE_ID, bean.getReceiveId());
            // Empty name or icon is left out of values, so an update keeps the stored one and an
            // insert stores null.
            if (!StringUtils.isEmpty(bean.getNickName())) {
                values.put(ContactsColumns.NICKNAME, bean.getNickName());
            }
            if (!StringUtils.isEmpty(bean.getReceiveIcon())) {
                values.put(ContactsColumns.RECEIVE_ICON, bean.getReceiveIcon());
            }
            values.put(ContactsColumns.UNREAD_COUNT, bean.getUreadCount());
            values.put(ContactsColumns.CONTENT, bean.getContent());
            values.put(ContactsColumns.SENDTIME, bean.getSendTime());
            values.put(ContactsColumns.IS_SHOW, bean.getIsShow());
            values.put(ContactsColumns.CONVERSATION_TYPE, bean.getConversationType());
            String[] whereArgs = {bean.getUserId(), bean.getConversationFrom()};
            // Update is tried first; columns not in values, such as online, vip_level and
            // lastReadedTime, keep their stored values.
            cid = database.update(ContactsColumns.TABLE_NAME, values, WHERE_USER, whereArgs);
            if (cid < 1) {
                // The key columns are only needed on the insert path, since the update already
                // matched on them.
                values.put(ContactsColumns.USER_ID, bean.getUserId());
                values.put(ContactsColumns.CONVERSATION_FROM, bean.getConversationFrom());
                cid = database.insert(ContactsColumns.TABLE_NAME, null, values);
            }
            // Observers are told only when the write worked and the caller asked for it.
            if (cid > -1 && isNotify) {
                UIUtils.getContentResolver().notifyChange(INSERT_URI, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "insert :: " + cid);
        return cid;
    }

    /**
     * 该消息所属会话的已存未读数，没有会话时为0
     */
    public static int queryUnReadCount(MessageBean bean) {
        // The other party's id is chosen by StringUtils.compareDiff from the account id and the
        // message's two ids.
        String userId = StringUtils.compareDiff(UserPreference.getUserId(), bean.getReceiveId(), bean.getSendId());
        MessageInboxBean inbox = findUser(userId);
        return inbox == null ? 0 : inbox.getUreadCount();
    }

    /**
     * 私信列表：当前账号下显示的会话，最新的在前
     */
    public static List<MessageInboxBean> getMsgInbox() {
        // Returns null if the query throws, an empty list if nothing matches.
        return queryList(WHERE_SHOWN, new String[]{UserPreference.getUserId()}, null);
    }

    /**
     * 当前账号下的全部会话（包括未显示的招呼会话），最新的在前
     */
    public static List<MessageInboxBean> getMsgInboxPage() {
        return queryList(ContactsColumns.CONVERSATION_FROM + " = ?", new String[]{UserPreference.getUserId()}, null);
    }

    /**
     * 最后消息早于time的会话
     */
    public static List<MessageInboxBean> query(long time) {
        // sendTime is declared LONG, which gives it numeric affinity, so the bound string is
        // compared as a number.
        return queryList(ContactsColumns.CONVERSATION_FROM + " = ? AND " + ContactsColumns.SENDTIME + " < ?",
                new String[]{UserPreference.getUserId(), String.valueOf(time)}, null);
    }

    public static MessageInboxBean findUser(String userId) {
        // The unique key already allows at most one row; the limit of 1 just stops the scan early.
        List<MessageInboxBean> list = queryList(WHERE_USER, new String[]{userId, UserPreference.getUserId()}, "1");
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static String findUserIconById(String userId) {
        MessageInboxBean bean = findUser(userId);
        return bean == null ? null : bean.getReceiveIcon();
    }

    /**
     * 按最后消息时间倒序，从第start个取到第end个（不含）会话的对方id
     */
    public static List<String> getUsers(int start, int end) {
        // The limit string joins the offset start and the count end - start, e.g. start 20 and end
        // 30 ask for 10 rows after skipping 20.
        List<MessageInboxBean> list = queryList(ContactsColumns.CONVERSATION_FROM + " = ?",
                new String[]{UserPreference.getUserId()}, start + COMMON_SEP + (end - start));
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (MessageInboxBean bean : list) {
                // USER_ID holds the other party's id, so this collects the peers, newest
                // conversation first.
                ids.add(bean.getUserId());
            }
        }
        return ids;
    }

    /**
     * Returns the rows changed, 0 when the conversation does not exist, or -1 on failure.
     */
    public static long updateUnreadCountZero(String userId, boolean isNotify) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.UNREAD_COUNT, 0);
        return update(values, WHERE_USER, new String[]{userId, UserPreference.getUserId()}, isNotify ? UPDATE_URI : null);
    }

    public static void updateUnreadCountZeroInbackground(final MessageInboxBean bean, final boolean isNotify) {
        // Runs on the long pool and gives no result; the bean's id is read when the task runs, not
        // when it is queued.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                updateUnreadCountZero(bean.getUserId(), isNotify);
            }
        });
    }

    /**
     * 当前账号下所有会话未读数清零
     */
    public static void updateUnreadCountZeroInbackground(final boolean isNotify) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put(ContactsColumns.UNREAD_COUNT, 0);
                // Clears every conversation of the account, shown or not, unlike the sum below,
                // which counts only shown ones.
                update(values, ContactsColumns.CONVERSATION_FROM + " = ?", new String[]{UserPreference.getUserId()}, isNotify ? UPDATE_URI : null);
            }
        });
    }

    /**
     * 显示在私信列表中的会话的未读数之和，在后台统计后回调到主线程
     */
    public static void statisticsUnreadCountInbackground(final Callback callback) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // Stays 0 if the query throws.
                int count = 0;
                Cursor cursor = null;
                try {
                    // SUM always yields exactly one row, even when no conversation matches.
                    cursor = getReadableDatabase(UIUtils.getContext()).rawQuery("SELECT SUM(" + ContactsColumns.UNREAD_COUNT + ") FROM "
                            + ContactsColumns.TABLE_NAME + " WHERE " + WHERE_SHOWN, new String[]{UserPreference.getUserId()});
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return count;
            }

            @Override
            protected void onPostExecute(Integer count) {
                callback.onResultCallback(count);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Only the preview text changes; sendTime and the unread count are left as they are.
     */
    public static long updateContent(String userId, String content, boolean isNotify) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.CONTENT, content);
        return update(values, WHERE_USER, new String[]{userId, UserPreference.getUserId()}, isNotify ? UPDATE_FIELD_URI : null);
    }

    /**
     * 1 在线，0 不在线。不发通知，调用方自己刷新。
     */
    public static long updateOnLineState(String userId, int online) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.ONLINE, online);
        // Passing a null URI to update means no observer is notified.
        return update(values, WHERE_USER, new String[]{userId, UserPreference.getUserId()}, null);
    }

    public static long updateLastReadedTime(MessageInboxBean inbox) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.LAST_READED_TIME, inbox.getLastReadedTime());
        // No notification is sent for this write either.
        return update(values, WHERE_USER, new String[]{inbox.getUserId(), UserPreference.getUserId()}, null);
    }

    public static long updateShow(String userId, boolean show, boolean isNotify) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.IS_SHOW, show ? 1 : 0);
        return update(values, WHERE_USER, new String[]{userId, UserPreference.getUserId()}, isNotify ? UPDATE_URI : null);
    }

    /**
     * alipaySign小于0时不改动已存的签约状态
     */
    public static long updateVipLevelAndAlipaySign(String userId, int vipLevel, int alipaySign, long expireTime, boolean isNotify) {
        ContentValues values = new ContentValues();
        values.put(ContactsColumns.VIP_LEVEL, vipLevel);
        values.put(ContactsColumns.EXPIRE_TIME, expireTime);
        // A negative alipaySign keeps the stored value, e.g. -1 updates only the VIP level and
        // expiry; vipLevel and expireTime are always written.
        if (alipaySign >= 0) {
            values.put(ContactsColumns.ALIPAY_SIGN, alipaySign);
        }
        return update(values, WHERE_USER, new String[]{userId, UserPreference.getUserId()}, isNotify ? UPDATE_FIELD_URI : null);
    }

    public static long delete(MessageInboxBean bean, boolean isNotify) {
        return delete(WHERE_USER, new String[]{bean.getUserId(), UserPreference.getUserId()}, isNotify);
    }

    /**
     * 删除最后消息早于time的会话
     */
    public static long deleteByTime(long time, boolean isNotify) {
        return delete(ContactsColumns.CONVERSATION_FROM + " = ? AND " + ContactsColumns.SENDTIME + " < ?",
                new String[]{UserPreference.getUserId(), String.valueOf(time)}, isNotify);
    }

    /**
     * Deletes also notify on UPDATE_URI, not on a separate delete URI.
     */
    private static long delete(String where, String[] whereArgs, boolean isNotify) {
        long cid = -1;
        try {
            cid = getWritableDatabase(UIUtils.getContext()).delete(ContactsColumns.TABLE_NAME, where, whereArgs);
            // A delete that matched no rows returns 0, which still counts as success and still
            // notifies.
            if (cid > -1 && isNotify) {
                UIUtils.getContentResolver().notifyChange(UPDATE_URI, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cid;
    }

    /**
     * notifyUri 为 null 时不发通知
     */
    private static long update(ContentValues values, String where, String[] whereArgs, Uri notifyUri) {
        long cid = -1;
        try {
            // A count of 0 also passes the check below, so observers are told even when no row
            // matched.
            cid = getWritableDatabase(UIUtils.getContext()).update(ContactsColumns.TABLE_NAME, values, where, whereArgs);
            if (cid > -1 && notifyUri != null) {
                UIUtils.getContentResolver().notifyChange(notifyUri, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cid;
    }

    private static List<MessageInboxBean> queryList(String where, String[] whereArgs, String limit) {
        // Stays null if opening the database or running the query throws; callers check for null.
        List<MessageInboxBean> list = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getReadableDatabase(UIUtils.getContext());
            // Ordering is fixed to sendTime newest first for every caller; limit may be null for
            // no limit.
            cursor = database.query(ContactsColumns.TABLE_NAME, null, where, whereArgs, null, null, ContactsColumns.SENDTIME + " DESC", limit);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursorToBean(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Reads every column by name, so the cursor must come from a query with a null projection on
     * this table.
     */
    private static MessageInboxBean cursorToBean(Cursor cursor) {
        MessageInboxBean bean = new MessageInboxBean();
        bean.setUserId(cursor.getString(cursor.getColumnIndex(ContactsColumns.USER_ID)));
        bean.setTypeId(cursor.getString(cursor.getColumnIndex(ContactsColumns.TYPE_ID)));
        bean.setFromUserId(cursor.getString(cursor.getColumnIndex(ContactsColumns.FROM_USER_ID)));
        bean.setReceiveId(cursor.getString(cursor.getColumnIndex(ContactsColumns.RECEIVE_ID)));
        bean.setNickName(cursor.getString(cursor.getColumnIndex(ContactsColumns.NICKNAME)));
        bean.setReceiveIcon(cursor.getString(cursor.getColumnIndex(ContactsColumns.RECEIVE_ICON)));
        bean.setUreadCount(cursor.getInt(cursor.getColumnIndex(ContactsColumns.UNREAD_COUNT)));
        bean.setContent(cursor.getString(cursor.getColumnIndex(ContactsColumns.CONTENT)));
        bean.setSendTime(cursor.getLong(cursor.getColumnIndex(ContactsColumns.SENDTIME)));
        bean.setIsShow(cursor.getInt(cursor.getColumnIndex(ContactsColumns.IS_SHOW)));
        bean.setConversationType(cursor.getInt(cursor.getColumnIndex(ContactsColumns.CONVERSATION_TYPE)));
        bean.setConversationFrom(cursor.getString(cursor.getColumnIndex(ContactsColumns.CONVERSATION_FROM)));
        bean.setLastReadedTime(cursor.getLong(cursor.getColumnIndex(ContactsColumns.LAST_READED_TIME)));
        bean.setExt(cursor.getString(cursor.getColumnIndex(ContactsColumns.EXT)));
        bean.setVipLevel(cursor.getInt(cursor.getColumnIndex(ContactsColumns.VIP_LEVEL)));
        bean.setExpireTime(cursor.getLong(cursor.getColumnIndex(ContactsColumns.EXPIRE_TIME)));
        bean.setAlipaySign(cursor.getInt(cursor.getColumnIndex(ContactsColumns.ALIPAY_SIGN)));
        bean.setOnLineStatus(cursor.getInt(cursor.getColumnIndex(ContactsColumns.ONLINE)));
        return bean;
    }
}
