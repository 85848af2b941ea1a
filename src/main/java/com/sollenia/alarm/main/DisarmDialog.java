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

/**
 * Dialog that schedules a one-shot broadcast to OffReceiver at the picked date and time, carrying
 * the flag and the stored phone number and password.
 */
@SuppressLint("SimpleDateFormat")
public class DisarmDialog extends Dialog implements View.OnClickListener{
	
	/**
	 * The activity context that builds the intent, reaches the alarm service and shows the toast.
	 */
	Context context;
	Button setButton ;
	TimePicker timePicker;
	DatePicker datePicker;
	/**
	 * The value sent as the "flag" extra; ControlTest expects 0 from this dialog.
	 */
	int flag;
	
	
	/**
	 * The pickers exist only after onCreate, so the dialog must be shown before the Set button can
	 * be pressed.
	 */
	public DisarmDialog(Context context,int flag) {
		super(context);
		this.context = context;
		this.flag = flag;
	}
	
	
	/**
	 * the describe of the delay time
	 * 
	 * @param date
	 * @return {@link String}
	 */
	private String describeDelay(Date date){
		/**
		 * the describe of the delay time
		 */
		String describe = "";
		/**
		 * the format of the time, to minute precision
		 */
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Both times are formatted and re-parsed so seconds and milliseconds drop out; a target in
		// the current minute then yields zero and the text "disarm now".
		try {
			/**
			 * the current time, truncated to minutes
			 */
			Date now = dfs.parse(dfs.format(new Date()));
			/**
			 * the set time, truncated to minutes
			 */
			Date set = dfs.parse(dfs.format(date));
			/**
			 * the delay time in milliseconds, a past target counted as zero
			 */
			long delayMillis=Math.max(0, set.getTime()-now.getTime());
			/**
			 * the day of the delay time
			 */
			long day=delayMillis/(24*60*60*1000);
			/**
			 * the hour of the delay time
			 */
			long hour=(delayMillis/(60*60*1000)-day*24);
			/**
			 * the minute of the delay time
			 */
			long min=((delayMillis/(60*1000))-day*24*60-hour*60);
			/**
			 * use the string buffer to deal with the describe
			 */
			StringBuffer sb = new StringBuffer();
			/**
			 * append the days if not zero
			 */
			if (day!=0) {
				// The unit words are not made singular, so one day reads "1 days"; ControlTest
				// matches this text exactly.
				sb.append(day+" days");
			}
			/**
			 * append the hours if not zero
			 */
			if (hour!=0) {
				// A space goes in only after an earlier part. Example: a delay of 93,900,000 ms
				// gives 1 day, 26-24 = 2 hours and 1565-1440-120 = 5 minutes, so the text is "1
				// days 2 hours 5 Minutes".
				sb.append((sb.length()>0 ? " " : "")+hour+" hours");
			}
			/**
			 * append the minutes if not zero
			 */
			if (min!=0) {
				sb.append((sb.length()>0 ? " " : "")+min+" Minutes");
			}
			/**
			 * determine if the describe is empty string
			 */
			if (sb.toString().equals("")) {
				// A target in the current minute or in the past ends here.
				describe = "disarm now";
			}else {
				describe = "System will disarm after "+sb.toString();
			}
		} catch (ParseException e) {
			// On a parse failure the empty string is returned and shown as the toast text.
			e.printStackTrace();
		}
		
		return describe;
	}


	@Override
	public void onClick(View v) {
		// Only the Set button has this dialog as its click listener.
		switch (v.getId()) {
		case R.id.time_set_btn:
			/**
			 * get the year value
			 */
			int year_set = datePicker.getYear();
			/**
			 * get the month value
			 */
			int month_set = datePicker.getMonth();
			/**
			 * get the day value
			 */
			int day_of_month_set = datePicker.getDayOfMonth();
			/**
			 * get the hour value 
			 */
			int hour_of_day_set = timePicker.getCurrentHour();
			/**
			 * get the minute value
			 */
			int minute_set = timePicker.getCurrentMinute();
			/**
			 * initialize the calendar
			 */
			Calendar calendar = Calendar.getInstance();
			/**
			 * set the year
			 */
			calendar.set(Calendar.YEAR,year_set);
			/**
			 * set the month
			 */
			calendar.set(Calendar.MONTH,month_set);
			/**
			 * set the day
			 */
			calendar.set(Calendar.DAY_OF_MONTH,day_of_month_set);
			/**
			 * set the hour
			 */
			calendar.set(Calendar.HOUR_OF_DAY,hour_of_day_set);
			/**
			 * set the minute
			 */
			calendar.set(Calendar.MINUTE,minute_set);
			/**
			 * set the second
			 */
			calendar.set(Calendar.SECOND,0);
			
			/**
			 * start the alarm
			 * set a alarm to disarm the system
			 */
			Intent intent = new Intent();
			// Request code 0 with an intent that differs only in extras matches any earlier one,
			// so a second call replaces the previously scheduled alarm.
			intent.setClass(context, OffReceiver.class);
			/**
			 * pass the flag to the receiver
			 */
			intent.putExtra("flag", flag);
			// The values are read from GSMCommon at scheduling time; later changes do not reach an
			// alarm already set.
			intent.putExtra("phoneNumber", GSMCommon.phoneNumber);
			intent.putExtra("password", GSMCommon.password);
			/**
			 * initialize the pending intent
			 */
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			/**
			 * get the alarm manager
			 */
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			/**
			 * set the alarm
			 */
			alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(),  pendingIntent);
			
			// The state text is shown right away, before the scheduled time arrives.
			MainTabActivity.showState("System is DisArmed");
			// The calendar still carries the current milliseconds, but describeDelay cuts both
			// times to the minute, so they do not count.
			String describe = describeDelay(calendar.getTime());
			Toast.makeText(context, describe, Toast.LENGTH_SHORT).show();
			// The toast uses the context, not the dialog, so it stays on screen after the dismiss.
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
		
		// These lookups must follow setContentView; before it they return null.
		setButton =(Button) findViewById(R.id.time_set_btn);
		setButton.setOnClickListener(this);
		timePicker = (TimePicker) findViewById(R.id.timePicker1);
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
	}
}
