/*
 * Creates, opens and upgrades the app's single SQLite database, peanut.db, through one shared
 * helper instance. onCreate builds every table with CREATE TABLE IF NOT EXISTS, so it runs safely
 * again on an existing database. onUpgrade relies on that: it reruns onCreate to add any tables
 * that are missing, then adds columns to contacts_new according to the old version number. Every
 * database handle handed out has write-ahead logging switched on.
 */
package com.midenix.dongxin.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.midenix.dongxin.util.LogUtil;

public class PeanutOpenHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "peanut.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open; any new column
	 * also needs an ALTER step in onUpgrade, because onCreate does not touch existing tables.
	 */
	public static final int DATABASE_VERSION = 56;
	private static PeanutOpenHelper instance;

	/**
	 * Synchronized lazy singleton, so all callers share one helper and one connection pool; the
	 * application context is stored so no Activity is kept alive by the static field.
	 */
	public static synchronized PeanutOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PeanutOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	private PeanutOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		LogUtil.i("PeanutOpenHelper", "db is created ");
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		// Write-ahead logging is enabled on every returned handle, which lets readers run while a
		// write is in progress.
		SQLiteDatabase db = super.getWritableDatabase();
		db.enableWriteAheadLogging();
		return db;
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase db = super.getReadableDatabase();
		db.enableWriteAheadLogging();
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Table definitions come from three contract classes plus the inline statements below; the
		// IF NOT EXISTS clause lets onUpgrade call this method again without errors.
		db.execSQL(OnePeanutContract.UserEntry.SQL_CREATE_TABLE);
		db.execSQL(ContactsContract.Contacts.SQL_CREATE_TABLE);
		db.execSQL(ContactsDao.ContactsColumns.SQL_CREATE_TABLE);
		db.execSQL("CREATE TABLE IF NOT EXISTS message (_id INTEGER PRIMARY KEY AUTOINCREMENT,msgContentId CHAR ,sendId CHAR(50),receiveId CAHR(50),content CHAR,sendTime LONG,msgType CHAR,msgstatus INTEGER,notesId LONG,notesContent CHAR,photourl CHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS message_new (_id INTEGER PRIMARY KEY AUTOINCREMENT,msgId CHAR ,typeId CHAR ,sendId CHAR(50),receiveId CAHR(50),content CHAR,sendTime LONG,readTimeAt LONG,nickname CHAR,remark CHAR,userIcon CHAR,msgstatus INTEGER,createdSelf INTEGER,send_state INTEGER,IS_SHOW INTEGER,sex INTEGER,ext CHAR,other_read_state INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS objects (_id CHAR(100) PRIMARY KEY,createdAt long,updatedAt long,json TEXT(5000))");
		db.execSQL("CREATE TABLE IF NOT EXISTS chatdao (_id CHAR(100) PRIMARY KEY,type CHAR(100),createdAt long,updatedAt long,json TEXT(5000))");
		db.execSQL("CREATE TABLE IF NOT EXISTS draft (_id INTEGER primary key,path char(500),step int,topicId char(20),topicName char(50),imgPath char(500),state int,height int,width int,draft_type char(50),music int,filter int,contentdes CHAR(200),thumblelist CHAR(1000),time long)");
		db.execSQL("CREATE TABLE IF NOT EXISTS visitor (userId INTEGER primary key,icon char(100),nickName char(100),sex INTEGER,age char(100),sign char(100),purpose char(100),visitTime char(100))");

		db.execSQL("CREATE TABLE IF NOT EXISTS notify (_id INTEGER,idtype CHAR(50),msgId CHAR(100) PRIMARY KEY,title CHAR,hasContent INTEGER,groupType INTEGER,noticeLink CHAR,contentLink INTEGER,content CHAR,contentType CHAR,contentUrl CHAR,sendId CHAR,isRead INTEGER,sendTime INTEGER,lifeTime INTEGER,sendUserIcon CHAR,sendUserNickName CHAR,toUserId CHAR,ext CHAR)");
		db.execSQL("CREATE TABLE IF NOT EXISTS user_relations (_id CHAR(100) PRIMARY KEY,createdAt long,updatedAt long,json TEXT(5000))");
		db.execSQL("CREATE TABLE IF NOT EXISTS config_data (_id char(20) primary key,path char(500),url char(500),v int)");
		db.execSQL("CREATE TABLE IF NOT EXISTS pushdao (message_id CHAR(100),createdAt long,updatedAt long)");
		db.execSQL("CREATE TABLE IF NOT EXISTS inviteperfectinfo_new (_id INTEGER PRIMARY KEY AUTOINCREMENT,userId CAHR(50),toUserId CHAR(50),album INTEGER,forSex INTEGER,parts INTEGER,require INTEGER,wear INTEGER,charactar INTEGER,like_wear INTEGER,like_charactar INTEGER,like_for_sex INTEGER,like_parts INTEGER,figure INTEGER,like_figure INTEGER,dynamic INTEGER,interest_sayhi INTEGER,interest_add INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS fans (userId INTEGER primary key,icon char(100),nickName char(100),sex INTEGER,age char(100),sign char(100),purpose char(100),vip char(100),friend INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS rewards (hiBoyId CHAR PRIMARY KEY,hiGirlId CHAR,userId LONG,toUserId LONG,icon CHAR,nickName CHAR,categoryId LONG,type INTEGER,name CHAR,imgUrl CHAR,video CHAR,audio CHAR,sendTime CHAR,isRead INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS gfmessage (messageId char(100) primary key,icon char(100),nickName char(100),message char(100),time LONG,readed INTEGER)");

		// one_her_id is the primary key here, so only one row is kept for each one_her_id value.
		db.execSQL("CREATE TABLE IF NOT EXISTS one_say_hi_table (_id INTEGER AUTO_INCREMENT,one_my_id CHAR(50),one_her_id CHAR(50) PRIMARY KEY )");
		db.execSQL("CREATE TABLE IF NOT EXISTS interaction (interaction_id INTEGER PRIMARY KEY ,interaction_ans_id INTEGER ,user_id CHAR(50) )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Only upgrades are handled; a downgrade falls through with nothing done here.
		if (newVersion > oldVersion) {
			LogUtil.i("PeanutOpenHelper", "upgrade the db oldVersion: "
					+ oldVersion + " newVersion :" + newVersion);

			// Recreating with IF NOT EXISTS adds the tables introduced since oldVersion and leaves
			// existing tables and their data as they are.
			onCreate(db);

			// Each ALTER is wrapped on its own so that a column that already exists raises an
			// SQLException that is printed and skipped, without stopping the remaining steps. From
			// version 47 this adds ext, vip_level, expire_time and alipaySign; the else branch
			// below covers version 48, which only needed alipaySign.
			if (oldVersion <= 47) {
				try {
					db.execSQL("ALTER TABLE contacts_new ADD  ext CHAR");
				} catch (SQLException e) {
					e.printStackTrace();
				}
				try {
					db.execSQL("ALTER TABLE contacts_new ADD  vip_level INTEGER");
				} catch (SQLException e) {
					e.printStackTrace();
				}
				try {
					db.execSQL("ALTER TABLE contacts_new ADD  expire_time LONG");
				} catch (SQLException e) {
					e.printStackTrace();
				}
				try {
					db.execSQL("ALTER TABLE contacts_new ADD  alipaySign INTEGER DEFAULT 0 NOT NULL");
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else if (oldVersion <= 48) {

				try {
					db.execSQL("ALTER TABLE contacts_new ADD  alipaySign INTEGER DEFAULT 0 NOT NULL");
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			// Independent of the branch above, so an upgrade from 47 also gets online; an upgrade
			// from 49 or 50 gets only online, and from 51 to 55 only the onCreate pass runs.
			if (oldVersion <= 50) {
				try {
					db.execSQL("ALTER TABLE contacts_new ADD  online INTEGER DEFAULT 0 NOT NULL");
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		LogUtil.i("PeanutOpenHelper", "db is open");
	}

	/**
	 * Deletes all rows of the user table but keeps the table and every other table intact.
	 */
	public void deleteDatabase() {
		SQLiteDatabase db = this.getWritableDatabase();
		String sql_cmd = "delete from user";
		db.execSQL(sql_cmd);
	}

}
