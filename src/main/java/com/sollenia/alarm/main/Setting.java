/*
 * Lets the user view and change the stored number and password. The fields start read-only with
 * the current shared values; the edit button unlocks them, and the update button validates,
 * compares with the current values and, if changed, replaces the database row and the shared state
 * before locking the fields again.
 */
package com.sollenia.alarm.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.db.DatabaseHelper;
import com.iunifore.alarm.R;

public class Setting extends Activity implements View.OnClickListener{

	
	EditText phoneInput;
	EditText passwordInput;
	Button editButton;
	Button updateButton;
	DatabaseHelper database;
	
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.EditBtn:
			// Enabling alone does not allow typing by touch, so focusable-in-touch-mode is turned
			// on as well.
			passwordInput.setEnabled(true);
			phoneInput.setEnabled(true);
			phoneInput.setFocusableInTouchMode(true);
			passwordInput.setFocusableInTouchMode(true);
			
			break;
		case R.id.UpdateBtn:
			String phoneNumber = phoneInput.getText().toString();
			String password = passwordInput.getText().toString();
			if (phoneNumber.equals("")) {
				Toast.makeText(this, "Please enter the phone number ",
						Toast.LENGTH_SHORT).show();
			} else if (password.equals("")) {
				Toast.makeText(this, "Please enter the password ",
						Toast.LENGTH_SHORT).show();
			} else if (phoneNumber.equals(GSMCommon.phoneNumber)
					&& password.equals(GSMCommon.password)) {
				Toast.makeText(this, "the number or password is no change",
						Toast.LENGTH_SHORT).show();
				phoneInput.setEnabled(false);
				phoneInput.setFocusableInTouchMode(false);
				passwordInput.setEnabled(false);
				passwordInput.setFocusableInTouchMode(false);
			} else {
				// Deletes by the old number before the shared state changes; for example changing
				// 111 to 222 deletes rows for 111 and inserts one for 222.
				database.deleteUser(GSMCommon.phoneNumber);
				database.insertUser(phoneNumber, password);
				GSMCommon.phoneNumber = phoneNumber;
				GSMCommon.password = password;
				phoneInput.setEnabled(false);
				phoneInput.setFocusableInTouchMode(false);
				passwordInput.setEnabled(false);
				passwordInput.setFocusableInTouchMode(false);
				Toast.makeText(this, "phoneNumber update successfully",
						Toast.LENGTH_SHORT).show();
				
				
			}
			
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		phoneInput = (EditText) findViewById(R.id.phoneNumber);
		phoneInput.setText(GSMCommon.phoneNumber);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordInput.setText(GSMCommon.password);
		passwordInput.setEnabled(false);
		phoneInput.setEnabled(false);
		passwordInput.setFocusableInTouchMode(false);
		phoneInput.setFocusableInTouchMode(false);
		editButton = (Button) findViewById(R.id.EditBtn);
		editButton.setOnClickListener(this);
		updateButton = (Button) findViewById(R.id.UpdateBtn);
		updateButton.setOnClickListener(this);
		// Created after the views and used only by the update button.
		database = new DatabaseHelper(this);
		
	}
}
