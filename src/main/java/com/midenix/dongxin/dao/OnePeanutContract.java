package com.midenix.dongxin.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class OnePeanutContract {
    /**
     * The authority suffix ".peanut" is appended to the value from ToolsUtil, so every URI built
     * here only resolves if a provider is registered under exactly this combined authority.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".peanut";
    /**
     * Action path segments; the helpers below append the same names as literal strings after
     * "user/", so renaming one here alone changes nothing.
     */
    public static final String GET_USER = "/get_user";
    public static final String GET_NEWEST_USER = "/get_newest_user";
    public static final String FIND_USRE_ID_BY_PHONE = "/find_user_id_by_phone";
    public  static final String FIND_USER_TOKEN_BY_PHONE="/find_user_token_by_phone";

    public static final String UPDATE_NICKNAME_SEX = "/update_nickname_sex";
    public static final String UPDATE_USER_INFO_SECOND = "/update_user_info_second";
    public static final String UPDATE_USER_TOKEN = "/update_user_token";
    public static final String UPDATE_PASSWORD = "/update_password";
    public static final String UPDATE_PORTRAIT_AND_STATE = "/update_portrait_and_state";
    public static final String UPDATE_USER_PORTRAIT = "/update_user_portrait";

    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Column names, table SQL and static access helpers for the single user table; implementing
     * BaseColumns also exposes the standard _ID and _COUNT names.
     */
    public static abstract class UserEntry implements BaseColumns {
        public static final String TABLE_NAME = "user";
        public static final String USER_MOBILENO = "mobileNo";
        public static final String USER_TOKEN = "token";
        public static final String USER_ID = "userId";
        public static final String USER_PASSWORD = "password";
        public static final String USER_NICKNAME = "nickname";
        public static final String USER_SEX = "sex";
        public static final String USER_PROVINECID = "provinceId";
        public static final String USER_CITYID = "cityId";
        public static final String USER_BIRTHDAY = "birthday";
        public static final String USER_EDUCTIONID = "eductionId";
        public static final String USER_PURPOSEID = "purposeId";
        public static final String USER_PORTRAIT_PATH = "portrait_path";
        public static final String USER_PORTRAIT_PATH_STATE = "portrait_path_state";
        public static final String USER_LOGINTIME = "logintime";
        //公共分割符
        public static final String COMMON_SEP = ",";
        private static final String TAG=UserEntry.class.getSimpleName();

        /**
         * mobileNo is the primary key, so at most one row exists per mobile number and inserts
         * must always supply a non-empty mobileNo; the _id column is not the key.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " (_id INTEGER AUTO_INCREMENT,"
                + USER_MOBILENO + " CHAR(50) PRIMARY KEY,"
                + USER_TOKEN + " CHAR(100),"
                + USER_ID + " CHAR(50),"
                + USER_PASSWORD + " CHAR(20),"
                + USER_NICKNAME + " CHAR(20),"
                + USER_SEX + " INTEGER,"
                + USER_PROVINECID + " CHAR(20),"
                + USER_CITYID + " CHAR(20),"
                + USER_BIRTHDAY + " CHAR(20),"
                + USER_EDUCTIONID + " CHAR(20),"
                + USER_PURPOSEID + " CHAR(20),"
                + USER_LOGINTIME + " LONG,"
                + USER_PORTRAIT_PATH + " CHAR(100),"
                + USER_PORTRAIT_PATH_STATE + " INTEGER)";

        /**
         * Drops the whole user table, schema included, unlike a row delete.
         */
        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        /**
         * @param resolver ContentResolver
         * @param user     数据库里面需要插入的数据
         * @return
         */
        public static boolean insertUser(ContentResolver resolver, User user) {
            // Returns false without touching the provider when either argument is null, and true
            // only when the provider hands back a non-null row Uri.
            LogUtil.i(TAG,"insert user info into db");
            if (resolver == null || user == null) {
                return false;
            }

            // Falls back to the userId as the primary-key value when no mobile number is known;
            // this writes into the caller's User object, so the caller sees the changed mobileNo
            // afterwards.
            if (StringUtil.isEmpty(user.getMobileNo())) {
                user.setMobileNo(user.getUserId());
            }
            // Only the nickname, sex, password, token, id, portrait and login-time fields are
            // written here; province, city, birthday, education and purpose are left to
            // UpdateUserInfoSecond.
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_MOBILENO, user.getMobileNo());
            contentValues.put(USER_TOKEN, user.getToken());
            contentValues.put(USER_ID, user.getUserId());
            contentValues.put(USER_NICKNAME, user.getNickname());
            contentValues.put(USER_PASSWORD, user.getPassword());
            contentValues.put(USER_SEX, user.getSex());
            contentValues.put(USER_LOGINTIME, ToolsUtil.getCurrent());
            contentValues.put(USER_PORTRAIT_PATH, user.getPortrait_path());
            contentValues.put(USER_PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            contentValues.put(USER_LOGINTIME, user.getLoginTime());
            // The Uri returned by the provider is used purely as a success flag; its value is not
            // inspected.
            Uri insertUri = resolver.insert(uri, contentValues);
            if (insertUri != null) {
                return true;
            }
            return false;
        }


        /**
         * get the user contact
         *
         * @param resolver
         * @param user
         * @return
         */
        public static User getUser(ContentResolver resolver, User user) {

            // Returns null when either argument is null, when the mobile number is empty, or when
            // no row matches; otherwise only the first matching row is converted.
            User user1 = null;
            if (resolver == null || user == null) {
                return user1;
            }

            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/get_user");

            if (StringUtil.isEmpty(user.getMobileNo())) {
                LogUtil.i(TAG,"when getuserId ,the user mobile number is null");
                return user1;
            }

            // The tab before "= ?" is ordinary SQL whitespace, so the selection matches mobileNo
            // exactly, and the number is bound as an argument rather than concatenated. The null
            // projection returns all columns, which userFromCursor needs.
            Cursor cursor = resolver.query(uri, null, USER_MOBILENO + "\t= ?",
                    new String[]{user.getMobileNo()}, null);

            try {
                // Checks the cursor for null before moving it, and the finally block closes it on
                // every path, including when conversion throws.
                if (cursor != null && cursor.moveToFirst()) {
                    user1 = userFromCursor(cursor);
                }

            } finally {
                if (null != cursor)
                    cursor.close();
            }
            return user1;
        }

        /**
         * 查询数据库里所有用户,出错时返回null
         * @return
         */
        public static List<User> getUserAll() {

            // Three outcomes: null if the provider returns no cursor or reading fails part-way, an
            // empty list if the table has no rows, otherwise one User per row in cursor order.
            List<User> users = null;
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/get_user");

            // Uses the shared resolver from UIUtils instead of a parameter, so this can be called
            // without a Context.
            Cursor cursor = UIUtils.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                try {
                    // The list is created before the loop so an empty table yields an empty list,
                    // not null.
                    users = new ArrayList<User>();

                    while (cursor.moveToNext()) {
                        User user = userFromCursor(cursor);
                        users.add(user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure on any row discards the rows already read, so callers never get a
                    // partial list.
                    users = null;
                } finally {
                    if (null != cursor)
                        cursor.close();
                }
                return users;
            }

            // Reached only when the query returned null, so this close never runs and the method
            // returns null.
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        /**
         * Reads each column by name via getColumnIndex, so the cursor must come from a query whose
         * projection includes every listed column; getColumnIndex returns -1 for a missing one and
         * the read then fails. Province, city, education and purpose are read as ints although the
         * table declares them CHAR(20).
         */
        private static User userFromCursor(Cursor cursor) {
            User user = new User();
            user.setMobileNo(cursor.getString(cursor.getColumnIndex(USER_MOBILENO)));
            user.setToken(cursor.getString(cursor.getColumnIndex(USER_TOKEN)));
            user.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
            user.setPassword(cursor.getString(cursor.getColumnIndex(USER_PASSWORD)));
            user.setNickname(cursor.getString(cursor.getColumnIndex(USER_NICKNAME)));
            user.setSex(cursor.getInt(cursor.getColumnIndex(USER_SEX)));
            user.setProvinceId(cursor.getInt(cursor.getColumnIndex(USER_PROVINECID)));
            user.setCityId(cursor.getInt(cursor.getColumnIndex(USER_CITYID)));
            user.setBirthday(cursor.getString(cursor.getColumnIndex(USER_BIRTHDAY)));
            user.setEductionId(cursor.getInt(cursor.getColumnIndex(USER_EDUCTIONID)));
            user.setPurposeId(cursor.getInt(cursor.getColumnIndex(USER_PURPOSEID)));
            user.setLoginTime((int) cursor.getLong(cursor.getColumnIndex(USER_LOGINTIME)));
            user.setPortrait_path(cursor.getString(cursor.getColumnIndex(USER_PORTRAIT_PATH)));
            user.setPortrait_path_state(cursor.getInt(cursor.getColumnIndex(USER_PORTRAIT_PATH_STATE)));
            return user;
        }

        /**
         * 使用手机号去查找用户id
         *
         * @param resolver
         * @param user
         * @return
         */
        public static String getUserId(ContentResolver resolver, User user) {
            // Returns null for null arguments, an empty mobile number, or no matching row;
            // otherwise returns the userId of the first row with that mobile number.
            String userId = null;
            if (resolver == null || user == null) {
                return userId;
            }
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/find_user_id_by_phone");

            // Projects only the userId column, which is why this cannot reuse userFromCursor.
            String[] colums = {USER_ID};
            if (StringUtil.isEmpty(user.getMobileNo())) {
                return userId;
            }
            Cursor cursor = resolver.query(uri, colums, USER_MOBILENO + "\t= ?",
                    new String[]{user.getMobileNo()}, null);
            try {
                // Dereferences the cursor without a null check, so this relies on the provider
                // always returning a cursor for this path.
                if (cursor.moveToNext()) {
                    userId = cursor.getString(cursor.getColumnIndex(USER_ID));
                }
            } finally {
                cursor.close();
            }
            return userId;
        }

        /**
         * 使用手机号去查找用户token
         *
         * @param resolver
         * @param user
         * @return
         */
        public static String getUserToken(ContentResolver resolver, User user) {
            // Same lookup as getUserId but projects and returns the token column; null means bad
            // input or no row for that mobile number.
            String token = null;
            if (resolver == null || user == null) {
                return token;
            }
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI,"user/find_user_token_by_phone");

            String[] colums = {USER_TOKEN};
            if (StringUtil.isEmpty(user.getMobileNo())) {
                LogUtil.i(TAG,"when getuserId ,the user mobile number is null");
                return token;
            }
            // The cursor is used without a null check, so a null cursor from the provider would
            // throw here.
            Cursor cursor = resolver.query(uri, colums, USER_MOBILENO + "\t= ?",
                    new String[]{user.getMobileNo()}, null);
            try {
                if (cursor.moveToNext()) {
                    token = cursor.getString(cursor.getColumnIndex(USER_TOKEN));
                }
            } finally {
                cursor.close();
            }
            return token;
        }

        /**
         * 修改性别和昵称
         *
         * @param resolver
         * @param user
         */
        public static void UpdateNickNameAndSex(ContentResolver resolver, User user) {
            // Writes nickname, sex and both portrait fields for the row matched by mobile number;
            // nothing is checked for null, so null arguments throw.
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_nickname_sex");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_NICKNAME, user.getNickname());
            contentValues.put(USER_SEX, user.getSex());
            contentValues.put(USER_PORTRAIT_PATH, user.getPortrait_path());
            contentValues.put(USER_PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            // Keyed by mobileNo, while the password and portrait updates below are keyed by
            // userId, so the User passed in must carry the field that this method matches on.
            String selection = USER_MOBILENO + " = ?";
            String[] selectionArgs = {user.getMobileNo()};
            resolver.update(uri, contentValues, selection, selectionArgs);
        }

        /**
         * 修改密码
         *
         * @param resolver
         * @param user
         */
        public static void updatePassword(ContentResolver resolver, User user) {
            // Every exception, including a null resolver or user, is caught and printed, so the
            // caller gets no sign that the update failed.
            try {
                Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_password");
                ContentValues contentValues = new ContentValues();
                contentValues.put(USER_PASSWORD, user.getPassword());
                // Matches on userId, so a user known only by mobile number updates no rows.
                String selection = USER_ID + " = ?";
                String[] selectionArgs = {user.getUserId()};
                resolver.update(uri, contentValues, selection, selectionArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 修改头像和状态
         *
         * @param resolver contentResolver
         * @param user     user
         */
        public static void updatePortraitAndState(ContentResolver resolver, User user) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_portrait_and_state");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_PORTRAIT_PATH, user.getPortrait_path());
            contentValues.put(USER_PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            // Uses the userId carried in the passed User; compare updatePortraitAndState2, which
            // takes the id from preferences.
            String selection = USER_ID + " = ?";
            String[] selectionArgs = {user.getUserId()};
            resolver.update(uri, contentValues, selection, selectionArgs);
        }
        /**
         * Writes the same two portrait columns through the same path as updatePortraitAndState.
         */
        public static void updatePortraitAndState2(ContentResolver resolver, User user) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_portrait_and_state");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_PORTRAIT_PATH, user.getPortrait_path());
            contentValues.put(USER_PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            String selection = USER_ID + " = ?";
            // The row is chosen by the userId stored in UserPreference, so the userId inside the
            // passed User is ignored and only its portrait fields are used.
            String[] selectionArgs = {UserPreference.getUserId()};
            resolver.update(uri, contentValues, selection, selectionArgs);
        }
        /**
         * 修改生日等其他信息
         *
         * @param resolver
         * @param user
         */
        public static void UpdateUserInfoSecond(ContentResolver resolver, User user) {
            // Writes the profile fields that insertUser leaves out, matched by mobile number;
            // province, city, education and purpose are stored from the User's values even though
            // the columns are declared CHAR.
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_user_info_second");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_PROVINECID, user.getProvinceId());
            contentValues.put(USER_CITYID, user.getCityId());
            contentValues.put(USER_BIRTHDAY, user.getBirthday());
            contentValues.put(USER_EDUCTIONID, user.getEductionId());
            contentValues.put(USER_PURPOSEID, user.getPurposeId());
            String selection = USER_MOBILENO + " = ?";
            String[] selectionArgs = {user.getMobileNo()};
            resolver.update(uri, contentValues, selection, selectionArgs);
        }


        /**
         * 更新用户头像信息
         *
         * @param resolver
         * @param userView
         */
        public static void UpdateUserPortrait(ContentResolver resolver, UserView userView) {
            // Silently does nothing on a null resolver or UserView, unlike the other portrait
            // updates, which would throw.
            if (resolver == null || userView == null) {
                return;
            }
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_user_portrait");
            ContentValues contentValues = new ContentValues();
            // UserView field names differ from the columns: iconStatus goes to portrait_path_state
            // and userIcon to portrait_path, and the row is matched on the view's userId.
            contentValues.put(USER_PORTRAIT_PATH_STATE, userView.getIconStatus());
            contentValues.put(USER_PORTRAIT_PATH, userView.getUserIcon());

            String selection = USER_ID + " = ?";
            String[] selectionArgs = {userView.getUserId()};
            resolver.update(uri, contentValues, selection, selectionArgs);
        }

        /**
         * @param resolver
         * @param user     里面的数据必须是正确的
         */
        public static void updateUserToken(ContentResolver resolver, User user) {
            // Caller must supply a fully populated User, since every value put below overwrites
            // what the provider stores for this row.
            if (resolver == null || user == null) {
                return;
            }
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/update_user_token");
            ContentValues contentValues = new ContentValues();
            contentValues.put(USER_MOBILENO, user.getMobileNo());
            // An empty mobile number or token is only logged; the write still goes ahead with the
            // empty value.
            if (StringUtil.isEmpty(user.getMobileNo())) {
                LogUtil.i(TAG,"the selectargs mobilemo is null");
            }
            contentValues.put(USER_TOKEN, user.getToken());
            if (StringUtil.isEmpty(user.getToken())) {
                LogUtil.i(TAG,"the values token is null");
            }
            contentValues.put(USER_ID, user.getUserId());
            contentValues.put(USER_PASSWORD, user.getPassword());
            contentValues.put(USER_LOGINTIME, user.getLoginTime());
            contentValues.put(USER_PORTRAIT_PATH, user.getPortrait_path());
            contentValues.put(USER_PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            contentValues.put(USER_BIRTHDAY, user.getBirthday());
            contentValues.put(USER_CITYID, user.getCityId());
            contentValues.put(USER_PROVINECID, user.getProvinceId());
            contentValues.put(USER_PURPOSEID, user.getPurposeId());
            contentValues.put(USER_NICKNAME, user.getNickname());
            contentValues.put(USER_SEX, user.getSex());
            // Sent as an insert of the full row to the update_user_token path rather than as an
            // update with a selection; what happens to an existing row with the same mobileNo is
            // decided by the provider for that path.
            resolver.insert(uri, contentValues);
        }
    }

    /**
     * Returns the last row of whatever the provider yields for the get_newest_user path, or null
     * when the resolver is null, no cursor comes back, or the result is empty.
     */
    public static User getNewestUser(ContentResolver contentResolver) {
        User user = null;
        if (contentResolver == null) {
            return user;
        }
        Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "user/get_newest_user");
        LogUtil.e("uri", uri.toString());
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            // moveToLast means the "newest" user is whichever row the provider orders last; this
            // method applies no ordering itself.
            if (cursor != null && cursor.moveToLast()) {
                user = UserEntry.userFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }
}
