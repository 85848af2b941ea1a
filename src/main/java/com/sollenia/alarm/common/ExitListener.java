/*
 * Dialog button handler that closes the dialog, then ends the process with exit status zero.
 */
package com.sollenia.alarm.common;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		System.exit(0);

	}
}
