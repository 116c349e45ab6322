package com.eltero.sms.urdusmslite.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites table. Columns come in the order Favourite reads them: _id, name (the message),
 * studentnum (its position in the list) and favcolour (its category).
 */
public class DBAdapter {
    static final String TABLE = "favourites";
    static final String[] ALL_KEYS = {"_id", "name", "studentnum", "favcolour"};

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "favourites.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement,"
                        + " name text not null, studentnum text, favcolour text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public long insertRow(String name, String studentnum, String favcolour) {
        return db.insert(TABLE, null, values(name, studentnum, favcolour));
    }

    public Cursor getAllRows() {
        return db.query(TABLE, ALL_KEYS, null, null, null, null, "_id");
    }

    public Cursor getRow(long rowId) {
        return db.query(TABLE, ALL_KEYS, "_id = ?", new String[] {String.valueOf(rowId)}, null, null, null);
    }

    public boolean updateRow(long rowId, String name, String studentnum, String favcolour) {
        return db.update(TABLE, values(name, studentnum, favcolour), "_id = ?",
                new String[] {String.valueOf(rowId)}) > 0;
    }

    public void deleteAll() {
        db.delete(TABLE, null, null);
    }

    private static ContentValues values(String name, String studentnum, String favcolour) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("studentnum", studentnum);
        values.put("favcolour", favcolour);
        return values;
    }
}
