/*
 * Splash screen that shows a layout, opens the database helper and starts a load task given this
 * activity.
 */
package com.sollenia.alarm.main;

import android.app.Activity;
import android.os.Bundle;

import com.sollenia.alarm.db.DatabaseHelper;
import com.iunifore.alarm.R;

public class Welcome extends Activity {

	DatabaseHelper database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		database = new DatabaseHelper(this);
		new WelcomeLoadTask(this).execute((Void) null);

	}


}
