/*
 * Hosts four tabs, each showing its own activity, switched by a radio group, plus a status line
 * other classes write to. The status view sits in a static field so receivers and dialogs can call
 * showState without a reference to this activity; it stays null until onCreate runs. The intents
 * must be built before the tabs, which take their content from them.
 */
package com.sollenia.alarm.main;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.sollenia.alarm.common.GSMCommon;
import com.iunifore.alarm.R;

public class MainTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	public TabHost tabHost;

	private Intent settingIntent;
	private Intent controlIntent;
	private Intent aboutIntent;
	private Intent infoIntent;
	private static TextView stateText;
	private RadioGroup radioGroup;

	private TabHost.TabSpec createTab(String tab, int label, int imageId, Intent content) {

		// The indicator text comes from a string resource and the icon from a drawable; the tag is
		// what radio selection switches by.
		return tabHost.newTabSpec(tab).setIndicator(getString(label), getResources().getDrawable(imageId)).setContent(content);
	}

	private void initIntents() {

		settingIntent = new Intent(this, Setting.class);
		controlIntent = new Intent(this, MainActivity.class);
		// Both info tabs use the same activity; the isabout extra picks which text it shows.
		aboutIntent = new Intent(this, About.class).putExtra("isabout", 0);
		infoIntent = new Intent(this, About.class).putExtra("isabout", 1);
	}

	public static void showState(String message) {

		// Calls made before this screen has been created change nothing.
		if (stateText != null)
			stateText.setText(message);

	}

	private void setupTabs() {

		tabHost = getTabHost();
		tabHost.addTab(createTab("tab_setting", R.string.setting_str, R.drawable.ic_launcher, settingIntent));
		tabHost.addTab(createTab("tab_control", R.string.control_str, R.drawable.ic_launcher, controlIntent));
		tabHost.addTab(createTab("tab_about", R.string.tag_str, R.drawable.ic_launcher, aboutIntent));
		tabHost.addTab(createTab("tab_info", R.string.organize_str, R.drawable.ic_launcher, infoIntent));
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key press, not its release, shows the dialog, so one press gives one dialog.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				GSMCommon.showExitDialog(this);
				return false;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.radio_setting:
			tabHost.setCurrentTabByTag("tab_setting");
			break;
		case R.id.radio_control:
			tabHost.setCurrentTabByTag("tab_control");
			break;
		case R.id.radio_about:
			tabHost.setCurrentTabByTag("tab_about");
			break;
		case R.id.radio_info:
			tabHost.setCurrentTabByTag("tab_info");
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_page);
		radioGroup = (RadioGroup) findViewById(R.id.radios);
		stateText = (TextView) findViewById(R.id.textState);
		radioGroup.setOnCheckedChangeListener(this);
		initIntents();
		setupTabs();
		tabHost.setCurrentTabByTag("tab_control");
	}

}
