/*
 * Stores user records in the user_library table, one row per userId, with the whole user object
 * serialized to JSON in one column and the password in a separate column. Every method gets its
 * database from the SqlHelper singleton. Insert and update send a content-change notification on
 * their URI so observers can reload. A CURRENT_USER flag marks the signed-in row; setCurrentUser
 * writes it and queryCurrentUser reads it. deleteById and clear run on a background pool, while
 * the other methods catch their exceptions and return false or null instead of throwing.
 */
package com.dalmerel.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * User表 数据库操作
 */
public class UserDao {

	/**
	 * user_library 表结构
	 */
	public static abstract class Entry implements BaseColumns {
		/**
		 * userId is the primary key, so a second write for the same id replaces the row instead of
		 * adding another; SqlHelper runs SQL_CREATE_TABLE on create and SQL_DROP_TABLE on upgrade.
		 */
		public static final String TABLE_NAME = "user_library";
		// 用户id
		public static final String USER_ID = "userId";
		// 用户登录密码
		public static final String PASSWORD = "password";
		// 创建时间
		public static final String CREATEAT = "createdAt";
		// 修改时间
		public static final String UPDATEAT = "updatedAt";
		// json为提供该User的所有信息
		public static final String JSON = "json";
		// 是否为当前用户
		public static final String CURRENT_USER = "CURRENT_USER";
        // ,
        public static final String COMMON_SEP = ",";

		// Create table SQL
		public static final String SQL_CREATE_TABLE =
				"CREATE TABLE IF NOT EXISTS " + Entry.TABLE_NAME + " (" +
						Entry._ID + " INTEGER AUTO_INCREMENT," +
						Entry.USER_ID + " CHAR(20) PRIMARY KEY" + COMMON_SEP +
						Entry.PASSWORD + " CHAR(50)" + COMMON_SEP +
						Entry.CREATEAT + " long" + COMMON_SEP +
						Entry.UPDATEAT + " long" + COMMON_SEP +
						Entry.JSON + " TEXT(5000)" + COMMON_SEP +
						Entry.CURRENT_USER + " INTEGER DEFAULT 0" +
						")";

		// delete all data
		public static final String SQL_DELETE_TABLE =
				"DELETE FROM " + Entry.TABLE_NAME;

		//drop user_library table
		public static final String SQL_DROP_TABLE =
				"DROP TABLE IF EXISTS " + Entry.TABLE_NAME;
	}

