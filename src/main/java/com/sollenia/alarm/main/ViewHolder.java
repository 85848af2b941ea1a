package com.sollenia.alarm.main;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	final GridAdapter adapter;
	ImageView icon;
	TextView label;

	ViewHolder(GridAdapter adapter) {

		this.adapter = adapter;
	}
}
