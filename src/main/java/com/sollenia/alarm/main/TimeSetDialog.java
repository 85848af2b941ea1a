/*
 * Dialog that lets the user pick a date and time and schedules a one-shot broadcast to the alarm
 * receiver at that moment, carrying the flag given at construction with the current number and
 * password. It then toasts the time left, computed by delay, and closes.
 */
package com.sollenia.alarm.main;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sollenia.alarm.common.GSMCommon;
import com.iunifore.alarm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeSetDialog extends Dialog implements View.OnClickListener {

	Button setButton;
	TimePicker timePicker;
	DatePicker datePicker;
	Context context;
	/**
	 * Passed in the broadcast as the command digit: 1 arms, 0 disarms.
	 */
	int flag;

	public TimeSetDialog(Context context, int flag) {
		super(context);

		this.context = context;
		this.flag = flag;
	}

	private String delay(Date date) {	// get task time delay

		String result = "";
		SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// Formatting and reparsing both times at minute precision drops seconds and
			// milliseconds, so the difference is whole minutes.
			Date now = sfd.parse(sfd.format(new Date()));
			Date set = sfd.parse(sfd.format(date));
			// Past times clamp to zero. For example 1 day 2 hours 5 minutes ahead is 93,900,000
			// ms: day 1, hour 26 minus 24 is 2, minutes 1565 minus 1440 minus 120 is 5.
			long delayMillis = Math.max(0, set.getTime() - now.getTime());
			long day = delayMillis / (24 * 60 * 60 * 1000);
			long hour = (delayMillis / (60 * 60 * 1000) - day * 24);
			long min = ((delayMillis / (60 * 1000)) - day * 24 * 60 - hour * 60);
			StringBuffer sb = new StringBuffer();
			if (day != 0)
				sb.append(day + " days");
			if (hour != 0)
				sb.append((sb.length() > 0 ? " " : "") + hour + " hours");
			if (min != 0) {
				sb.append((sb.length() > 0 ? " " : "") + min + " minutes");
			}
			// When all parts are zero, as for the current or a past minute, the text becomes arm
			// now; a parse failure returns the empty string.
			if (!sb.toString().equals(""))
				result = "System will arm after " + sb.toString();
			else
				result = "arm now";
		} catch (ParseException e) {

			e.printStackTrace();
		}

		return result;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.time_set_btn:
			int year = datePicker.getYear();
			int monthOfYear = datePicker.getMonth();
			int dayOfMonth = datePicker.getDayOfMonth();
			int currentHour = timePicker.getCurrentHour();
			int currentMinute = timePicker.getCurrentMinute();
			// Starting from the current time keeps its milliseconds; only seconds are cleared.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			calendar.set(Calendar.HOUR_OF_DAY, currentHour);
			calendar.set(Calendar.MINUTE, currentMinute);
			calendar.set(Calendar.SECOND, 0);

			Intent intentReceiver = new Intent();
			intentReceiver.setClass(context, AlarmReceiver.class);
			intentReceiver.putExtra("flag", flag);
			intentReceiver.putExtra("phoneNumber", GSMCommon.phoneNumber);
			intentReceiver.putExtra("password", GSMCommon.password);
			// AlarmManager.set with an equal pending intent replaces any alarm already set for it.
			PendingIntent senderPendingReceiver = PendingIntent.getBroadcast(context, 1, intentReceiver, 0);

			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// RTC uses wall-clock time and does not wake a sleeping device.
			am.set(AlarmManager.RTC, calendar.getTimeInMillis(), senderPendingReceiver);
			MainTabActivity.showState("System is Armed");
			String showTime = delay(calendar.getTime());
			Toast.makeText(context, showTime, Toast.LENGTH_SHORT).show();
			this.dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_set);
		setButton = (Button) findViewById(R.id.time_set_btn);
		setButton.setOnClickListener(this);
		timePicker = (TimePicker) findViewById(R.id.timePicker1);
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
	}

}
