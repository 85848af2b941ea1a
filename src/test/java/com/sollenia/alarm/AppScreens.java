package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.iunifore.alarm.R;
import com.sollenia.alarm.db.DatabaseHelper;
import com.sollenia.alarm.main.LoginActivity;
import com.sollenia.alarm.main.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a user and the phone would, for the tests and StartApp. */
final class AppScreens {

	private AppScreens() {
	}

	/** The intent the activity starts once its background work is posted back, or null after 10 s. */
	static Intent waitForNext(Activity activity) throws InterruptedException {
		// Polls up to 100 times at 100 ms, about 10 s, and idles the main looper each time so that
		// work posted back from a background thread runs.
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		return next;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static LoginActivity typeLogin(String phoneNumber, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.phoneNumber)).setText(phoneNumber);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.loginBtn).performClick();
		return login;
	}

	/** Logs in and opens the main tabs that the login starts. */
	static MainTabActivity loggedIn(String phoneNumber, String password) {
		// Reuses the intent the login started, so the tabs open as they would after a real login.
		return start(MainTabActivity.class, shadowOf(typeLogin(phoneNumber, password)).getNextStartedActivity());
	}

	/** The screen of a tab, built from the content intent that MainTabActivity gave it. */
	static <T extends Activity> T tab(MainTabActivity tabs, String tag, Class<T> type) {
		return start(type, shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
	}

	/** The saved users as "number/password;" each. */
	static String savedUsers() {
		// Column 0 is the number and column 1 the password. With no saved user, queryUsers returns
		// null (LoginTest), so call this only after a user is saved.
		Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).queryUsers();
		StringBuilder users = new StringBuilder();
		while (cursor.moveToNext()) {
			users.append(cursor.getString(0)).append('/').append(cursor.getString(1)).append(';');
		}
		return users.toString();
	}

	/** BACK asks before exiting; cancel only closes the prompt (ok would end the JVM). */
	static void assertBackPromptsAndCancelKeeps(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sure to exit the program?", shadowOf(dialog).getMessage().toString());
		// Only the negative button is pressed. The looper is then idled so the dismissal takes
		// effect before the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
