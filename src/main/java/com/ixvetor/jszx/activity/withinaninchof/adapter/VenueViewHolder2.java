/*
 * Caches a venue row's name text and checkbox so recycled rows skip findViewById in
 * VenueCheckAdapter.getView.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class VenueViewHolder2 {

	// 球场名
	public TextView nameText;

	// 球场CheckBox组件
	public CheckBox checkBox;
	
	final VenueCheckAdapter adapter;
	
	public VenueViewHolder2(VenueCheckAdapter adapter) {
		this.adapter = adapter;
	}
}
