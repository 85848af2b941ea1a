/*
 * Keeps the welcome screen up for three seconds off the main thread, then queries stored users;
 * the first row's phone number and password go into GSMCommon's shared static fields before
 * MainTabActivity opens, while a null result opens LoginActivity instead.
 */
package com.sollenia.alarm.main;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import com.sollenia.alarm.common.GSMCommon;

class WelcomeLoadTask extends AsyncTask<Void, Void, Cursor> {
	WelcomeLoadTask(Welcome welcome) {
		super();
		this.welcome = welcome;
	}

	final Welcome welcome;
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected Cursor doInBackground(Void... params) {

		// keep the welcome screen shown for a while
		try {
			Thread.sleep(3 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return welcome.database.queryUsers();
	}

	@Override
	protected void onPostExecute(Cursor cursor) {
		super.onPostExecute(cursor);
		Intent intent = new Intent();
		if (cursor != null) {
			cursor.moveToPosition(0);
			
				// These static fields are read later, for example by DisarmDialog when it builds
				// its alarm intent.
				GSMCommon.phoneNumber = cursor.getString(cursor
						.getColumnIndex("PhoneNumber"));
				GSMCommon.password = cursor.getString(cursor
						.getColumnIndex("Password"));
				cursor.close();
				
			intent.setClass(welcome, MainTabActivity.class);
		} else {
			intent.setClass(welcome, LoginActivity.class);
		}

		welcome.startActivity(intent);
		// Finishing removes the welcome screen from the back stack.
		welcome.finish();
	}

}
