/*
 * Robolectric tests of the tab screen opened after a login as 5550100/4321. They check each tab's
 * tag, label and content class, that the control tab and its radio start selected, that each radio
 * switches to its tab, that About serves two texts chosen by an intent extra, and that BACK
 * prompts.
 */
package com.sollenia.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.iunifore.alarm.R;
import com.sollenia.alarm.main.About;
import com.sollenia.alarm.main.MainActivity;
import com.sollenia.alarm.main.MainTabActivity;
import com.sollenia.alarm.main.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private final MainTabActivity tabs = AppScreens.loggedIn("5550100", "4321");
	private final ShadowTabHost tabHost = shadowOf(tabs.getTabHost());

	@Test
	public void fourTabsWithTheControlTabOpenAndEachRadioSelectingItsTab() {
		// Each row is tag, indicator label and content class; About and Info share one class.
		String[][] expected = { { "tab_setting", "Setting", Setting.class.getName() },
				{ "tab_control", "Control", MainActivity.class.getName() },
				{ "tab_about", "About", About.class.getName() }, { "tab_info", "Info", About.class.getName() } };
		for (String[] tab : expected) {
			TabHost.TabSpec spec = tabHost.getSpecByTag(tab[0]);
			assertEquals(tab[1], shadowOf(spec).getIndicatorLabel());
			assertEquals(tab[2], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		// The isabout extra, 0 or 1, tells the two About tabs apart; -1 as default makes a missing
		// extra fail.
		assertEquals(0, shadowOf(tabHost.getSpecByTag("tab_about")).getContentAsIntent().getIntExtra("isabout", -1));
		assertEquals(1, shadowOf(tabHost.getSpecByTag("tab_info")).getContentAsIntent().getIntExtra("isabout", -1));
		assertEquals("tab_control", tabHost.getCurrentTabSpec().getTag());
		assertTrue(((RadioButton) tabs.findViewById(R.id.radio_control)).isChecked());

		// Radios and tags pair by index; control comes last because it is already selected, so
		// clicking it first would change nothing.
		int[] radios = { R.id.radio_setting, R.id.radio_about, R.id.radio_info, R.id.radio_control };
		String[] tags = { "tab_setting", "tab_about", "tab_info", "tab_control" };
		for (int i = 0; i < radios.length; i++) {
			tabs.findViewById(radios[i]).performClick();
			assertEquals(tags[i], tabHost.getCurrentTabSpec().getTag());
		}
	}

	@Test
	public void aboutAndInfoShowTheirOwnText() {
		// Building About twice from two intents shows the extra alone picks the text.
		String about = ((TextView) AppScreens.tab(tabs, "tab_about", About.class).findViewById(R.id.text)).getText().toString();
		String info = ((TextView) AppScreens.tab(tabs, "tab_info", About.class).findViewById(R.id.text)).getText().toString();

		assertTrue(about, about.contains("remotely controlling alarm system"));
		assertFalse(about, about.contains("Copyright"));
		assertTrue(info, info.contains("Copyright"));
		assertFalse(info, info.contains("remotely controlling alarm system"));
	}

	@Test
	public void backAsksBeforeExitingAndCancelKeepsTheTabs() {
		AppScreens.assertBackPromptsAndCancelKeeps(tabs);
	}
}
