/*
 * Base for the DAO classes. It holds a shared separator, URI path suffixes, and helpers that get a
 * writable or readable SQLiteDatabase from PeanutOpenHelper.getInstance(context) on each call.
 */
package com.midenix.dongxin.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class AbstractDao {
    public static final String COMMON_SEP = ",";

    protected static final String UPDATE = "/update";
    protected static final String INSERT = "/insert";
    protected static final String DELETE = "/delete";
    
    protected static SQLiteDatabase getWritableDatabase(Context context){
        return PeanutOpenHelper.getInstance(context).getWritableDatabase();
    }
    protected static SQLiteDatabase getReadableDatabase(Context context){
        return PeanutOpenHelper.getInstance(context).getReadableDatabase();
    }

}
