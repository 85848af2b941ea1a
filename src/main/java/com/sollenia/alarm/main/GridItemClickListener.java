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
			GSMCommon.sendArmCommand(activity, GSMCommon.password + "1", 1);
			break;
		case 1:
			Toast.makeText(activity, "Sending SMS", Toast.LENGTH_SHORT).show();
			GSMCommon.sendArmCommand(activity, GSMCommon.password + "0", 0);
			break;
		case 2:
			TimeSetDialog t1 = new TimeSetDialog(activity, 1);
			t1.show();
			break;
		case 3:
			DisarmDialog d1 = new DisarmDialog(activity, 0);
			d1.show();
			
			break;
		case 4:
			Intent in = new Intent();
			in.setAction("android.intent.action.MAIN");
			in.addCategory(Intent.CATEGORY_DEFAULT);
			in.setType("vnd.android-dir/mms-sms");
			activity.startActivity(in);
			break;
		case 5:
			Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GSMCommon.phoneNumber));
			activity.startActivity(intent2);
			break;
		default:
			break;
		}

	}

}
