/*
 * Keeps a record of push message ids in the SQLite table "pushdao" so callers can tell whether an
 * id has been seen before, and can delete one id or empty the table. save stamps the id with the
 * current time in createdAt and updatedAt, inserts it and, when the insert yields a row id,
 * notifies observers of INSERT_URI. hasMessage checks for any row with exactly that id. The table
 * declares no key or unique constraint, so saving one id twice leaves two rows, and both
 * hasMessage and delete act on all of them. Only save is synchronized.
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
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.util.ToolsUtil;

public class PushDao extends AbstractDao {
	
	/**
	 * Read once when the class loads; every URI below is built on it.
	 */
	public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

	public static final String INSERT = "/insert";

	public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, "pushdao/insert");

	public static final String UPDATE = "/update";

	public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "pushdao/update");
	
	public abstract static class Entry implements BaseColumns {
		public static final String TABLE_NAME = "pushdao";
		public static final String MESSAGE_ID = "message_id";
		public static final String CREATEAT = "createdAt";
		public static final String UPDATEAT = "updatedAt";

		public static final String COMMON_SEP = ",";

		/**
		 * SQLite gives the "long" columns NUMERIC affinity, so the millisecond timestamps are
		 * stored as integers; the CHAR(100) length is not enforced.
		 */
		public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + MESSAGE_ID + " CHAR(100)"
				+ COMMON_SEP + CREATEAT + " long" + COMMON_SEP + UPDATEAT + " long" + ")";

		public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

		public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
	}
	/**
	 * 保存一个pushbean信息
	 */
	public synchronized static boolean save(Context context,String message) {
		try {
			// A null or empty id is rejected before any database is opened.
			if (StringUtils.isEmpty(message)) {
				LogUtil.i("PushDao", "save Message: messageid is NULL");
				return false;
			}
			SQLiteDatabase db = getWritableDatabase(context);
			if (db.isOpen()) {
				ContentValues values = new ContentValues();
				values.put(Entry.CREATEAT, System.currentTimeMillis());
				values.put(Entry.UPDATEAT, System.currentTimeMillis());
				values.put(Entry.MESSAGE_ID, message);
				long result = db.insert(Entry.TABLE_NAME, null, values);
				// The insert returns -1 on failure; observers are told only on success, while the
				// method below still returns true whenever the database was open.
				if (result > -1) {
					context.getContentResolver().notifyChange(INSERT_URI, null);
				}
				LogUtil.i("PushDao", "user insert success");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean hasMessage(Context context,String message){
		Cursor cursor = null;
		try {
			if (StringUtils.isEmpty(message)) {
				LogUtil.i("PushDao", "hasMessage: messageid is NULL");
				return false;
			}
			SQLiteDatabase db = getReadableDatabase(context);
			if(db.isOpen()){
				// The id is bound as a parameter, so it is compared as an exact string.
				String sql = String.format("SELECT * FROM %s WHERE %s=?", Entry.TABLE_NAME,Entry.MESSAGE_ID);
				cursor = db.rawQuery(sql, new String[] {message});
				if(cursor!=null){
					int count = cursor.getCount();
					LogUtil.i("PushDao", "hasMessage "+count );
					// Any positive count means seen, e.g. 2 rows left by a repeated save still
					// give true.
					if(count > 0){
						return true;
					}else{
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early returns inside the try.
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
	
	public static boolean delete(Context context, String messageid) {
		try {
			SQLiteDatabase db = getWritableDatabase(context);
			if (db.isOpen()) {
				// This matches the MESSAGE_ID column, so every row stored with that message id is
				// deleted.
				int result = db.delete(Entry.TABLE_NAME, Entry.MESSAGE_ID + "=?",new String[]{messageid });
				LogUtil.i("PushDao", "delete by key " + messageid + " ,result:"+ result);
				// An id that was never saved removes zero rows and gives false.
				if (result > 0)
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void clear(final Context context) {
		// The deletion runs later on the pool thread, so a hasMessage call made right after clear
		// returns may still find rows.
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					SQLiteDatabase db = getWritableDatabase(context);
					db.execSQL(Entry.SQL_DELETE_TABLE);
					LogUtil.i("PushDao", "delete database all");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
