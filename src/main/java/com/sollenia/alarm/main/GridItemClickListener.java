/*
 * Maps the six control grid positions to actions; the order must match the icon and label arrays
 * of the grid screen.
 */
package com.sollenia.alarm.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sollenia.alarm.common.GSMCommon;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	GridItemClickListener(MainActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		switch (position) {
		case 0:
			Toast.makeText(activity, "Sending SMS", Toast.LENGTH_SHORT).show();
			// The command is the stored password with 1 appended for arm or 0 for disarm; the
			// option tells the sent receiver which state to show.
			GSMCommon.sendArmCommand(activity, GSMCommon.password + "1", 1);
			break;
		case 1:
			Toast.makeText(activity, "Sending SMS", Toast.LENGTH_SHORT).show();
			GSMCommon.sendArmCommand(activity, GSMCommon.password + "0", 0);
			break;
		case 2:
			TimeSetDialog armDialog = new TimeSetDialog(activity, 1);
			armDialog.show();
			break;
		case 3:
			DisarmDialog disarmDialog = new DisarmDialog(activity, 0);
			disarmDialog.show();
			
			break;
		case 4:
			// Starts whatever app handles the SMS content type.
			Intent smsIntent = new Intent();
			smsIntent.setAction(Intent.ACTION_MAIN);
			smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
			smsIntent.setType("vnd.android-dir/mms-sms");
			activity.startActivity(smsIntent);
			break;
		case 5:
			// ACTION_CALL places the call to the stored number directly, without a dial screen to
			// confirm.
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GSMCommon.phoneNumber));
			activity.startActivity(callIntent);
			break;
		default:
			break;
		}

	}

}
