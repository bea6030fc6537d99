/*
 * Caches one relation object per user as JSON in the SQLite table "user_relations", keyed by the
 * user id stored in _ID. save serializes a RelationBean with fastjson and replaces any row for
 * that id, then notifies INSERT_URI. update rewrites only the JSON and updatedAt of a row that
 * already exists and notifies UPDATE_URI. query reads the row back and parses it into a
 * RelationBean. delete removes one user's row, while deleteInBackground and clear hand deletion to
 * ThreadManager's long pool and return at once. Each method takes its database from the
 * PeanutOpenHelper shared instance.
 */
package com.midenix.dongxin.dao;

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
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.util.ToolsUtil;

public class RelationDao {

	public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

	public static final String INSERT = "/insert";

	public static final Uri INSERT_URI = Uri.withAppendedPath(AUTHORITY_URI, "user_relations/insert");

	public static final String UPDATE = "/update";

	public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "user_relations/update");
	
	public abstract static class Entry implements BaseColumns {
		public static final String TABLE_NAME = "user_relations";
		public static final String JSON = "json";
		public static final String CREATEAT = "createdAt";
		public static final String UPDATEAT = "updatedAt";

		public static final String COMMON_SEP = ",";

		/**
		 * _ID is the primary key, so each user id has at most one row; the TEXT(5000) and
		 * CHAR(100) lengths are not enforced by SQLite.
		 */
		public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + _ID + " CHAR(100) PRIMARY KEY" + COMMON_SEP + CREATEAT + " long" + COMMON_SEP + UPDATEAT + " long" + COMMON_SEP + JSON
				+ " TEXT(5000)" + ")";

		public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

		public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
	}

	/**
	 * 更新一个关系
	 */
	public static boolean update(Context context, String userId, Object bean) {
		Log.i("", "|-------update " + userId);
		try {
			SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
			if (db.isOpen()) {
				ContentValues values = new ContentValues();
				values.put(Entry.UPDATEAT, System.currentTimeMillis());
				// The bean may be any Object fastjson can serialize; createdAt keeps the value
				// from the first save.
				values.put(Entry.JSON, JSON.toJSONString(bean));
				// Nothing is inserted when no row has this id: result is 0 and false is returned,
				// so a first write has to go through save.
				int result = db.update(Entry.TABLE_NAME, values, Entry._ID + "=?", new String[]{userId });
				if (result > 0) {
					context.getContentResolver().notifyChange(UPDATE_URI, null);
				}
				if (result > 0)
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 保存一个关系
	 */
	public static boolean save(Context context, String userId,RelationBean bean) {
		// A null bean returns false without opening the database.
		if(bean != null){
			// This call sits outside the try, so an error opening the database reaches the caller
			// instead of giving false.
			SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
			try {
				if (db.isOpen()) {
					ContentValues values = new ContentValues();
					values.put(Entry._ID, userId);
					values.put(Entry.CREATEAT, System.currentTimeMillis());
					values.put(Entry.UPDATEAT, System.currentTimeMillis());
					values.put(Entry.JSON, JSON.toJSONString(bean));
					// replace is INSERT OR REPLACE: saving "42" twice deletes the first row and
					// inserts a new one, so createdAt is reset to the time of the second save.
					long result = db.replace(Entry.TABLE_NAME, null, values);
					if (result > -1) {
						context.getContentResolver().notifyChange(INSERT_URI, null);
					}
					LogUtil.i("RelationDao", "save  "+bean);
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	public static RelationBean query(Context context, String userId) {
		Cursor cursor =null;
		try {
			SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
			if (db.isOpen()) {
				StringBuilder builder = new StringBuilder();
				builder.append("select * from ").append(Entry.TABLE_NAME);
				builder.append(" where ").append(Entry._ID + "=?");
				// "limit 0,1" means offset 0 and at most one row.
				builder.append(" limit 0,1");
				cursor = db.rawQuery(builder.toString(), new String[]{userId });
				// On a fresh cursor moveToNext moves to the first row; with no row the method
				// falls through to null.
				if(cursor!=null&&cursor.moveToNext()){
					String json = cursor.getString(cursor.getColumnIndex(Entry.JSON));
					RelationBean bean = JSONObject.parseObject(json, RelationBean.class);
					LogUtil.i("RelationDao", "hasMessage relation by userId :"+userId +"  >> "+json);
					LogUtil.i("RelationDao", "hasMessage update at :  "+cursor.getLong(cursor.getColumnIndex(Entry.UPDATEAT)));
					cursor.close();
					return bean;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// null covers no row for the id, a closed database and any exception, including JSON that
		// fails to parse.
		return null;
	}
	
	/**
	 * Returns at once; the boolean from delete is dropped.
	 */
	public static void deleteInBackground(final Context context,final String userId){
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				RelationDao.delete(context, userId);
			}
		});
	}
	
	public static boolean delete(Context context, String userId) {
		try {
			SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
			if (db.isOpen()) {
				int result = db.delete(Entry.TABLE_NAME, Entry._ID + "=?",new String[]{userId });
				LogUtil.i("RelationDao", "delete by key " + userId + " ,result:"+ result);
				// false when no row had this id.
				if (result > 0)
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void clear(final Context context) {
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Every row is deleted on the pool thread; a failure is only printed.
					SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
					db.execSQL(Entry.SQL_DELETE_TABLE);
					LogUtil.i("RelationDao", "delete database all");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
