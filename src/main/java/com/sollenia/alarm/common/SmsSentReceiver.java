/*
 * Reports the outcome of one SMS send as a toast and, on success, updates the shown arm state.
 */
package com.sollenia.alarm.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sollenia.alarm.main.MainTabActivity;

class SmsSentReceiver extends BroadcastReceiver {
	
	/**
	 * 1 means an arm command was sent; any other value is shown as disarmed.
	 */
	private final int armRequested;
    
    SmsSentReceiver(int option) {
        super();
        this.armRequested = option;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // The sending system sets the result code on the sent broadcast; anything other than
        // RESULT_OK counts as failure.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
            	Toast.makeText(context, "SMS sent successfully" , Toast.LENGTH_SHORT).show();
            	if(this.armRequested == 1)
            		MainTabActivity.showState("System is Armed");
            	else
            		MainTabActivity.showState("System is DisArmed");
                break;
            default:
            	Toast.makeText(context, "SMS sending failed", Toast.LENGTH_SHORT).show();
            	break;
        }
    }
}