	public static final String AUTHORITY = "com.dalmerel.model.user.Provider";
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	public static final String INSERT = "/insert";
	public static final String UPDATE = "/update";
	public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, Entry.TABLE_NAME+INSERT);
	public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, Entry.TABLE_NAME+UPDATE);
	/**
	 * 插入用户，已存在同id的用户则替换
	 * @param context
     */
	public static boolean insert(final Context context, final String currentUserId, final String password, Object data) {
		SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
		try {
			if (database.isOpen()) {
				ContentValues values = new ContentValues();
				values.put(Entry.USER_ID, currentUserId);
				// Both timestamps are set to now; because replace removes any old row for this
				// userId before inserting, createdAt also restarts on every insert.
				values.put(Entry.CREATEAT, System.currentTimeMillis());
				values.put(Entry.UPDATEAT, System.currentTimeMillis());
				// The object is stored as fastjson text; the query methods turn it back into the
				// caller's class with parseObject.
				values.put(Entry.JSON, JSON.toJSONString(data));
				values.put(Entry.PASSWORD, password);
				
				//用replace进行插入，如果表中已存在同名的行，则会触发更新
				long rowId = database.replace(Entry.TABLE_NAME, null, values);
				// replace returns -1 on failure, so observers are notified only when a row was
				// written, but the method returns true whenever the database was open.
				if (rowId > -1)
					context.getContentResolver().notifyChange(INSERT_URI, null);
				
				LogUtil.i("UserDao", "user insert success");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Changes only json and updatedAt, keeping password, createdAt and the CURRENT_USER flag;
	 * returns true only when a row with this userId already exists, and never inserts one.
	 */
	public static boolean update(final Context context, final String currentUserId, Object data) {
		Log.i("", "|-------update "+currentUserId);
		try {
			SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
			if (database.isOpen()) {
				final String[] args = new String[] {currentUserId};

				ContentValues values = new ContentValues();
				values.put(Entry.UPDATEAT, System.currentTimeMillis());
				values.put(Entry.JSON, JSON.toJSONString(data));
				
				int effected = database.update(Entry.TABLE_NAME, values, Entry.USER_ID + "=?", args);
				if (effected > 0) {
					context.getContentResolver().notifyChange(UPDATE_URI, null);
				}
				return (effected > 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean setCurrentUser(final Context context, final String currentUserId) {
		Log.i("", "|-------setCurrentUser "+currentUserId);
		final SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
		try {
			if (database.isOpen()) {
				final String[] args = new String[] {currentUserId};
				
				// Both updates commit together, so the flag moves in one step: 1 for the given id
				// and 0 for every other row.
				database.beginTransaction();
				ContentValues values = new ContentValues();
				values.put(Entry.CURRENT_USER, 1);
				int effected = database.update(Entry.TABLE_NAME, values, Entry.USER_ID + "=?", args);
				
				ContentValues values1 = new ContentValues();
				values1.put(Entry.CURRENT_USER, 0);
				database.update(Entry.TABLE_NAME, values1, Entry.USER_ID + "<>?", args);
				database.setTransactionSuccessful();
				
				// If the id matches no row, the second update still clears every flag and commits;
				// with rows A=1 and B=0, a call for C leaves no current user and returns false.
				return (effected > 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// endTransaction commits only if setTransactionSuccessful was reached and
				// otherwise rolls back; if the database was not open no transaction was begun, and
				// the exception it throws is absorbed here.
				database.endTransaction();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	public static boolean delete(final Context context, final String currentUserId) {
		try {
			SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
			if (database.isOpen()) {
				final String[] args = new String[] {currentUserId};
				// Removes the row synchronously and returns true when at least one row went;
				// unlike insert and update it sends no change notification.
				int effected = database.delete(Entry.TABLE_NAME, Entry.USER_ID + "=?", args);
				return (effected > 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 取出当前用户
	 * @param context
	 * @return
     */
	public static <T> T queryCurrentUser(final Context context, Class<T> clazz) {
		T t = null;
		SQLiteDatabase database = null;
		try {
			database = SqlHelper.getInstance(context).getReadableDatabase();
			if (database.isOpen()) {
				String[] args = {"1"};
				// "limit 0,1" means offset 0, count 1; ORDER BY with no direction sorts ascending,
				// so if several rows are flagged, the one with the smallest updatedAt is returned.
				String queryByBuilder = (new StringBuilder())
						.append("select * from ").append(Entry.TABLE_NAME)
						.append(" where ").append(Entry.CURRENT_USER).append("=?")
						.append(" ORDER BY ").append(Entry.UPDATEAT)
						.append(" limit 0,1 ")
						.toString();

				Cursor cursor = database.rawQuery(queryByBuilder, args);
				if (cursor != null && cursor.moveToNext()) {
					String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
					// Only the json column is read here; the separate password column is not
					// applied to the object, unlike in queryAll.
					t = JSONObject.parseObject(json, clazz);
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when no row is flagged, when the database is not open, or when reading or
		// parsing fails.
		return t;
	}
	
	
	/**
	 * 根据userId来取用户
	 * @param context
	 * @param currentUserId
     * @return
     */
	public static <T> T queryById(final Context context,  String currentUserId, Class<T> clazz) {
		T t = null;
		SQLiteDatabase database = null;
		try {
		 database = SqlHelper.getInstance(context).getReadableDatabase();
		 if (database.isOpen()) {
			String[] args = {currentUserId};
			
			String queryByBuilder = (new StringBuilder())
					.append("select * from ").append(Entry.TABLE_NAME)
					.append(" where ").append(Entry.USER_ID).append("=?")
					.append(" limit 1").toString();
			
			Cursor cursor = database.rawQuery(queryByBuilder, args);
			if (cursor != null && cursor.moveToNext()) {
				String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
				// As in queryCurrentUser, only the json column becomes the object, and null comes
				// back when no row has this userId.
				t = JSONObject.parseObject(json, clazz);
				cursor.close();
			}
		 }
	    } catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	/**
	 * 全部用户取出
	 * @param context
	 * @return
     */
	public static <T> List<T> queryAll(final Context context, Class<T> clazz) {
		List<T> list = null;
	
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = SqlHelper.getInstance(context).getReadableDatabase();
			if (database.isOpen()) {
				cursor = database.rawQuery("select * from "+ Entry.TABLE_NAME, null);
			}
			// The list stays null when the database is not open; an empty table gives an empty
			// list.
			if (cursor != null) {
				list = new ArrayList<T>();
				while (cursor.moveToNext()) {
					String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
					T t = JSONObject.parseObject(json, clazz);
					// clazz must have a public setPassword(String); if it does not, the exception
					// is caught below and the whole result becomes null rather than a partial
					// list.
					Method setPassword =  clazz.getMethod("setPassword", String.class);
					//独立存储的密码栏
					setPassword.invoke(t, cursor.getString(cursor.getColumnIndex(Entry.PASSWORD)));
					list.add(t);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	public static void deleteById(final Context context, final String currentUserId) {
		// Returns right away; the delete runs later on the long pool, and the caller gets no
		// result or change notification.
		ThreadManager.getLongPool().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
					// Appending the clause to SQL_DELETE_TABLE gives "DELETE FROM user_library
					// where userId=?", bound to currentUserId.
					database.execSQL(Entry.SQL_DELETE_TABLE+" where "+Entry.USER_ID+"=?", new Object[] {currentUserId});
					LogUtil.i("UserDao", "delete database all");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * 删除数据库所有数据
	 * @param context
	 */
	public static void clear(final Context context) {
		ThreadManager.getLongPool().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					SQLiteDatabase database = SqlHelper.getInstance(context).getWritableDatabase();
					// Deletes every row but keeps the table, so later inserts need no recreation.
					database.execSQL(Entry.SQL_DELETE_TABLE);
					LogUtil.i("UserDao", "delete database all");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
