package com.midenix.dongxin.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.util.ChatUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * msgstatus ->DB 0表示未读，1表示已读
 */
public class MessageDao extends AbstractDao {
    private static final String TAG = MessageDao.class.getSimpleName();
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, MessageDao.MessageColumns.TABLE_NAME + "/insert");
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, MessageDao.MessageColumns.TABLE_NAME + "/update");

    /**
     * Builds the per-conversation update URI the same way inserts build theirs, so one observer
     * key covers both. The peer is chosen from getFrom and getSendId against the current user id.
     */
    public static Uri getUpdateUri(MessageBean messageBean) {
        return Uri.withAppendedPath(UPDATE_URI, StringUtils.compareDiff(UserPreference.getUserId(), messageBean.getFrom(), messageBean.getSendId()));
    }

    /**
     * Column names shared by the table definition, the queries and the ContentValues keys.
     * Renaming a constant changes the physical column, so existing databases would need a
     * migration.
     */
    public abstract static class MessageColumns implements BaseColumns {
        public static final String TABLE_NAME = "message_new";
        public static final String COMMON_SEP = ",";
        public static final String MSGID = "msgId";
        public static final String TYPE_ID = "typeId";
        public static final String SENDID = "sendId";
        public static final String RECEIVEID = "receiveId";
        public static final String CONTENT = "content";
        public static final String SENDTIME = "sendTime";
        public static final String READ_TIME = "readTimeAt";
        public static final String NICKNAME = "nickname";
        public static final String REMARK = "remark";
        public static final String USER_ICON = "userIcon";
        /**
         * 存储消息的阅读状态的，0表示未读，1表示已读
         */
        public static final String MSGSTATUS = "msgstatus";

        /**
         * 存储消息是否是自己思念的
         */
        public static final String CREATED_SELF = "createdSelf";
        public static final String EXT = "ext";
        public static final String SEND_STATE = "send_state";
        public static final String IS_SHOW = "IS_SHOW";
        public static final String SEX = "sex";

        public static final String OTHER_READ_STATE = "other_read_state";

        /**
         * Column order in this statement does not matter to readers. cursorToMessageBean looks
         * every column up by name.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + MSGID + " CHAR ," + TYPE_ID + " CHAR ,"
                + SENDID + " CHAR(50)," + RECEIVEID + " CAHR(50)," + CONTENT + " CHAR," + SENDTIME + " LONG," + READ_TIME + " LONG," + NICKNAME + " CHAR," + REMARK + " CHAR," + USER_ICON + " CHAR,"
                + MSGSTATUS + " INTEGER," + CREATED_SELF + " INTEGER," + SEND_STATE + " INTEGER," + IS_SHOW + " INTEGER," + SEX + " INTEGER," + EXT + " CHAR," + OTHER_READ_STATE + " INTEGER" + ")";

        /**
         * This statement is used to add the remark column to tables created without it. ALTER
         * TABLE ADD fails if the column already exists, so it must only run on schemas that lack
         * it.
         */
        public static final String SQL_ADD_REMARK = "ALTER TABLE " + TABLE_NAME + " ADD  " + REMARK + " CHAR";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Message types whose config marks them hidden are stored with IS_SHOW 0. No change
     * notification is sent and no inbox entry is written for them. All other types notify and
     * update the inbox.
     */
    public static long insertMsg(MessageBean bean) {
        ConfigMessage_MessageType msgType = ConfigMessageUtil.MessageType(bean.getTypeId());
        // getIsMsgHide may be null. Only an explicit 1 hides the message.
        if (msgType.getIsMsgHide() != null && msgType.getIsMsgHide() == 1){
            bean.setIsShow(0);
            return insertMsg(bean,false, false);
        }else {
            return insertMsg(bean,true, true);
        }

    }

    /**
     * The overload is synchronized on the class, so two inserts never interleave their row insert,
     * unread-count read and inbox write. The count read from ContactsDao and the +1 below would
     * race without this lock.
     */
    public static synchronized long insertMsg(MessageBean bean,boolean isNotify, boolean addMsgIntoBox) {
        LogUtil.e("=================插入信", bean.getTypeId());
        Context context = UIUtils.getContext();
        long cid = -1;
        SQLiteDatabase database = getWritableDatabase(context);
        try {
            if (database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(MessageDao.MessageColumns.MSGID, bean.getMsgId());
                values.put(MessageDao.MessageColumns.TYPE_ID, bean.getTypeId());
                values.put(MessageDao.MessageColumns.SENDID, bean.getSendId());
                values.put(MessageDao.MessageColumns.RECEIVEID, bean.getReceiveId());
                values.put(MessageDao.MessageColumns.CONTENT, bean.getContent());
                values.put(MessageDao.MessageColumns.SENDTIME, bean.getSendTime());
                values.put(MessageDao.MessageColumns.USER_ICON, bean.getAvatar());
                values.put(MessageDao.MessageColumns.NICKNAME, bean.getNickName());
                values.put(MessageDao.MessageColumns.SEND_STATE, bean.getSendState());
                values.put(MessageDao.MessageColumns.IS_SHOW, bean.getIsShow());
                values.put(MessageDao.MessageColumns.SEX, bean.getSex());

                int isCreateMyself = bean.isCreateByMyself() ? 1 : 0;
                values.put(MessageDao.MessageColumns.CREATED_SELF, isCreateMyself);
                values.put(MessageColumns.EXT, bean.getExt());
                values.put(MessageColumns.OTHER_READ_STATE, bean.getOtherReadState());
                // 如果是自己创建的消息，且本地的msgstatus是0，就当做已读
                if (bean.isCreateByMyself() && bean.getMsgStatus() == 0) {
                    values.put(MessageColumns.MSGSTATUS, 1);
                } else {
                    values.put(MessageDao.MessageColumns.MSGSTATUS, bean.getMsgStatus());
                }
                LogUtil.i(TAG, "msg ext == " + bean.getExt());
                cid = database.insert(MessageColumns.TABLE_NAME, null, values);
                // The conversation key comes from compareDiff over the current user, the receiver
                // and the sender. Observers registered on INSERT_URI plus that key only hear about
                // inserts into their own conversation.
                Uri insertUri = Uri.withAppendedPath(INSERT_URI, StringUtils.compareDiff(UserPreference.getUserId(), bean.getReceiveId(), bean.getSendId()));
                if (cid > -1) {
                    if (isNotify) {
                        context.getContentResolver().notifyChange(insertUri, null);
                    }
                    if (addMsgIntoBox) {
                        if (bean != null ) {
                            /**
                             * 对聊天列表未读消息数进行累计
                             */
                            MessageInboxBean inboxBean = new MessageInboxBean();
                            inboxBean.setUserId(StringUtils.compareDiff(UserPreference.getUserId(), bean.getReceiveId(), bean.getSendId()));
                            inboxBean.setTypeId(bean.getTypeId());
                            inboxBean.setFromUserId(bean.getSendId());
                            inboxBean.setReceiveId(bean.getReceiveId());
                            inboxBean.setNickName(bean.getNickName());
                            inboxBean.setReceiveIcon(bean.getAvatar());
                            // Messages with a positive delayTime in their ext object put an empty
                            // preview into the inbox. Otherwise the box text is used, or the raw
                            // content when the box text is empty.
                            boolean isDelaidMessage = bean.getExtObject() != null && bean.getExtObject().delayTime > 0;
                            inboxBean.setContent(isDelaidMessage ? "" : (!StringUtils.isEmpty(bean.getBoxText()) ? bean.getBoxText() : bean.getContent()));
                            // The stored unread count for this conversation is read before it is
                            // rewritten. This keeps the inbox count cumulative instead of
                            // resetting to one on each message.
                            int unReadCount = ContactsDao.queryUnReadCount(bean);
                            ConfigMessage_MessageType msgType = ConfigMessageUtil.MessageType(bean.getTypeId());
                            if (!"500".equals(msgType.getViewStyle())) {
                                "501".equals(msgType.getViewStyle());
                            }
                            // Messages created by this user never raise the unread count. Only
                            // messages from the other side add one.
                            if (!bean.isCreateByMyself()) {
                                unReadCount = unReadCount + 1;
                            }
                            inboxBean.setUreadCount(unReadCount);
                            inboxBean.setSendTime(bean.getSendTime());
                            inboxBean.setConversationType(0);
                            inboxBean.setConversationFrom(UserPreference.getUserId());
                            inboxBean.setIsShow(bean.getIsShow());
                            ContactsDao.insert(inboxBean, isNotify);
                        }
                    }
                }
                // The avatar refresh runs whether or not the insert succeeded, and it is silent
                // (isNotify false). It rewrites the icon on every stored row from this sender, not
                // just the new one.
                updateUsericon(bean, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "insertMs insert:: " + cid);
        return cid;
    }

    /**
     * The database handle is taken on the calling thread, but the update runs on the short pool.
     * Rows are matched by msgId, so a message still carrying no server id matches nothing.
     */
    public static void updateExt(final MessageBean bean, final boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return updateExtInBackground();
            }

            private Boolean updateExtInBackground() {
                try {
                    if (database.isOpen()) {
                        long cid = -1;
                        // Appending an empty string turns a null msgId into the text "null". That
                        // is then compared literally.
                        String[] whereArgs = new String[]{bean.getMsgId() + ""};
                        ContentValues values = new ContentValues();
                        values.put(MessageDao.MessageColumns.EXT, bean.getExt());
                        cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.MSGID + " = ?", whereArgs);
                        Uri insertUri = Uri.withAppendedPath(INSERT_URI, StringUtils.compareDiff(UserPreference.getUserId(), bean.getReceiveId(), bean.getSendId()));
                        LogUtil.e("Thread-msg-dao", insertUri.toString());
                        // The per-conversation INSERT_URI is notified only when at least one row
                        // changed. The general UPDATE_URI in onPostExecute fires on the main
                        // thread whenever isNotify is set, even if nothing changed.
                        if (cid > 0 && isNotify) {
                            context.getContentResolver().notifyChange(insertUri, null);
                        }
                        return cid > 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (isNotify) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                super.onPostExecute(result);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Does nothing when the bean has no avatar. An empty icon therefore never overwrites a stored
     * one.
     */
    public static void updateUsericon(MessageBean bean, boolean isNotify) {
        if (!StringUtils.isEmpty(bean.getAvatar())) {
            final Context context = UIUtils.getContext();
            final SQLiteDatabase database = getWritableDatabase(context);
            try {
                if (database.isOpen()) {
                    long cid = -1;
                    // Matches by sender id, so every message that user ever sent gets the new
                    // icon. Messages this user sent to them are left as they are.
                    String[] whereArgs = new String[]{bean.getSendId()};
                    ContentValues values = new ContentValues();
                    values.put(MessageDao.MessageColumns.USER_ICON, bean.getAvatar());
                    cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + " = ?", whereArgs);
                    // update returns the number of rows changed, never a negative value. This
                    // notifies even when zero rows matched.
                    if (isNotify && cid > -1) {
                        context.getContentResolver().notifyChange(UPDATE_URI, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first row with this msgId, or null when none is found or the query fails.
     * Duplicate msgIds are not rejected on insert, so the row picked among duplicates is
     * unspecified.
     */
    public static MessageBean findByMsgId(String msgId) {
        MessageBean msg = null;
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getReadableDatabase(context);
        try {
            if (database.isOpen()) {
                String sql = "select * from " + MessageColumns.TABLE_NAME + " where "
                        + MessageColumns.MSGID + "=?";
                String[] selectionArgs = {msgId};

                Cursor cursor = database.rawQuery(sql, selectionArgs);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        msg = cursorToMessageBean(cursor);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return msg;
    }

    /**
     * Returns the number of rows deleted, or -1 when the database is closed or the delete throws.
     */
    public static long deleteByMsgId(String msgId, boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                cid = database.delete(MessageColumns.TABLE_NAME, MessageDao.MessageColumns.MSGID + "=?", new String[]{msgId});
                if (cid > -1 && isNotify) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "delete delete:: " + cid);
        return cid;
    }

    /**
     * 删除指定用户发送的指定类型消息
     *
     * @param sendId
     * @param typeId
     * @return
     */
    public static long delete(String sendId, String typeId) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                // The argument order is typeId then sendId, matching the placeholder order in the
                // where clause. This is the reverse of the method parameters.
                cid = database.delete(MessageColumns.TABLE_NAME, MessageDao.MessageColumns.TYPE_ID + "=? AND " + MessageColumns.SENDID + "=?", new String[]{typeId, sendId});
                if (cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "delete delete:: " + cid);
        return cid;
    }

    /**
     * 删除发送时间早于当前时间10秒的消息
     *
     * @return
     */
    public static long deleteThreeDaysAgo() {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                cid = database.delete(MessageColumns.TABLE_NAME, MessageDao.MessageColumns.SENDTIME + "< " + (System.currentTimeMillis() - 10000), null);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "delete delete:: " + cid);
        return cid;
    }

    /**
     * clientMsgId is the local autoincrement _id, not the server msgId.
     */
    public static long deleteByClientId(String clientMsgId) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                cid = database.delete(MessageColumns.TABLE_NAME, MessageColumns._ID + "=?", new String[]{clientMsgId});
                if (cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "delete delete:: " + cid);
        return cid;
    }


    /**
     * 删除与该用户之间的全部消息
     *
     * @param otherId
     * @param isNotify
     * @return
     */
    public static long deleteByUserId(String otherId, boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                // Removes both directions of the conversation between otherId and the current
                // user. Messages either side exchanged with third parties are untouched.
                cid = database.delete(MessageColumns.TABLE_NAME, "("
                        + MessageColumns.SENDID + "=? AND " + MessageColumns.RECEIVEID + "=?"
                        + ") OR ("
                        + MessageColumns.SENDID + "=? AND " + MessageColumns.RECEIVEID + "=?"
                        + ")", new String[]{otherId, UserPreference.getUserId(), UserPreference.getUserId(), otherId});

                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "deleteByUserId :: " + cid);
        return cid;
    }

    /**
     * 记录该用户所发消息的阅读时间为当前时间
     *
     * @param userId
     * @return
     */
    public static long updateReadTime(String userId, boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{userId};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.READ_TIME, System.currentTimeMillis());
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + "=?", selectionArgs);
                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "updateReadTime  update :: " + cid);
        return cid;
    }

    /**
     * Marks a single row read by its local _id.
     */
    public static long updateReadState(int clientId, boolean isNotify) {

        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{String.valueOf(clientId)};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns._ID + "=?", selectionArgs);
                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "clientId " + clientId + " update :: " + cid);
        return cid;
    }

    public static long updateReadState(String sendUserId, boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{sendUserId, "1"};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);
                // The `<> 1` filter means rows that are already read are not rewritten. The
                // returned count is the number that newly became read.
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + "=? AND " + MessageColumns.MSGSTATUS + " <> ?", selectionArgs);
                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "updateReadState sendUserId " + sendUserId + "" + " update :: " + cid);
        return cid;
    }


    /**
     * Marks every unread row in the table as read, regardless of conversation.
     */
    public static long updateReadState(boolean isNotify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{"1"};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.MSGSTATUS + " <> ?", selectionArgs);
                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "updateReadState  update :: " + cid);
        return cid;
    }

    /**
     * 更新双方消息的显示状态，0隐藏1显示
     *
     * @param sendId
     * @param userId
     * @param show
     * @param isNotify
     * @return
     */
    public static long updateShow(String sendId, String userId, boolean show, boolean isNotify) {

        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{userId, sendId, sendId, userId};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.IS_SHOW, show ? 1 : 0);
                // SQL AND binds tighter than OR, so the clause means (receive=userId AND
                // send=sendId) OR (receive=sendId AND send=userId). The argument array follows
                // that order.
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ?" + " or " + MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ?", selectionArgs);
                if (isNotify && cid > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cid;
    }

    /**
     * 更新发送状态
     *
     * @param clientId
     * @param msgId
     * @param isNotify
     * @return
     */
    public static long updateSendState(int clientId, String msgId, boolean isNotify) {

        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getWritableDatabase(context);
        long cid = -1;
        try {
            if (database.isOpen()) {
                String[] selectionArgs = new String[]{String.valueOf(clientId)};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGID, msgId);
                values.put(MessageColumns.SEND_STATE, 2);
                cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns._ID + "=?", selectionArgs);
                if (cid > -1 && isNotify) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.dalmerel.common.utils.LogUtil.i(TAG, "clientId " + clientId + " update :: " + cid);
        return cid;
    }

    /**
     * Marks as read-by-peer every message sent by sendID to userID. The work runs on the message
     * pool and always notifies UPDATE_URI once the database is open.
     */
    public static void updateOtherReadMeState(final String userID, final String sendID) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return updateOtherReadStateInBackground();
            }

            private Void updateOtherReadStateInBackground() {
                final Context context = UIUtils.getContext();
                final SQLiteDatabase database = getWritableDatabase(context);
                try {
                    if (database.isOpen()) {
                        long cid = -1;
                        String[] selectionArgs = new String[]{userID, sendID};
                        ContentValues values = new ContentValues();
                        values.put(MessageColumns.OTHER_READ_STATE, 1);
                        cid = database.update(MessageColumns.TABLE_NAME, values, MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ?  ", selectionArgs);
                        if (cid > -1) {
                            context.getContentResolver().notifyChange(UPDATE_URI, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getMsgPoll().getPool());
    }

    // 按本地消息id将对方阅读状态标记为已读
    public static void updateMeReadOtherStateByClientId(final String clientId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return updateOtherReadStateInBackground();
            }

            private Void updateOtherReadStateInBackground() {
                final Context context = UIUtils.getContext();
                final SQLiteDatabase database = getWritableDatabase(context);
                try {
                    if (database.isOpen()) {
                        String[] selectionArgs = new String[]{clientId + ""};
                        ContentValues values = new ContentValues();
                        values.put(MessageColumns.OTHER_READ_STATE, 1);
                        database.update(MessageColumns.TABLE_NAME, values,  MessageColumns._ID + "=?", selectionArgs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(ThreadManager.getMsgPoll().getPool());
    }

    /**
     * 分类显示列表常用私聊消息列表
     */
    public static List<MessageBean> getMsgByPage(String otherId, int num, int idx) {

        LogUtil.e("Thread-msg=get", Thread.currentThread() + "");
        List<MessageBean> list = null;
        if (StringUtil.isEmpty(otherId)) {
            return null;
        }
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getReadableDatabase(context);
        if (database.isOpen()) {

            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            // The parentheses are needed so that the IS_SHOW filter applies to both directions of
            // the conversation. Only rows with IS_SHOW of 1 or more are returned, so hidden (0)
            // and greeting-folder (2) rows are excluded.
            String WHERE_HAVE_NOT_READ = "(" + MessageColumns.RECEIVEID + " = ? and "
                    + MessageColumns.SENDID + " = ? or " + MessageColumns.RECEIVEID + " = ? and "
                    + MessageColumns.SENDID + " = ? " + ") and IS_SHOW>=1";
            LogUtil.i(TAG, WHERE_HAVE_NOT_READ);

            String whereClause = WHERE_HAVE_NOT_READ;
            final String[] whereArgs = {receiveId, otherId,otherId,receiveId};

            LogUtil.i(TAG, receiveId + otherId + otherId + receiveId );

            String orderBy = MessageColumns.SENDTIME + " ASC";
            Cursor cursor = null;
            try {
                cursor = database.query(MessageColumns.TABLE_NAME, null, whereClause, whereArgs, null, null, orderBy);
                if (cursor != null) {
                    list = new ArrayList<MessageBean>();
                    while (cursor.moveToNext()) {
                        MessageBean bean = cursorToMessageBean(cursor);
                        // Each bean gets its type config attached here, so callers can render it
                        // without another lookup.
                        bean.setMessageType(ConfigMessageUtil.MessageType(bean.getTypeId()));
                        list.add(bean);
                    }
                }
            } finally {
                if(cursor != null){
                    cursor.close();
                }
            }
        } else {
            LogUtil.e(TAG, "the resolver or otherId is null");
        }
        return list;
    }


    /**
     * 获取该用户发给自己的消息列表
     */
    public static List<MessageBean> getMsgInFrom(String otherId) {

        List<MessageBean> list = null;
        if (StringUtil.isEmpty(otherId)) {
            return null;
        }
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getReadableDatabase(context);
        if (database.isOpen()) {

            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            String WHERE_HAVE_NOT_READ = MessageColumns.RECEIVEID + " = ? and "
                    + MessageColumns.SENDID + " = ? ";
            LogUtil.i(TAG, WHERE_HAVE_NOT_READ);

            final String[] whereArgs = {receiveId, otherId};

            String orderBy = MessageColumns.SENDTIME + " ASC";
            Cursor cursor = null;
            try {
                cursor = database.query(MessageColumns.TABLE_NAME, null, WHERE_HAVE_NOT_READ, whereArgs, null, null, orderBy);
                if (cursor != null) {
                    list = new ArrayList<MessageBean>();
                    while (cursor.moveToNext()) {
                        MessageBean bean = cursorToMessageBean(cursor);
                        bean.setMessageType(ConfigMessageUtil.MessageType(bean.getTypeId()));
                        list.add(bean);
                    }
                }
            } finally {
                if(cursor != null){
                    cursor.close();
                }
            }
        } else {
            LogUtil.e(TAG, "the resolver or otherId is null");
        }
        return list;
    }

    /**
     * Returns messages from otherId to the current user sent strictly after time, oldest first.
     * The resolver argument is not used.
     */
    public static ArrayList<MessageBean> getMsgInFromAfter(ContentResolver resolver, String otherId, long time) {
        ArrayList<MessageBean> list = null;
        if (StringUtil.isEmpty(otherId)) {
            return null;
        }
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getReadableDatabase(context);
        if (database.isOpen()) {

            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            String whereClause = MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ? and " + MessageColumns.SENDTIME + " > ?";
            LogUtil.i(TAG, whereClause);
            LogUtil.i(TAG, receiveId + otherId);
            final String[] selectionArgs = {receiveId, otherId,String.valueOf(time)};

            Cursor cursor = null;
            try {
                cursor = database.query(MessageColumns.TABLE_NAME, null, whereClause, selectionArgs, null, null, MessageColumns.SENDTIME + " ASC");
                if (cursor != null) {
                    LogUtil.i(TAG, "the one page msglist size is ::" + cursor.getCount());
                    list = new ArrayList<MessageBean>();
                    while (cursor.moveToNext()) {
                        list.add(cursorToMessageBean(cursor));
                    }
                }
            } finally {
                if(cursor != null){
                    cursor.close();
                }
            }

        } else {
            LogUtil.e(TAG, "the resolver or otherId is null");
        }
        return list;
    }

    public static List<String> getHongbaoUsers() {
        List<String> users = null;
        final Context context = UIUtils.getContext();
        final SQLiteDatabase database = getReadableDatabase(context);
        if (database.isOpen()) {
            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            // DISTINCT with ORDER BY readTimeAt keeps at most 200 senders, other than the current
            // user, ordered by how recently their messages were marked read.
            String sql = "SELECT DISTINCT " + MessageColumns.SENDID + " FROM " + MessageColumns.TABLE_NAME
                    + " WHERE " + MessageColumns.SENDID + " <> ? ORDER BY " + MessageColumns.READ_TIME + " DESC LIMIT 0,200";
            String[] selectionArgs = {receiveId};
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                if (cursor != null) {
                    LogUtil.i(TAG, "getHongbaoUsers count:" + cursor.getCount());
                    users = new ArrayList<>();
                    String fromId;
                    while (cursor.moveToNext()) {
                        fromId = cursor.getString(cursor.getColumnIndex(MessageColumns.SENDID));
                        if (!StringUtil.isEmpty(fromId)) {
                            users.add(fromId);
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            LogUtil.e(TAG, "getHongbaoUsers  database is closed ");
        }
        return users;
    }

    /**
     * Senders whose gift-folder message lacks a name or avatar are filled in from the contacts
     * table. Gift messages are then moved ahead of the other gift-folder types.
     */
    public static List<MessageBean> getGiftFolderUsers() {

        List<MessageBean> messageBeanList = getGiftFolderUsersDESCByTime();
        if (CollectionUtils.hasData(messageBeanList)) {
            for (MessageBean messageBean : messageBeanList) {
                if (StringUtils.isEmpty(messageBean.getNickName()) || StringUtils.isEmpty(messageBean.getAvatar())) {
                    MessageInboxBean messageInboxBean = ContactsDao.findUser(messageBean.getSendId());
                    if (messageInboxBean != null) {
                        messageBean.setNickName(messageInboxBean.getNickName());
                        messageBean.setAvatar(messageInboxBean.getReceiveIcon());
                    }
                }
            }
            // Collections.sort is stable, and this comparator returns 0 within each group. The
            // newest-first order from the query is therefore kept inside the gift and non-gift
            // groups.
            Collections.sort(messageBeanList, new Comparator<MessageBean>() {
                @Override
                public int compare(MessageBean o1, MessageBean o2) {
                    if (ChatUtils.isGift(o1) && !ChatUtils.isGift(o2)) {
                        return -1;
                    } else if (!ChatUtils.isGift(o1) && ChatUtils.isGift(o2)) {
                        return 1;
                    }
                    return 0;
                }
            });
        } else {
            // An empty result is reported as null, not as an empty list.
            messageBeanList = null;
        }
        return messageBeanList;
    }

    /**
     * One row per sender other than the current user, limited to the configured gift-folder type
     * ids. Those ids are spliced into IN(...), so they must already be valid SQL literals.
     */
    public static List<MessageBean> getGiftFolderUsersDESCByTime() {
        List<MessageBean> users = null;
        SQLiteDatabase database = null;
        try {
            database = getReadableDatabase(UIUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (database.isOpen()) {
            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            String giftFolderTypeIds = ChatUtils.giftFolderTypeIds();
            com.dalmerel.common.utils.LogUtil.i(TAG, "getGiftFolderUsers: 礼物id列表:" + giftFolderTypeIds);
            String sql = "SELECT * FROM " + MessageColumns.TABLE_NAME
                    + " WHERE " + MessageColumns.SENDID + " <> ?"
                    + " AND " + "typeId IN (" + giftFolderTypeIds + ")"
                    + "  GROUP BY " + MessageColumns.SENDID + " ORDER BY " + MessageColumns.SENDTIME + " DESC";
            String[] selectionArgs = {receiveId};
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                if (cursor != null) {
                    LogUtil.i(TAG, "getGiftFolderUsers count:" + cursor.getCount());
                    users = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        MessageBean bean = cursorToMessageBean(cursor);
                        bean.setMessageType(ConfigMessageUtil.MessageType(bean.getTypeId()));
                        users.add(bean);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            LogUtil.e(TAG, "getGiftFolderUsers  database is closed ");
        }
        return users;
    }

    /**
     * Returns the newest gift-type message from sendId to the current user, or null. LIMIT 0,1
     * keeps only the first row after the DESC sort.
     */
    public static MessageBean getGiftBySendId(String sendId) {
        MessageBean msg = null;
        SQLiteDatabase database = null;
        database = getReadableDatabase(UIUtils.getContext());
        if (database.isOpen()) {
            String receiveId = UserPreference.getUserId();
            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }
            String whereStr = ChatUtils.giftTypeIds();
            com.dalmerel.common.utils.LogUtil.i(TAG, "getGiftBySendId: 礼物图片信id列表:" + whereStr);
            String sql = "SELECT * FROM " + MessageColumns.TABLE_NAME
                    + " WHERE " + MessageColumns.SENDID + " = ? AND " + MessageColumns.RECEIVEID + " =? AND typeId IN ("
                    + whereStr + ")" + " ORDER BY " + MessageColumns.SENDTIME + " DESC " + "LIMIT 0,1";
            String[] selectionArgs = {sendId, receiveId};
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                if (cursor != null) {
                    LogUtil.i(TAG, "getGiftBySendId count:" + cursor.getCount());
                    if (cursor.moveToNext()) {
                        msg = cursorToMessageBean(cursor);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msg;
    }

    public static List<MessageBean> getZhaohuUsers() {
        List<MessageBean> zhaoHuBeanList = null;
        SQLiteDatabase database = null;
        final Context context = UIUtils.getContext();
        database = getReadableDatabase(context);
        if (database.isOpen()) {
            String receiveId = UserPreference.getUserId();

            if (StringUtil.isEmpty(receiveId)) {
                return null;
            }

            final String whereStr = ChatUtils.zhaohuTypeIds();
            com.dalmerel.common.utils.LogUtil.i(TAG, "getZhaohuUsers: 招呼id列表:" + whereStr);
            // IS_SHOW 2 or 0 selects greeting rows that are kept out of the main chat view, which
            // requires at least 1. Greeting type ids are spliced into IN(...) as literals.
            String sql = "SELECT * FROM " + MessageColumns.TABLE_NAME
                    + " WHERE " + MessageColumns.SENDID + " <> ? AND (" + MessageColumns.IS_SHOW + " = ? OR "
                    + MessageColumns.IS_SHOW + " = ? )"
                    + "AND " + "typeId IN (" + whereStr + ")"
                    + " ORDER BY " + MessageColumns.SENDTIME + " DESC ";

            String[] selectionArgs = {receiveId, 2 + "", 0 + ""};

            Cursor cursor = null;
            try {
                cursor = database.rawQuery(sql, selectionArgs);
                if (cursor != null) {
                    zhaoHuBeanList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        MessageBean bean = cursorToMessageBean(cursor);
                        boolean isContained = false;
                        // The rows arrive newest first. Keeping only the first row seen per sender
                        // leaves each sender's latest greeting. The scan is quadratic in the
                        // number of senders.
                        for (MessageBean msBean : zhaoHuBeanList) {
                            if (msBean.getSendId().equals(bean.getSendId())) {
                                isContained = true;
                            }
                        }
                        if (!isContained) {
                            zhaoHuBeanList.add(bean);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            LogUtil.e(TAG, "getZhaohuUsers  database is closed ");
        }
        return zhaoHuBeanList;
    }

    /**
     * Runs on the long pool. A readable database handle is used for the UPDATE. The notification
     * is posted back to the main thread.
     */
    public static void updateZhaohuReaded(final boolean isNotify) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getReadableDatabase(UIUtils.getContext());
                if (database.isOpen()) {
                    String receiveId = UserPreference.getUserId();
                    if (StringUtil.isEmpty(receiveId)) {
                        return;
                    }
                    String whereStr = ChatUtils.zhaohuTypeIds();
                    // Greetings from anyone but the current user become read in one statement,
                    // without iterating rows.
                    String sql = "UPDATE " + MessageColumns.TABLE_NAME + " SET " + MessageColumns.MSGSTATUS + " = 1"
                            + " WHERE " + MessageColumns.SENDID + " <> ? AND " + MessageColumns.MSGSTATUS + " <> ? AND typeId IN (" + whereStr + ")";
                    String[] selectionArgs = {receiveId, "1"};
                    try {
                        database.execSQL(sql, selectionArgs);
                        if (isNotify) {
                            /**
                             * 在主线程发出更新通知
                             */
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.getContentResolver().notifyChange(UPDATE_URI, null);
                                }
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    LogUtil.e(TAG, "updateZhaohuReaded  database is closed ");
                }
            }
        });
    }

    /**
     * 有别人发来的消息且没有红包消息时返回true
     */
    public static boolean intimacyState() {
        boolean enabled = false;
        final Context context = UIUtils.getContext();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Cursor hbCursor = null;
        try {
            database = getReadableDatabase(context);
            if (database.isOpen()) {
                String receiveId = UserPreference.getUserId();
                String sql = "select * from " + MessageColumns.TABLE_NAME + " where "
                        + MessageColumns.SENDID + " <> ? " + " limit 0,1";
                String[] selectionArgs = {receiveId};
                cursor = database.rawQuery(sql, selectionArgs);
                boolean hasMessage = cursor != null && cursor.moveToNext();

                String whereStr = ChatUtils.hongBaoTypeIds();
                sql = "select * from " + MessageColumns.TABLE_NAME + " where "
                        + MessageColumns.SENDID + " <> ? AND typeId IN ("
                        + whereStr + ")" + " limit 0,1";
                hbCursor = database.rawQuery(sql, selectionArgs);
                // A null or empty red-packet cursor lets the result follow hasMessage. Any
                // red-packet row keeps it false.
                if (hbCursor == null || !hbCursor.moveToNext()) {
                    enabled = hasMessage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (hbCursor != null) {
                hbCursor.close();
            }
        }
        return enabled;
    }


    /**
     * If any column is missing, the exception is swallowed and a partly filled bean is returned
     * instead of null. Both pic and avatar are read from the userIcon column.
     */
    private static MessageBean cursorToMessageBean(Cursor cursor) {
        MessageBean bean = null;
        try {
            bean = new MessageBean();
            bean.setMsgId(cursor.getString(cursor.getColumnIndex(MessageColumns.MSGID)));
            bean.setTypeId(cursor.getString(cursor.getColumnIndex(MessageColumns.TYPE_ID)));
            bean.setSendId(cursor.getString(cursor.getColumnIndex(MessageColumns.SENDID)));
            bean.setReceiveId(cursor.getString(cursor.getColumnIndex(MessageColumns.RECEIVEID)));
            bean.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.CONTENT)));
            bean.setSendTime(cursor.getLong(cursor.getColumnIndex(MessageColumns.SENDTIME)));
            bean.setMsgStatus(cursor.getInt(cursor.getColumnIndex(MessageColumns.MSGSTATUS)));
            bean.setSendState(cursor.getInt(cursor.getColumnIndex(MessageColumns.SEND_STATE)));
            bean.setPic(cursor.getString(cursor.getColumnIndex(MessageColumns.USER_ICON)));
            bean.setAvatar(cursor.getString(cursor.getColumnIndex(MessageColumns.USER_ICON)));
            // Any stored value other than 1, including NULL read as 0, means the message was not
            // created by this user.
            bean.setIsCreateByMyself(cursor.getInt(cursor.getColumnIndex(MessageColumns.CREATED_SELF)) == 1 ? true : false);
            bean.setExt(cursor.getString(cursor.getColumnIndex(MessageColumns.EXT)));
            bean.setClientMsgId(cursor.getInt(cursor.getColumnIndex(MessageColumns._ID)));
            bean.setSex(cursor.getInt(cursor.getColumnIndex(MessageColumns.SEX)));
            bean.setIsShow(cursor.getInt(cursor.getColumnIndex(MessageColumns.IS_SHOW)));
            bean.setNickName(cursor.getString(cursor.getColumnIndex(MessageColumns.NICKNAME)));
            bean.setOtherReadState(cursor.getInt(cursor.getColumnIndex(MessageColumns.OTHER_READ_STATE)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
