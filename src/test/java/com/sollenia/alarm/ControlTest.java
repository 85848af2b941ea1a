/*
 * Robolectric tests that log in as 5550100/4321, build the control tab from the content intent the
 * tab host holds, and tap its grid items by position. Items 0 and 1 text the password followed by
 * 1 or 0 to the saved number, and the state line on the tabs changes only once the send reports
 * RESULT_OK. Items 2 and 3 open date and time dialogs that set an RTC alarm carrying flag, number
 * and password; firing it sends the same code. Items 4 and 5 start the SMS app and a call.
 */
package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.iunifore.alarm.R;
import com.sollenia.alarm.main.AlarmReceiver;
import com.sollenia.alarm.main.DisarmDialog;
import com.sollenia.alarm.main.MainActivity;
import com.sollenia.alarm.main.MainTabActivity;
import com.sollenia.alarm.main.OffReceiver;
import com.sollenia.alarm.main.TimeSetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The control tab: its grid of six items, as the user taps them. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	/**
	 * Logging in through the login screen saves this user before any tab is built, so the codes
	 * and numbers below come from it.
	 */
	private final MainTabActivity tabs = AppScreens.loggedIn("5550100", "4321");
	/**
	 * The state text read by state() lives on the tabs activity, not on this tab screen.
	 */
	private final MainActivity control = AppScreens.tab(tabs, "tab_control", MainActivity.class);
	/**
	 * Records each text message with the PendingIntent the app gave for its sent report.
	 */
	private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) control.getSystemService(Context.ALARM_SERVICE));

	/**
	 * performItemClick needs a view, so a fresh one is built from the adapter with no view to
	 * reuse; the position also serves as the row id.
	 */
	private void tap(int position) {
		GridView grid = (GridView) control.findViewById(R.id.gsmGrid);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	private String state() {
		return ((TextView) tabs.findViewById(R.id.textState)).getText().toString();
	}

	/**
	 * Plays the phone's sent report back to the app with the given result, then idles the main
	 * looper so its receiver has run before the asserts.
	 */
	private void reportSent(int resultCode) throws Exception {
		sms.getLastSentTextMessageParams().getSentIntent().send(resultCode);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the item, picks the date and time in the dialog it opens and presses Set. */
	private Dialog schedule(int position, Calendar when) {
		tap(position);
		// The latest dialog is the one the tap just opened; updateDate takes the month zero-based,
		// as Calendar.MONTH gives it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
				when.get(Calendar.DAY_OF_MONTH));
		TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker1);
		time.setHour(when.get(Calendar.HOUR_OF_DAY));
		time.setMinute(when.get(Calendar.MINUTE));
		dialog.findViewById(R.id.time_set_btn).performClick();
		return dialog;
	}

	/** 1 day 2 hours 5 minutes from now, away from a minute's end so the dialog sees the same minute. */
	private static Calendar inOneDayTwoHoursFiveMinutes() throws InterruptedException {
		// Waits out a minute's last five seconds so the clock cannot turn over between taking now
		// here and the dialog taking its own, which would change the minutes counted in the toast.
		while (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
			Thread.sleep(500);
		}
		Calendar when = Calendar.getInstance();
		// (24 + 2) * 60 + 5 = 1565 minutes, read back as 1 days 2 hours 5 minutes.
		when.add(Calendar.MINUTE, (24 + 2) * 60 + 5);
		return when;
	}

	/** Schedules through the item's dialog, then fires the alarm as its time comes. */
	private void assertSchedules(int position, Class<?> dialogType, String toast, String state, Class<?> receiver,
			int flag) throws InterruptedException {
		Calendar when = inOneDayTwoHoursFiveMinutes();
		Dialog dialog = schedule(position, when);
		assertEquals(dialogType, dialog.getClass());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(state, state());
		assertFalse(dialog.isShowing());

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		// The pickers hold no seconds, so only whole minutes since the epoch are compared:
		// dividing both by 60000 drops them.
		assertEquals(when.getTimeInMillis() / 60000, alarm.triggerAtTime / 60000);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(receiver.getName(), intent.getComponent().getClassName());
		// The -1 default makes a missing flag fail rather than match.
		assertEquals(flag, intent.getIntExtra("flag", -1));
		assertEquals("5550100", intent.getStringExtra("phoneNumber"));
		assertEquals("4321", intent.getStringExtra("password"));

		// With the static state text cleared, the fired alarm must still send its code without the
		// tab's view.
		ReflectionHelpers.setStaticField(MainTabActivity.class, "stateText", null); // the app's process ended meanwhile
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5550100", sms.getLastSentTextMessageParams().getDestinationAddress());
		// The message is the password followed by the flag, e.g. "4321" and 1 give "43211".
		assertEquals("4321" + flag, sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void remoteArmAndDisarmSendTheCodeAndShowTheStateOnceSent() throws Exception {
		tap(0);
		assertEquals("5550100", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("43211", sms.getLastSentTextMessageParams().getText());
		// A failed send leaves the state line empty.
		reportSent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("", state());
		reportSent(Activity.RESULT_OK);
		assertEquals("SMS sent successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("System is Armed", state());

		tap(1);
		assertEquals("43210", sms.getLastSentTextMessageParams().getText());
		// One more toast, not two, shows that the earlier arm send's report no longer answers
		// after the disarm send.
		int toasts = ShadowToast.shownToastCount();
		reportSent(Activity.RESULT_OK);
		assertEquals("only the latest send answers", toasts + 1, ShadowToast.shownToastCount());
		assertEquals("System is DisArmed", state());
	}

	@Test
	public void scheduleArmSetsAnAlarmThatSendsTheArmCode() throws Exception {
		// The expected toasts match the app's text exactly, down to the capital M in the disarm
		// one.
		assertSchedules(2, TimeSetDialog.class, "System will arm after 1 days 2 hours 5 minutes", "System is Armed",
				AlarmReceiver.class, 1);
	}

	@Test
	public void scheduleDisarmSetsAnAlarmThatSendsTheDisarmCode() throws Exception {
		assertSchedules(3, DisarmDialog.class, "System will disarm after 1 days 2 hours 5 Minutes", "System is DisArmed",
				OffReceiver.class, 0);
	}

	@Test
	public void aTimeAlreadyPastReadsAsNow() {
		Calendar past = Calendar.getInstance();
		// Three hours back lands before now even across midnight, where the date picker gets the
		// day before.
		past.add(Calendar.HOUR_OF_DAY, -3);

		schedule(2, past);
		assertEquals("arm now", ShadowToast.getTextOfLatestToast());
		schedule(3, past);
		assertEquals("disarm now", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkSmsOpensTheSmsAppAndCallSystemDialsTheSavedNumber() {
		// Each getNextStartedActivity takes the oldest started intent off the queue, so each tap
		// is read in turn.
		tap(4);
		Intent sms = shadowOf(control).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());

		tap(5);
		Intent call = shadowOf(control).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5550100"), call.getData());
	}
}
