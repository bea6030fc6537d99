/*
 * Stores and reads chat messages in the message table through content URIs matched by a static
 * UriMatcher. query, insert, update, delete and bulkInsert each switch on the matched code and
 * throw IllegalArgumentException for paths they do not handle. Projection, selection, arguments
 * and sort order pass straight to SQLiteDatabase, so most query paths differ only by name, and the
 * row-id path alone runs its own SQL. A database field is opened lazily by whichever method first
 * finds it null and is shared afterwards, which requires onCreate to have set dbHelper. Single
 * inserts use replace and throw on failure, while bulk inserts use plain insert inside one
 * transaction.
 */
package com.midenix.dongxin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.midenix.dongxin.dao.MessageContract;
import com.midenix.dongxin.dao.PeanutOpenHelper;
import com.midenix.dongxin.util.LogUtil;

/**
 * 聊天内容管理，包括存储获取
 */
public class MessageProvider extends ContentProvider {
	
	/**
	 * Static and shared; unknown paths match -1 and reach each switch's default branch.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private PeanutOpenHelper dbHelper;
	private static final String tag = MessageProvider.class.getSimpleName();
	
	/**
	 * Null until the first call that needs it; the same object then serves reads and writes,
	 * including insertAll, which stores into it.
	 */
	private SQLiteDatabase database;
	
	/**
	 * These codes are private, so only this class compares them; each registered path below maps
	 * to exactly one of them.
	 */
	private static final int INSERT_ONE_MSG = 1;
	private static final int DELETE_ONE_MSG = 2;
	private static final int QUERY_BY_PAGING = 3;
	
	private static final int QUERY_ROW_ID = 4;
	private static final int UPDATE_ROW_STATUS = 5;
	private static final int INSERT_ALL_MSG = 6;
	private static final int INSERT_UNREAD_MSG = 7;
	private static final int UPDATE_MSG_STATUS = 8;
	
	private static final int QUERY_LAST_ROWDATA = 9;
	
	private static final int UPDATE_MSG_STATUS_BYID = 10;
	private static final int QUERY_MSG_TYPE = 11;
	private static final int QUERY_MSG_PAGECOUNT = 12;
	
	
	
	static {
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/insert_one_msg", INSERT_ONE_MSG);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/delete_one_msg", DELETE_ONE_MSG);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/query_by_paging", QUERY_BY_PAGING);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/query_row_id", QUERY_ROW_ID);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/update_row_status", UPDATE_ROW_STATUS);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/insert_all_msg", INSERT_ALL_MSG);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/insert_unread_msg", INSERT_UNREAD_MSG);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/update_msg_status", UPDATE_MSG_STATUS);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/update_msg_status_byid", UPDATE_MSG_STATUS_BYID);
		// The path text differs from the constant names here and on the last path, so callers must
		// use the path strings.
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/query_last_row_time", QUERY_LAST_ROWDATA);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/query_msg_type", QUERY_MSG_TYPE);
		uriMatcher.addURI(MessageContract.AUTHORITY, "message/query_by_msgcount", QUERY_MSG_PAGECOUNT);
	}

	@Override
	public boolean onCreate() {
		dbHelper = PeanutOpenHelper.getInstance(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {

		// Any call to getType fails with this exception.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor queryResult = null;
		switch (uriMatcher.match(uri)) {
		// Paging, last-row, type and page-count queries make the identical call, so limits and
		// ordering must come through selection and sortOrder; the caller closes the returned
		// cursor.
		case QUERY_BY_PAGING:
			if(database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryResult = database.query("message", projection, selection, selectionArgs, null, null, sortOrder);
			break;
			
		case QUERY_ROW_ID:
			if(database == null) {
				database = dbHelper.getReadableDatabase();
			}
			// last_insert_rowid() is per connection, and selecting it from message yields one row
			// per stored message, all holding the same value: three messages give three rows with
			// the latest id, an empty table gives none. Projection, selection and sort order are
			// ignored here.
			queryResult = database.rawQuery("select last_insert_rowid() from message", null);
			break;
		case QUERY_LAST_ROWDATA:
			if(database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryResult = database.query("message", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case QUERY_MSG_TYPE:
			if(database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryResult = database.query("message", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case QUERY_MSG_PAGECOUNT:
			if(database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryResult = database.query("message", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		
		return queryResult;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri insertResultUri = null;
		long _ID = 0;
		switch(uriMatcher.match(uri)) {
		case INSERT_ONE_MSG:
			if(database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// replace returns -1 when the row cannot be written, which is turned into an exception
			// below instead of a URI ending in -1; a unique-key clash replaces the older row.
			_ID = database.replace("message", null, values);
			if(_ID == -1) {
				throw new SQLException("Failed to insert row into "+ uri);
			}
			getContext().getContentResolver().notifyChange(uri, null); // 通知数据发生变化
			// For example, an id of 12 gives this URI with /12 appended, which no registered path
			// matches.
			insertResultUri = ContentUris.withAppendedId(uri, _ID);
			return insertResultUri;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		switch(uriMatcher.match(uri)) {
		case DELETE_ONE_MSG:
			if(database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// Returns how many rows were removed and notifies no observer; a null selection
			// removes every message.
			result = database.delete("message", selection, selectionArgs);
			return result;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Holds the count of updated rows, not a row id.
		int rowId = 0;
		switch(uriMatcher.match(uri)) {
		case UPDATE_ROW_STATUS:
			if(database == null) {
				database = dbHelper.getWritableDatabase();
			}
			rowId = database.update("message", values, selection, selectionArgs);
			// Only this update path notifies observers; the two status paths below change rows
			// without a notification.
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case UPDATE_MSG_STATUS:
			if(database == null) {
				database = dbHelper.getWritableDatabase();
			}
			rowId = database.update("message", values, selection, selectionArgs);
			break;
		case UPDATE_MSG_STATUS_BYID:
			if(database == null) {
				database = dbHelper.getWritableDatabase();
			}
			rowId = database.update("message", values, selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return rowId;
	}

	/**
	 * 批量插入数据
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues values[]) {
		int numValues = 0;
		switch (uriMatcher.match(uri)) {
		case INSERT_ALL_MSG :
			// Both bulk paths run the same transaction; only INSERT_ALL_MSG notifies observers of
			// its URI.
			numValues = insertAll(values);
			getContext().getContentResolver().notifyChange(uri, null);
			return numValues;
		case INSERT_UNREAD_MSG:
			numValues = insertAll(values);
			return numValues;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
	}
	
	/**
	 * Opens the writable database into the shared field when needed and runs every insert in one
	 * transaction. It returns values.length, not the number of rows written: insert reports a
	 * failed row with -1 instead of throwing, so five values with one duplicate key return 5 and
	 * commit the other four. An empty array commits nothing and returns 0.
	 */
	private int insertAll(ContentValues values[]) {
		int numValues;
		if (database == null) {
			database = dbHelper.getWritableDatabase();
		}
		SQLiteDatabase db = database;
		db.beginTransaction();
		try {
			numValues = values.length;
			for (int i = 0; i < numValues; i++) {
				// Plain insert, unlike the single-row replace, so an existing row with the same
				// key is kept and the new one is dropped.
				db.insert("message", null, values[i]);
			}
			db.setTransactionSuccessful();
			LogUtil.i(tag, "bulk insert success");
		} finally {// 提交事务
			// Rolls back unless setTransactionSuccessful ran, for example when a null array throws
			// at values.length.
			db.endTransaction();
		}
		return numValues;
	}
}
