/*
 * Reads and writes the user table through content URIs matched by a static UriMatcher; query,
 * insert and update switch on the code and throw IllegalArgumentException for any path they do not
 * handle. Unlike the contacts and message providers, it keeps no database field and asks dbHelper,
 * set in onCreate, for a readable or writable database on every call. Writes are strict: an insert
 * or replace whose row id is zero or less, and an update that touches no rows, raise SQLException.
 * Delete accepts any URI and does nothing, and no method here sends change notifications.
 */
package com.midenix.dongxin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.dao.PeanutOpenHelper;
import com.midenix.dongxin.util.LogUtil;

public class PeanutProvider extends ContentProvider {
	
	private PeanutOpenHelper dbHelper;
	
	/**
	 * Static and shared; unknown paths match -1 and hit the default branch.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final String tag = PeanutProvider.class.getSimpleName();
	
	private static final int USER_INSERT = 1; //插入新用户数据
	private static final int UPDATE_USER = 2;
	private static final int UPDATE_USER_INFO = 3;
	
	private static final int FIND_USER_ID_BYPHONE = 4; //通过手机号找用户id
	private static final int FIND_USER_TOKEN_BYPHONE = 5; //通过手机号找用户userToken
	private static final int UPDATE_USER_PORTRAIT = 6; //更新用户头像
	
	private static final int UPDATE_USER_TOKEN = 7;
	
	//找到当前用户
	private static final int FIND_ONE_USER = 8;
	//找到当前最新的用户信息
	private static final int FIND_NEWEST_USER = 9;
	
	private static final int UPDATE_PASSWORD = 10;
	
	/**
	 * Value 20 only needs to differ from the other codes registered below.
	 */
	private static final int UPDATE_PORTRAIT_AND_STATE = 20;
	
	
	static {
		// The bare user path is the insert path; every other path is user plus a suffix, and none
		// of them accept a trailing id.
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user", USER_INSERT);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_nickname_sex", UPDATE_USER);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_user_info_second", UPDATE_USER_INFO);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/find_user_id_by_phone", FIND_USER_ID_BYPHONE);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/find_user_token_by_phone", FIND_USER_TOKEN_BYPHONE);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_user_portrait", UPDATE_USER_PORTRAIT);
		// update_user_token is served by insert, not update, because only insert handles its code.
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_user_token", UPDATE_USER_TOKEN);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_password", UPDATE_PASSWORD);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/update_portrait_and_state", UPDATE_PORTRAIT_AND_STATE);
		
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/get_user", FIND_ONE_USER);
		uriMatcher.addURI(OnePeanutContract.AUTHORITY, "user/get_newest_user", FIND_NEWEST_USER);
	}

	@Override
	public boolean onCreate() {
		dbHelper = PeanutOpenHelper.getInstance(getContext());
		return true;
	}

	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor queryCursor = null;
		switch(uriMatcher.match(uri)) {
		case FIND_ONE_USER:
			// All four query paths make the same call, so which user and columns come back depends
			// only on the caller's selection, projection and sort order.
			queryCursor = dbHelper.getReadableDatabase().query("user", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case FIND_NEWEST_USER:
			queryCursor = dbHelper.getReadableDatabase().query("user", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case FIND_USER_ID_BYPHONE:
			queryCursor = dbHelper.getReadableDatabase().query("user", projection, selection, selectionArgs, null, null, sortOrder);
			LogUtil.i(tag, "hasMessage from user");
			break;
		case FIND_USER_TOKEN_BYPHONE:
			queryCursor = dbHelper.getReadableDatabase().query("user", projection, selection, selectionArgs, null, null, sortOrder);
			break;
			default:
				throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return queryCursor;
	}

	@Override
	public String getType(Uri uri) {

		// Any getType call fails.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri insertUri = null;
		
		switch(uriMatcher.match(uri)) {
		case USER_INSERT:
			// replace writes a whole row: on a key clash the old row is deleted, so columns
			// missing from values are not carried over. It returns -1 on failure, and any id of
			// zero or less is raised as SQLException.
			long _ID = dbHelper.getWritableDatabase().replace("user", null, values);
			LogUtil.i(tag, "insert into user");
			if(_ID <= 0) {
				throw new SQLException("Failed to insert row into "+ uri);
			} else {
				insertUri = ContentUris.withAppendedId(uri, _ID);
			}
			break;
			
		case UPDATE_USER_TOKEN:
			// Token changes also go through replace, so values must hold the full user row to keep
			// its other columns; the returned long is a row id, not a row count.
			long rows = dbHelper.getWritableDatabase().replace("user", null, values);
			if(rows <= 0) {
				throw new SQLException("Failed to update token into "+ uri);
			} else {
				// For example, row id 3 gives this URI with /3 appended.
				insertUri = ContentUris.withAppendedId(uri, rows);
			}
			break;
			default:
				throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return insertUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
	
		// Returns 0 without touching the table, whatever the URI.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Holds the count of updated rows, not a row id.
		int rowId = 0;
		switch(uriMatcher.match(uri)) {
		case UPDATE_USER:
			rowId = dbHelper.getWritableDatabase().update("user", values, selection, selectionArgs);
			// Zero matched rows counts as failure, so a selection that finds no user throws
			// instead of returning 0.
			if(rowId <= 0) {
				throw new SQLException("Failed to update nickname and sex into "+ uri);
			}
			break;
		case UPDATE_USER_INFO:
			rowId = dbHelper.getWritableDatabase().update("user", values, selection, selectionArgs);
			if(rowId <= 0) {
				throw new SQLException("Failed to update user info  row into "+ uri);
			}
			break;
		case UPDATE_USER_PORTRAIT:
			rowId = dbHelper.getWritableDatabase().update("user", values, selection, selectionArgs);
			if(rowId <= 0) {
				throw new SQLException("Failed to update portrait into "+ uri);
			}
			break;
		case UPDATE_PASSWORD:
			rowId = dbHelper.getWritableDatabase().update("user", values, selection, selectionArgs);
			if(rowId <= 0) {
				throw new SQLException("Failed to update PASSWORD into "+ uri);
			}
			break;
		case UPDATE_PORTRAIT_AND_STATE:
			rowId = dbHelper.getWritableDatabase().update("user", values, selection, selectionArgs);
			if(rowId <= 0) {
				throw new SQLException("Failed to update_portrait_and_state into "+ uri);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return rowId;
	}



}
