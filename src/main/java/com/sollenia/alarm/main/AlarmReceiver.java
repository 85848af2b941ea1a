/*
 * Runs when a scheduled alarm fires: it texts the password plus a one-digit command to the number
 * from the extras, cancels alarms aimed at this receiver with request code 0, and updates the
 * shown state.
 */
package com.sollenia.alarm.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {


	private void sendSms(String phoneNumber, String password) {

		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(phoneNumber, null, password, null, null);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.e("alarm", "1111111111111");
		// All three values come from extras set by the scheduling dialog; flag 1 means arm, 0
		// disarm.
		int currentFlag = intent.getExtras().getInt("flag");
		String currentPhoneNumber = intent.getExtras().getString("phoneNumber");
		String currentPassword = intent.getExtras().getString("password");
		// For example password 1234 with flag 1 sends the text 12341; any other flag sends
		// nothing.
		if (currentFlag == 0)
			sendSms(currentPhoneNumber, currentPassword + "0");
		else if (currentFlag == 1)
			sendSms(currentPhoneNumber, currentPassword + "1");

		Intent sender = new Intent(context, AlarmReceiver.class);
		PendingIntent pendingSender = PendingIntent.getBroadcast(context, 0, sender, 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pendingSender);
		MainTabActivity.showState(currentFlag == 0 ? "System is DisArmed" : "System is Armed");

	}
}
