/*
 * Handles a scheduled broadcast by texting the password with 0 or 1 appended to the number from
 * the extras, then cancelling alarms aimed at this receiver with request code 0; unlike the other
 * alarm receiver it does not update the shown state.
 */
package com.sollenia.alarm.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

public class OffReceiver extends BroadcastReceiver {

	private void sendSms(String phoneNumber, String password) {

		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(phoneNumber, null, password, null, null);
	}

	@Override
	public void onReceive(Context context, Intent intent) {


		Log.e("alarm", "222222");
		// Flag, number and password must arrive as extras; flags other than 0 and 1 send nothing.
		int currentFlag = intent.getExtras().getInt("flag");
		String currentPhoneNumber = intent.getExtras().getString("phoneNumber");
		String currentPassword = intent.getExtras().getString("password");
		if (currentFlag == 0)
			sendSms(currentPhoneNumber, currentPassword + "0");
		else if (currentFlag == 1)
			sendSms(currentPhoneNumber, currentPassword + "1");

		Intent senderAlarm = new Intent(context, OffReceiver.class);
		PendingIntent senderPendingAlarm = PendingIntent.getBroadcast(context, 0, senderAlarm, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(senderPendingAlarm);

	}
}
