/*
 * Stores one row of yes/no invitation flags for each pair of the logged-in user and a target user,
 * using the database helpers from AbstractDao. insertInvitePerfectInfo writes every flag of a bean
 * as 1 or 0. updataType raises a single flag to 1 on the rows that already exist for the pair.
 * findInvitePerfectInfo reads a row back into a bean. getInviteBean turns an integer type code
 * into a bean with one flag set, which is the shape updataType acts on. After a write, the code
 * notifies a content URI so that observers of that URI can reload.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.model.bean.InvitePerfectInfoBean;
import com.midenix.dongxin.util.ToolsUtil;

public class InvitePerfectInfoDao extends AbstractDao{

    /**
     * The tag comes from MessageDao's simple name, so log lines from this class appear under that
     * tag.
     */
    private static final String LOG_TAG = MessageDao.class.getSimpleName();

    /**
     * The schema puts no uniqueness constraint on userId and toUserId, so repeated inserts for the
     * same pair add more rows rather than replacing the old one.
     */
    public class InvitePerfectInfoColumns implements BaseColumns {

        public static final String COMMON_SEP = ",";

        /**
         * Each flag column is an INTEGER holding 1 or 0. The autoincrement _ID is never used by
         * the lookups in this class, which always filter on userId and toUserId.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
                "inviteperfectinfo_new" + " (" +
                _ID +  " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMON_SEP +
                "userId" + " CAHR(50)" + COMMON_SEP +
                "toUserId" + " CHAR(50)" + COMMON_SEP +
                "album" + " INTEGER" + COMMON_SEP +
                "forSex" + " INTEGER" + COMMON_SEP +
                "parts" + " INTEGER" + COMMON_SEP +
                "require" + " INTEGER" + COMMON_SEP +
                "wear" + " INTEGER" + COMMON_SEP +
                "charactar" + " INTEGER" + COMMON_SEP +
                "like_wear" + " INTEGER" + COMMON_SEP +
                "like_charactar" + " INTEGER" + COMMON_SEP +
                "like_for_sex" + " INTEGER" + COMMON_SEP +
                "like_parts" + " INTEGER" + COMMON_SEP +
                "figure" + " INTEGER" + COMMON_SEP +
                "like_figure" + " INTEGER" + COMMON_SEP +
                "dynamic" + " INTEGER" + COMMON_SEP +
                "interest_sayhi" + " INTEGER" + COMMON_SEP +
                "interest_add" + " INTEGER" +
                ")";

        /**
         * Removes the table with all its rows; the IF EXISTS clause keeps it from failing when the
         * table was never created.
         */
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + "inviteperfectinfo_new";

    }

    /**
     * The authority is read from ToolsUtil when the class loads. The two URIs below serve only as
     * notifyChange targets, built from the table name with "/insert" or "/update" appended.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities();
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri INSERT_URI = Uri.withAppendedPath(
            AUTHORITY_URI, "inviteperfectinfo_new" + "/insert");

    public static final Uri UPDATE_URI = Uri.withAppendedPath(
            AUTHORITY_URI, "inviteperfectinfo_new" + "/update");


    /**
     * Returns the new row id from SQLiteDatabase.insert. It returns -1 when toUserId is null or
     * empty, when the database is not open, when the insert fails, or when anything throws. A null
     * bean throws inside the try, so that case also ends in -1.
     */
    public static long insertInvitePerfectInfo(String toUserId, InvitePerfectInfoBean bean) {
        long result = -1;
        if (!StringUtils.isEmpty(toUserId)) {
            Context context = UIUtils.getContext();
            SQLiteDatabase db = getWritableDatabase(context);
            try {
                if (db.isOpen()) {
                    ContentValues values = new ContentValues();
                    // The owner is the logged-in user taken from UserPreference, not a parameter,
                    // so rows are scoped to whichever account is current at call time.
                    values.put("userId", UserPreference.getUserId());
                    values.put("toUserId", toUserId);
                    // Booleans are stored as 1 or 0 to fit the INTEGER columns, and
                    // findInvitePerfectInfo turns them back into booleans by comparing with 1.
                    values.put("album", bean.isAlbum() ? 1 : 0);
                    values.put("forSex", bean.isForSex() ? 1 : 0);
                    values.put("parts", bean.isParts() ? 1 : 0);
                    values.put("require", bean.isRequire() ? 1 : 0);
                    values.put("wear", bean.isWear() ? 1 : 0);
                    values.put("charactar", bean.isCharactar() ? 1 : 0);
                    values.put("like_charactar", bean.isLikeCharactar() ? 1 : 0);
                    values.put("like_for_sex", bean.isLikeForSex() ? 1 : 0);
                    values.put("like_parts", bean.isLikeParts() ? 1 : 0);
                    values.put("like_wear", bean.isLikeWear() ? 1 : 0);
                    values.put("figure", bean.isFigure() ? 1 : 0);
                    values.put("like_figure", bean.isLikeFigure() ? 1 : 0);
                    // The dynamic column is filled from isInvateDynamic, and findInvitePerfectInfo
                    // reads it back through setInvateDynamic.
                    values.put("dynamic", bean.isInvateDynamic() ? 1 : 0);
                    values.put("interest_sayhi", bean.isInterestSayHi() ? 1 : 0);
                    values.put("interest_add", bean.isInterestAdd() ? 1 : 0);
                    result = db.insert("inviteperfectinfo_new", null, values);
                    // insert returns -1 on failure instead of throwing, so observers are notified
                    // only when a row was actually written.
                    if (result > -1) {
                        context.getContentResolver().notifyChange(InvitePerfectInfoDao.INSERT_URI, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logging happens only inside the non-empty branch, so a call with an empty toUserId
            // leaves no log line.
            LogUtil.i(LOG_TAG, "insertMs insert:: " + result);
        }
        return result;
    }

    /**
     * Returns the number of rows updated, or 0 when no row matches the pair. It returns -1 for an
     * empty toUserId, a closed database, or an exception.
     */
    public static long updataType(String toUserId, InvitePerfectInfoBean bean) {
        long result = -1;
        if (!StringUtils.isEmpty(toUserId)) {
            Context context = UIUtils.getContext();
            SQLiteDatabase db = getWritableDatabase(context);
            try {
                if (db.isOpen()) {


                    // The filter matches every row for the pair, so if duplicate rows exist they
                    // are all updated together.
                    String where = "userId" + " = ? and " +
                            "toUserId" + " = ? ";


                    // The placeholders are filled in order: the current user id first, then
                    // toUserId.
                    String[] selectionArgs = {UserPreference.getUserId(), toUserId};

                    ContentValues values = new ContentValues();

                    // Only the first true flag in this chain is written. For example, a bean with
                    // both parts and wear true sets parts = 1 and leaves wear as it was. Flags are
                    // only ever raised to 1 here, never cleared.
                    if (bean.isAlbum()) {
                        values.put("album", 1);
                    } else if (bean.isForSex()) {
                        values.put("forSex", 1);
                    } else if (bean.isParts()) {
                        values.put("parts", 1);
                    } else if (bean.isRequire()) {
                        values.put("require", 1);
                    } else if (bean.isWear()) {
                        values.put("wear", 1);
                    } else if (bean.isCharactar()) {
                        values.put("charactar", 1);
                    } else if (bean.isLikeCharactar()) {
                        values.put("like_charactar", 1);
                    } else if (bean.isLikeForSex()) {
                        values.put("like_for_sex", 1);
                    } else if (bean.isLikeParts()) {
                        values.put("like_parts", 1);
                    } else if (bean.isLikeWear()) {
                        values.put("like_wear", 1);
                    } else if (bean.isFigure()) {
                        values.put("figure", 1);
                    } else if (bean.isLikeFigure()) {
                        values.put("like_figure", 1);
                    } else if (bean.isInvateDynamic()) {
                        values.put("dynamic", 1);
                    } else if (bean.isInterestSayHi()) {
                        values.put("interest_sayhi", 1);
                    } else if (bean.isInterestAdd()) {
                        values.put("interest_add", 1);
                    }

                    // update returns the count of affected rows, not a row id.
                    result = db.update("inviteperfectinfo_new", values, where, selectionArgs);
                    // update gives 0 rather than -1 when no row matches, so this notification also
                    // fires when nothing changed.
                    if (result > -1) {
                        context.getContentResolver().notifyChange(InvitePerfectInfoDao.UPDATE_URI, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Builds a bean from a row for the current user and toUserId. It returns null when toUserId is
     * empty, when no row exists, or when an error is caught.
     */
    public static InvitePerfectInfoBean findInvitePerfectInfo(String toUserId) {
        InvitePerfectInfoBean result = null;
        if (!StringUtils.isEmpty(toUserId)) {
            Context context = UIUtils.getContext();
            SQLiteDatabase db = getReadableDatabase(context);
            try {
                if (db.isOpen()) {
                    String selectedArg[] = {UserPreference.getUserId(), toUserId};
                    String sql = "select * from " + "inviteperfectinfo_new" +
                            " where " + "userId" + "=? and " +
                            "toUserId" + "=?";
                    Cursor cursor = db.rawQuery(sql, selectedArg);
                    if (cursor != null) {
                        // Only the first row is read. There is no ORDER BY, so if duplicates
                        // exist, every row after the one SQLite returns first is ignored.
                        if (cursor.moveToNext()) {
                            InvitePerfectInfoBean bean = new InvitePerfectInfoBean();
                            // Any stored value other than 1, including 0 or NULL read as 0,
                            // becomes false.
                            bean.setAlbum(cursor.getInt(cursor.getColumnIndex("album")) == 1);
                            bean.setForSex(cursor.getInt(cursor.getColumnIndex("forSex")) == 1);
                            bean.setParts(cursor.getInt(cursor.getColumnIndex("parts")) == 1);
                            bean.setRequire(cursor.getInt(cursor.getColumnIndex("require")) == 1);
                            bean.setWear(cursor.getInt(cursor.getColumnIndex("wear")) == 1);
                            bean.setCharactar(cursor.getInt(cursor.getColumnIndex("charactar")) == 1);
                            bean.setLikeCharactar(cursor.getInt(cursor.getColumnIndex("like_charactar")) == 1);
                            bean.setLikeForSex(cursor.getInt(cursor.getColumnIndex("like_for_sex")) == 1);
                            bean.setLikeParts(cursor.getInt(cursor.getColumnIndex("like_parts")) == 1);
                            bean.setLikeWear(cursor.getInt(cursor.getColumnIndex("like_wear")) == 1);
                            bean.setFigure(cursor.getInt(cursor.getColumnIndex("figure")) == 1);
                            bean.setLikeFigure(cursor.getInt(cursor.getColumnIndex("like_figure")) == 1);
                            bean.setInterestSayHi(cursor.getInt(cursor.getColumnIndex("interest_sayhi")) == 1);
                            bean.setInvateDynamic(cursor.getInt(cursor.getColumnIndex("dynamic")) == 1);
                            bean.setInterestAdd(cursor.getInt(cursor.getColumnIndex("interest_add")) == 1);
                            result = bean;
                        }
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Integer type codes that getInviteBean turns into single-flag beans.
     */
    public static final int ALBUM_TYPE = 1;
    public static final int REQUIRE_TYPE = 4;
    public static final int VIDEO_TYPE = 5;
    public static final int WECHAT_TYPE = 6;
    public static final int INTEREST_SAYHI = 10;
    public static final int FOR_SEX_TYPE = 2206052;
    public static final int PARTS_TYPE = 2206053;
    public static final int CHARACTAR_TYPE = 2206067;
    public static final int WEAR_TYPE = 2206068;
    public static final int LIKE_CHARACTAR_TYPE = 2206069;
    public static final int LIKE_WEAR_TYPE = 2206070;
    public static final int LIKE_PARTS_TYPE = 2206071;
    public static final int LIKE_FOR_SEX_TYPE = 2206072;
    public static final int FIGURE_TYPE = 2206073;
    public static final int LIKE_FIGURE_TYPE = 2206074;
    public static final int INVITE_DYNAMIC = 2206075;
    public static final int INTEREST_ADD = 2206076;


    /**
     * Returns a new bean with the flag for originalType set to true and every other flag left as
     * the constructor sets it. For example, getInviteBean(WEAR_TYPE) sets only wear, and
     * updataType then writes wear = 1. Codes without a case, such as ALBUM_TYPE, VIDEO_TYPE,
     * WECHAT_TYPE and INVITE_DYNAMIC, return the bean untouched.
     */
    public static InvitePerfectInfoBean getInviteBean(int originalType) {

        InvitePerfectInfoBean bean = new InvitePerfectInfoBean();

        switch (originalType) {
            case InvitePerfectInfoDao.REQUIRE_TYPE:
                bean.setRequire(true);
                break;
            case InvitePerfectInfoDao.FOR_SEX_TYPE:
                bean.setForSex(true);
                break;
            case InvitePerfectInfoDao.PARTS_TYPE:
                bean.setParts(true);
                break;
            case InvitePerfectInfoDao.INTEREST_SAYHI:
                bean.setInterestSayHi(true);
                break;
            case InvitePerfectInfoDao.INTEREST_ADD:
                bean.setInterestAdd(true);
                break;
            case InvitePerfectInfoDao.CHARACTAR_TYPE:
                bean.setCharactar(true);
                break;
            case InvitePerfectInfoDao.WEAR_TYPE:
                bean.setWear(true);
                break;
            case InvitePerfectInfoDao.LIKE_CHARACTAR_TYPE:
                bean.setLikeCharactar(true);
                break;
            case InvitePerfectInfoDao.LIKE_FOR_SEX_TYPE:
                bean.setLikeForSex(true);
                break;
            case InvitePerfectInfoDao.LIKE_WEAR_TYPE:
                bean.setLikeWear(true);
                break;
            case InvitePerfectInfoDao.LIKE_PARTS_TYPE:
                bean.setLikeParts(true);
                break;
            case InvitePerfectInfoDao.FIGURE_TYPE:
                bean.setFigure(true);
                break;
            case InvitePerfectInfoDao.LIKE_FIGURE_TYPE:
                bean.setLikeFigure(true);
                break;
            default:
                break;
        }

        return bean;
    }

}
