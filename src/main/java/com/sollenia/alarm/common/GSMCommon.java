/*
 * Holds the app-wide login state and two shared actions: an exit confirmation dialog and sending a
 * command text by SMS. The phone number and password are static fields that the login and settings
 * screens write and that the senders read. Each send replaces the single registered sent-result
 * receiver, so only the latest command's outcome is reported.
 */
package com.sollenia.alarm.common;

import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

public class GSMCommon extends Application {

	public static String phoneNumber = "";
	public static String password = "";
	/**
	 * Receiver for the most recent send, kept so the next send can unregister it first.
	 */
	private static SmsSentReceiver sentReceiver;
	
	
	public static void showExitDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("Sure to exit the program?");
		builder.setTitle("Prompt");
		builder.setNegativeButton("cancel", new CancelListener());
		builder.setPositiveButton("ok", new ExitListener());
		builder.create().show();
	}

	public static void sendArmCommand(Context context, String message, int option) {

		SmsManager smsManager = SmsManager.getDefault();

		Context contextApplication = context.getApplicationContext();
		Intent smsIntent = new Intent("SENT_SMS_ACTION");
		PendingIntent sentIntent = PendingIntent.getBroadcast(contextApplication, 0, smsIntent, 0);
		
		// Unregistering before registering keeps at most one receiver on the application context
		// for this action.
		if (sentReceiver != null)
			contextApplication.unregisterReceiver(sentReceiver);
		sentReceiver = new SmsSentReceiver(option);
		contextApplication.registerReceiver(sentReceiver, new IntentFilter("SENT_SMS_ACTION"));

		smsManager.sendTextMessage(phoneNumber, null, message, sentIntent, null);


	}

}
