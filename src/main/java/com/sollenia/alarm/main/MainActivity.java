/*
 * Shows the six-cell control grid and routes taps to the click listener; the database helper is
 * opened on create and closed on destroy.
 */
package com.sollenia.alarm.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;

import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.db.DatabaseHelper;
import com.iunifore.alarm.R;

public class MainActivity extends Activity {

	/**
	 * Index-aligned with the labels and with the position cases of the click listener; reordering
	 * one without the others mismatches actions.
	 */
	private final static int[] icons = new int[] { R.drawable.gsm_lock, R.drawable.gsm_unlock, R.drawable.gsm_lock, // resources : drawable
			R.drawable.gsm_unlock, R.drawable.gsm_message, R.drawable.gsm_call };

	private final static String[] labels = new String[] { "Remote Arm", "Remote Disarm", "Schedule Arm", // resources : labels
			"Schedule Disarm", "Check SMS", "Call System" };

	GridView gridView;
	DatabaseHelper database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gsm_main);
		// Constructing the helper opens the database and creates the table on first run.
		database = new DatabaseHelper(this);
		gridView = (GridView) findViewById(R.id.gsmGrid);
		// A transparent selector hides the default highlight when a cell is pressed.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		GridAdapter gridAdapter = new GridAdapter(this, icons, labels);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this)); // grid item click listener

	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			GSMCommon.showExitDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate.
		database.close();
		super.onDestroy();
	}

}
