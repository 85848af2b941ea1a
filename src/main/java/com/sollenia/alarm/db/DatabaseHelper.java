/*
 * Stores login credentials in one SQLite table of phone number and password rows with no key, so
 * duplicate rows are possible.
 */
package com.sollenia.alarm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	SQLiteDatabase db;

	public DatabaseHelper(Context context) {

		super(context, "GSM_DB", null, 1);
		// Opens the database once at construction, which runs onCreate on first use, and every
		// method below uses this handle.
		db = getWritableDatabase();
	}

	// insert one entry to the database
	public long insertUser(String phoneNumber, String password) {

		ContentValues values = new ContentValues();
		values.put("PhoneNumber", phoneNumber);
		values.put("Password", password);

		return db.insert("User", null, values);
	}

	// query entries from the table,if no entry,return null
	public Cursor queryUsers() {
		Cursor cursor = db.query("User", new String[] { "PhoneNumber", "Password" }, null, null, null, null, null);
		// Callers must close a returned cursor; an empty result is closed here and reported as
		// null.
		if (cursor.getCount() != 0) {
			return cursor;
		}
		cursor.close();
		return null;
	}

	// delete the entry which has the same phoneNumber
	public void deleteUser(String phoneNumber) {
		// Removes every row with that number; the value is bound as a parameter, not concatenated.
		db.execSQL("delete from User where PhoneNumber=?", new Object[] { phoneNumber });
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE [User] (PhoneNumber varchar,Password varchar)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
