/*
 * Shows one of two fixed HTML texts in a single text view, chosen by the isabout extra of the
 * launching intent.
 */
package com.sollenia.alarm.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.iunifore.alarm.R;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		TextView textView = (TextView) findViewById(R.id.text);
		Intent messageIntent = getIntent();
		// Assumes the intent carries extras; the tab screen sets isabout to 0 for the about tab
		// and 1 for the info tab.
		Bundle bundle = messageIntent.getExtras();
		int status = bundle.getInt("isabout");
		if (status == 0) {
			// Html.fromHtml turns the br tags into line breaks.
			textView.setText(Html.fromHtml("<br>iZentrova is smart phone application which is designed for remotely controlling "
					+ "alarm system via your smart mobile phone device. <br><br>The app with simple interface, just click the button, "
					+ "you can activate and deactivate your security system.<br><br> It also supports preset time control the system. "
					+ "<br><br>Please note this application using SMS for remotely control, thus may charge SMS sending fee."));
		} else {
			textView.setText(Html.fromHtml("<br>iZentrova smart application is only suitable for Zentrova alarm system. <br><br>"
					+ "This application enables your smart phone to control the alarm system, therefore ensure "
					+ "your mobile phone's safety. <br><br>Please note the status of Arm/Disarm status in smart "
					+ "phone is not synchronous with your alarm system.<br><br>Copyright:\u00A92009-2013 Zentrova Systems. All Rights reserved."));
		}

	}

}
