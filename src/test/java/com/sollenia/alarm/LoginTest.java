/*
 * Robolectric tests of the login screen, driven by typeLogin, which fills both fields and clicks
 * login. A full login stores the user in the database and in GSMCommon, starts MainTabActivity and
 * finishes the login screen; an empty field gives a toast and nothing more.
 */
package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.db.DatabaseHelper;
import com.sollenia.alarm.main.LoginActivity;
import com.sollenia.alarm.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void savesTheUserAndOpensTheMainTabs() {
		LoginActivity login = AppScreens.typeLogin("5550100", "4321");

		// One "number/password;" entry means exactly one saved row.
		assertEquals("5550100/4321;", AppScreens.savedUsers());
		assertEquals("5550100", GSMCommon.phoneNumber);
		assertEquals("4321", GSMCommon.password);
		assertEquals(MainTabActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void anEmptyFieldIsRefusedAndNothingIsSaved() {
		LoginActivity login = AppScreens.typeLogin("", "4321");
		assertEquals("Please enter the phone number ", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());

		login = AppScreens.typeLogin("5550100", "");
		assertEquals("Please enter the password ", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		// When no user is saved, the test expects queryUsers to return null rather than an empty
		// cursor.
		assertNull(new DatabaseHelper(RuntimeEnvironment.getApplication()).queryUsers());
	}

	@Test
	public void backAsksBeforeExitingAndCancelKeepsTheApp() {
		AppScreens.assertBackPromptsAndCancelKeeps(Robolectric.setupActivity(LoginActivity.class));
	}
}
