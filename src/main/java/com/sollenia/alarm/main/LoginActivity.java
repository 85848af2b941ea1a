/*
 * Collects the alarm system's phone number and password, rejects empty fields with a toast, then
 * stores both in the shared static state and as a new database row before opening the tabbed main
 * screen. The back key asks whether to exit instead of leaving directly.
 */
package com.sollenia.alarm.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.db.DatabaseHelper;
import com.iunifore.alarm.R;

public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView noticeText;


	private void login() {
		String phoneNumber = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		// The number is checked first, so with both fields empty only the number prompt appears.
		if (phoneNumber.equals("")) {
			Toast.makeText(this, "Please enter the phone number ",
					Toast.LENGTH_SHORT).show();
		} else if (password.equals("")) {
			Toast.makeText(this, "Please enter the password ",
					Toast.LENGTH_SHORT).show();
		} else {
			GSMCommon.phoneNumber = phoneNumber;
			GSMCommon.password = password;
			// Each login inserts a new row even if that number is already stored; the helper is
			// closed right after.
			DatabaseHelper database = new DatabaseHelper(this);
			database.insertUser(phoneNumber, password);
			database.close();
			Intent intent = new Intent(this, MainTabActivity.class);
			startActivity(intent);
			// Finishing removes this screen from the back stack, so back on the next screen does
			// not return here.
			finish();

		}

	}


	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.loginBtn:
			this.login();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		phoneInput = (EditText) findViewById(R.id.phoneNumber);
		passwordInput = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.loginBtn);
		noticeText = (TextView) findViewById(R.id.notice_text);
		noticeText.setText(Html
				.fromHtml("Notice:<br>The system number is the alarm system's SIM number. <br> "
								+ "Password is the user code of alarm system.<br> Please modify the password via alarm keypad operation"));

		loginButton.setOnClickListener(this);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of zero reacts only to the first press, not to auto-repeat while the key
		// is held.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			GSMCommon.showExitDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
