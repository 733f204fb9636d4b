/*
 * Switches a player between groups "1" and "2" and changes the group icon to match. Any value
 * other than "1", such as "0", becomes "1". The row map is changed in place and the whole list is
 * then refreshed.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;

import java.util.Map;

final class ScoreToggleListener implements View.OnClickListener {
	final PlayerAdapter adapter;
	private final int position;

	ScoreToggleListener(PlayerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.fragment.selectedIndex = this.position;
		Map<String, Object> map = MyApplication.mapList.get(this.adapter.fragment.selectedIndex);
		if (map.get("P_GOUP_ITEM").equals("1")) {
			map.put("P_GOUP", R.drawable.thumb_on2);
			map.put("P_GOUP_ITEM", "2");
		} else {
			map.put("P_GOUP", R.drawable.thumb_on1);
			map.put("P_GOUP_ITEM", "1");
		}
		this.adapter.fragment.playerAdapter.notifyDataSetChanged();
	}		
}
