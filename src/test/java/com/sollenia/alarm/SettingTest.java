/*
 * Robolectric tests of the setting tab after a login as 5550100/4321. It shows the saved user in
 * locked fields; Edit unlocks them and Update saves changed, non-empty values to the database and
 * GSMCommon, otherwise it only shows a toast.
 */
package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.iunifore.alarm.R;
import com.sollenia.alarm.common.GSMCommon;
import com.sollenia.alarm.main.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * Each field gets fresh screens, since JUnit makes a new instance per test.
	 */
	private final Setting setting = AppScreens.tab(AppScreens.loggedIn("5550100", "4321"), "tab_setting", Setting.class);
	private final EditText phone = (EditText) setting.findViewById(R.id.phoneNumber);
	private final EditText password = (EditText) setting.findViewById(R.id.password);

	/**
	 * Clicks Edit first, as a user must, so the fields are unlocked when typed into.
	 */
	private void update(String newPhone, String newPassword) {
		setting.findViewById(R.id.EditBtn).performClick();
		phone.setText(newPhone);
		password.setText(newPassword);
		setting.findViewById(R.id.UpdateBtn).performClick();
	}

	@Test
	public void showsTheSavedUserLockedUntilEdit() {
		assertEquals("5550100", phone.getText().toString());
		assertEquals("4321", password.getText().toString());
		assertFalse(phone.isEnabled());
		assertFalse(password.isEnabled());

		setting.findViewById(R.id.EditBtn).performClick();
		assertTrue(phone.isEnabled());
		assertTrue(password.isEnabled());
	}

	@Test
	public void updateReplacesTheSavedUser() {
		update("5550199", "8765");

		assertEquals("phoneNumber update successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("5550199/8765;", AppScreens.savedUsers());
		assertEquals("5550199", GSMCommon.phoneNumber);
		assertEquals("8765", GSMCommon.password);
		assertFalse(phone.isEnabled());
	}

	@Test
	public void updateRefusesEmptyOrUnchangedValues() {
		update("", "8765");
		assertEquals("Please enter the phone number ", ShadowToast.getTextOfLatestToast());
		update("5550199", "");
		assertEquals("Please enter the password ", ShadowToast.getTextOfLatestToast());
		// The saved values again count as unchanged and are refused.
		update("5550100", "4321");
		assertEquals("the number or password is no change", ShadowToast.getTextOfLatestToast());
		assertFalse(phone.isEnabled());

		// After all three refusals the saved row and GSMCommon still hold the login user.
		assertEquals("5550100/4321;", AppScreens.savedUsers());
		assertEquals("5550100", GSMCommon.phoneNumber);
		assertEquals("4321", GSMCommon.password);
	}
}
