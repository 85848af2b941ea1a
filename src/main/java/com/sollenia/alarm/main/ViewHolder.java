/*
 * Caches a grid cell's icon and label views in its tag to skip repeated lookups.
 */
package com.sollenia.alarm.main;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	ImageView icon;
	TextView label;
}
