/*
 * Robolectric tests of the welcome screen: with no saved user it starts the login, and with one it
 * loads that user into GSMCommon and starts the main tabs, finishing itself both times.
 */
package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.db.DatabaseHelper;
import com.sollenia.alarm.main.LoginActivity;
import com.sollenia.alarm.main.MainTabActivity;
import com.sollenia.alarm.main.Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void opensTheLoginWhenNoUserIsSaved() throws Exception {
		Welcome welcome = Robolectric.setupActivity(Welcome.class);
		// Polls, since the welcome screen decides only after its background work posts back.
		Intent next = AppScreens.waitForNext(welcome);

		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void opensTheMainTabsWithTheSavedUser() throws Exception {
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertUser("5550100", "4321");
		// Cleared so the asserted values can only come from the saved row.
		GSMCommon.phoneNumber = "";
		GSMCommon.password = "";

		Welcome welcome = Robolectric.setupActivity(Welcome.class);
		Intent next = AppScreens.waitForNext(welcome);

		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5550100", GSMCommon.phoneNumber);
		assertEquals("4321", GSMCommon.password);
		assertTrue(welcome.isFinishing());
	}
}
