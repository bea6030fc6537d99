/*
 * Opens the app's SQLite database through one helper instance per process and builds the user
 * table from the SQL kept in UserDao's Entry. The Android framework calls onCreate on the first
 * open and onUpgrade when the stored version is lower than DATABASE_VERSION. An upgrade drops the
 * table and recreates it, so every stored user row is lost.
 */
package com.dalmerel.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.data.UserDao.Entry;

public class SqlHelper extends SQLiteOpenHelper {

	// If you change the database schema, you must increment the database version.
	public static final int DATABASE_VERSION = 56;
	public static final String DATABASE_NAME = "flyup.db";

	private static SqlHelper instance;

    public synchronized static SqlHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's context stops the singleton
            // from holding on to whichever activity first asked for it.
            instance = new SqlHelper(context.getApplicationContext());
        }
        return instance;
    }
    
	private SqlHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(Entry.SQL_CREATE_TABLE);
		LogUtil.i("SqlHelper", "table is created ");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(newVersion > oldVersion) {
			LogUtil.i("SqlHelper", "upgrade the db and add table contract");
			db.execSQL(Entry.SQL_DROP_TABLE);
			onCreate(db);
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		LogUtil.i("SqlHelper", "db is open");
	}

	
}
