/*
 * Serves the contacts table of the PeanutOpenHelper database through content URIs. A static
 * UriMatcher turns each path into an int code, and query, insert, update, delete and bulkInsert
 * each switch on that code, throwing IllegalArgumentException for any path they do not handle.
 * Every registered path acts on the same table and passes the caller's projection, selection,
 * arguments and sort order through unchanged, so the path mostly decides which operation is
 * allowed and whether observers are notified. onCreate must have set dbHelper before any other
 * method runs, and a lazily opened database field is shared between calls. Single and bulk inserts
 * both use replace, so a row that clashes on a unique key replaces the stored one.
 */
package com.midenix.dongxin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.midenix.dongxin.dao.ContactsContract;
import com.midenix.dongxin.dao.PeanutOpenHelper;
import com.midenix.dongxin.util.LogUtil;

/**
 * 管理我-私信列表的数据，数据库表contacts（私信列表的用户信息）
 */
public class ContactsProvider extends ContentProvider {

	/**
	 * Set once in onCreate; every database access starts from it.
	 */
	private PeanutOpenHelper dbHelper;
	/**
	 * Static, so it is shared by all instances and filled once in the static block; NO_MATCH makes
	 * match() return -1 for unknown paths, which reaches each switch's default branch.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final String tag = ContactsProvider.class.getSimpleName();

	/**
	 * Null until the first call that finds it null opens it; whichever of getReadableDatabase or
	 * getWritableDatabase runs first fills it, and later calls that test for null reuse that same
	 * object.
	 */
	private SQLiteDatabase database = null;

	public static final int QUERY_MSG_INBOX = 1; // 查询私信列表

	public static final int INSERT_ONE_DATA = 2;

	public static final int INSERT_ONE_PRAISE = 3;

	public static final int QUERY_LIKE_LIST = 4;

	public static final int INSERT_ONE_LIKE = 5;

	public static final int QUERY_PRAISE_LIST = 6;

	public static final int INSERT_ALL_PRAISE = 7;

	public static final int INSERT_UNREAD_PRAISE = 8;

	public static final int INSERT_ALL_LIKE = 9;

	public static final int INSERT_UNREAD_LIKE = 10;

	public static final int QUERY_NOTIC_LIST = 11;

	public static final int INSERT__NOTIC = 12;

	public static final int INSERT_UNREAD_NOTIC = 13;

	public static final int INSERT_ALL_VISITOR = 14;

	/**
	 * Shares the value 14 with INSERT_ALL_VISITOR; a switch cannot repeat a case label, so codes
	 * only need to differ among those one method tests, and query tests 1, 14 and 16.
	 */
	public static final int QUERY_CONVERSATION = 14; // 查询聊天内容

	public static final int QUERY_VISITOR_LIST = 15;

	public static final int QUERY_INBOX_UNREADCOUNT = 16; // 查询私信列表未读数量

	public static final int DELETE_MSGINBOX = 17; // 删除一个联系人

	public static final int UPDATE_LIKE_READ_STATUS = 18;

	public static final int UPDATE_PRAISE_READ_STATUS = 19;

	public static final int UPDATE_VISITOR_READ_STATUS = 20;

	public static final int QUERY_LIKE_USER = 21;

	public static final int INSERT_ONE_HEADER = 22;

	public static final int GET_ONE_HEADER_BY_TYPE = 23;

	public static final int GET_ALL_HEADER = 24;

	public static final int UPDATE_UNREADCOUNT = 15;

	/**
	 * Same value as GET_ALL_HEADER, as UPDATE_UNREADCOUNT shares 15 with QUERY_VISITOR_LIST;
	 * update tests 24, 15 and 25, which stay distinct.
	 */
	public static final int UPDATE_ONE_DATA = 24;

	public static final int UPDATE_RELATION_TAG = 25;

	

