/*
 * Feeds the control grid: each position pairs the icon resource and label at the same index, and
 * cell views are recycled through a holder kept in their tag.
 */
package com.sollenia.alarm.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iunifore.alarm.R;

public class GridAdapter extends BaseAdapter {

	Context context;
	int[] icons;
	String[] labels;
	LayoutInflater inflater;

	public GridAdapter(Context context, int imageIds[], String text[]) {
		this.context = context;
		this.icons = imageIds;
		this.labels = text;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		// The icon array sets the count, so the label array must be at least as long.
		return icons.length;
	}

	@Override
	public Object getItem(int position) {

		return icons[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View gridView;
		ViewHolder holder;
		// A new cell is inflated and its child views looked up once; a recycled cell reuses the
		// holder stored in its tag.
		if (convertView == null) {
			// get layout from grid_item.xml
			gridView = inflater.inflate(R.layout.grid_item, null);
			holder = new ViewHolder();
			// find the icon view of the item
			holder.icon = (ImageView) gridView.findViewById(R.id.grid_image);
			// find the label view of the item
			holder.label = (TextView) gridView.findViewById(R.id.grid_text);

			gridView.setTag(holder);

		} else {
			gridView = convertView;
			holder = (ViewHolder) gridView.getTag();
		}

		// Both views are set every time because a recycled cell still shows its previous item.
		holder.icon.setImageResource(icons[position]);
		holder.label.setText(labels[position]);
		return gridView;

	}




}
