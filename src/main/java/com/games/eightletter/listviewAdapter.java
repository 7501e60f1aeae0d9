/*
 * Binds a list of row maps to a list view, one row per map, filling the row's three text views
 * from the first, second and third column keys; the item id is just the position.
 */
package com.games.eightletter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per stored round: shuffled word, score and "made/total", from the row maps' columns.
 */
public class listviewAdapter extends BaseAdapter {
	public ArrayList<HashMap> list;
	Activity activity;

	public listviewAdapter(Activity activity, ArrayList<HashMap> list) {
		super();
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row from the list view is refilled as it is; a new row is inflated only when
		// none is passed, and false leaves attaching it to the list view.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.listview_row, parent, false);
		}
		// Each column value is cast to String, so a map holding another type there throws when its
		// row is drawn.
		HashMap map = list.get(position);
		((TextView) convertView.findViewById(R.id.tvShuffledWord)).setText((String) map.get(Constant.FIRST_COLUMN));
		((TextView) convertView.findViewById(R.id.tvScore)).setText((String) map.get(Constant.SECOND_COLUMN));
		((TextView) convertView.findViewById(R.id.tvNoOfWord)).setText((String) map.get(Constant.THIRD_COLUMN));
		return convertView;
	}
}