	static {
		// Paths match exactly with no wildcard, so a URI with an id appended, such as the one
		// insert returns, matches none of them.
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/query_msg_inbox", QUERY_MSG_INBOX);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/insert_one_data", INSERT_ONE_DATA);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/update_one_data", UPDATE_ONE_DATA);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/query_inbox_unreadcount", QUERY_INBOX_UNREADCOUNT);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/delete_msginbox", DELETE_MSGINBOX);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/query_conversation", QUERY_CONVERSATION);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/update_unreadcount", UPDATE_UNREADCOUNT);
		uriMatcher.addURI(ContactsContract.AUTHORITY, "contacts/update_relation_tag", UPDATE_RELATION_TAG);

	};

	@Override
	public boolean onCreate() {
		// Only fetches the helper; the database itself is opened on first use.
		dbHelper = PeanutOpenHelper.getInstance(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor queryCursor = null;
		// All three cases run the same query on contacts and differ only in the log line; the
		// caller owns the returned cursor and must close it.
		switch (uriMatcher.match(uri)) {
		case QUERY_MSG_INBOX:
			if (database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryCursor = database.query("contacts",
					projection, selection, selectionArgs, null, null, sortOrder);
			LogUtil.i(tag, "hasMessage from contacts");
			break;
		case QUERY_CONVERSATION:
			if (database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryCursor = database.query("contacts",
					projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case QUERY_INBOX_UNREADCOUNT:
			if (database == null) {
				database = dbHelper.getReadableDatabase();
			}
			queryCursor = database.query("contacts",
					projection, selection, selectionArgs, null, null, sortOrder);
			LogUtil.i(tag, "hasMessage from contacts");
			break;

		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return queryCursor;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is given for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri insertResultUri = null;
		long _ID = 0;
		switch (uriMatcher.match(uri)) {
		case INSERT_ONE_DATA: // 插入一个联系人
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// replace returns the row id, or -1 if the row could not be written, and that value is
			// appended as is.
			_ID = database.replace("contacts", null, values); // 同一个联系人，则替换
			// Delete and two of the three update paths send no notification, so only this insert
			// and the update_one_data path wake observers.
			getContext().getContentResolver().notifyChange(uri, null); // 通知数据发生变化
			// For example, an id of 7 gives this URI with /7 appended.
			insertResultUri = ContentUris.withAppendedId(uri, _ID);
			return insertResultUri;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case DELETE_MSGINBOX:
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// Returns how many rows were removed and notifies no observer; a null selection
			// removes every row of contacts.
			result = database.delete("contacts",
					selection, selectionArgs);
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
		switch (uriMatcher.match(uri)) {
		case UPDATE_ONE_DATA: // 更新一个联系人
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			rowId = database.update("contacts",
					values, selection, selectionArgs);
			// Notifies the insert_one_data URI instead of this update URI, so observers registered
			// for inserts also refresh after an update.
			Uri insertUri =  Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "contacts/insert_one_data");
			getContext().getContentResolver().notifyChange(insertUri, null);
			break;
		case UPDATE_UNREADCOUNT: // 私信列表未读消息置零
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// Which columns change is set entirely by the caller's values and selection.
			rowId = database.update("contacts",
					values, selection, selectionArgs);
			break;
		case UPDATE_RELATION_TAG: // 更新联系人关系标签
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			rowId = database.update("contacts",
					values, selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return rowId;
	}

	
	/**
	 * Only the insert_one_data path is accepted, so single and bulk contact writes share one URI
	 * and one set of observers.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int numValues = 0;
		switch (uriMatcher.match(uri)) {
		case INSERT_ONE_DATA :
			// The field is passed as it is and may still be null; insertAll then opens a writable
			// database into its parameter without storing it in the field.
			numValues = insertAll(values, database, "contacts");
			getContext().getContentResolver().notifyChange(uri, null);
			return numValues;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
	}

	/**
	 * Writes every row in one transaction and returns values.length, counting each row handed in
	 * whatever its replace returned. An empty array commits nothing and returns 0; a null array
	 * throws at values.length inside the try, so the transaction rolls back and the exception
	 * propagates.
	 */
	private int insertAll(ContentValues[] values, SQLiteDatabase db, String tableName) {
		int numValues;
		if (db == null) {
			db = dbHelper.getWritableDatabase();
		}
		db.beginTransaction();
		try {
			numValues = values.length;
			for (int i = 0; i < numValues; i++) {
				// replace reports a failed row by returning -1 rather than throwing, so one bad
				// row does not stop the loop or the commit.
				db.replace(tableName, null, values[i]); // 同一个联系人更新
			}
			db.setTransactionSuccessful();
			LogUtil.i(tag, "bulk insert success");
		} finally {// 提交事务
			// Commits only if setTransactionSuccessful ran; an exception before it rolls back
			// every row written in the loop.
			db.endTransaction();
		}
		return numValues;
	}
	
	

}
