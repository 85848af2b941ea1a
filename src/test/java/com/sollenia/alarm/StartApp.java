/*
 * Starts the launcher activity named by the package's launch intent, waits for the intent it
 * starts next, builds that screen and prints every text view in its content tree by id with its
 * text, or its hint when the text is empty.
 */
package com.sollenia.alarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as the phone's launcher would (mvn -q test -Dtest=StartApp) and
 * prints the screen that follows the welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Both the launch intent and the welcome class come from the manifest, not from a class
		// named here.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.iunifore.alarm");
		Activity welcome = AppScreens.start(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch);
		System.out.println("Started " + welcome.getClass().getSimpleName() + ", waiting for it to move on...");
		// Polls up to 100 times at 100 ms, so null means no screen followed within about 10 s.
		Intent next = AppScreens.waitForNext(welcome);
		if (next == null) {
			System.out.println("The welcome screen did not move on.");
			return;
		}
		Activity screen = AppScreens.start(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next);
		System.out.println("Next screen: " + screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Views with no id print an empty id rather than failing in the resource lookup.
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": \""
					+ (text.getText().length() > 0 ? text.getText() : text.getHint()) + "\"");
		}
		// Recurses depth first, so lines come out in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
