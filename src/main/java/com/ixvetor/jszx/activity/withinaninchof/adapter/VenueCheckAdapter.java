/*
 * Shows a list of BallParkHalf items as rows with a name and a checkbox. Each box's ticked state
 * is read from the static checkStates map, keyed by position, which the constructor resets to
 * unticked for every index of the list. Rows are cached in VenueViewHolder2 through the view tag,
 * so recycled rows skip the widget lookups.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.BallParkHalf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VenueCheckAdapter extends BaseAdapter {

	private Context context;
	private List<BallParkHalf> venues;
	private LayoutInflater inflater;

	/**
	 * 球场CheckBox组件状态,初始全为false,全不选中
	 */
	@SuppressLint("UseSparseArrays")
	public static Map<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param venues
	 */
	public VenueCheckAdapter(Context context, List<BallParkHalf> venues) {
		this.context = context;
		this.venues = venues;
		// initCheckStates also creates the inflater, so it must run before getView is first
		// called.
		initCheckStates();
	}

	/**
	 * 初始化状态，默认初始状态全为false，全部不选中
	 */
	private void initCheckStates() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 控制全部不选中
		for (int i = 0; i < venues.size(); i++) {
			// The map is static and shared by all instances. Only keys 0 to size-1 are reset, and
			// larger keys from an earlier, longer list remain.
			checkStates.put(i, false);
		}
	}

	@Override
	public final int getCount() {
		return venues.size();
	}

	@Override
	public final Object getItem(int position) {
		return venues.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row index doubles as the item id.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// 获得viewHolder
		VenueViewHolder2 viewHolder;
		// A new row is inflated only when no recycled view is offered. Otherwise the cached holder
		// comes back from the tag.
		if (view == null) {
			viewHolder = new VenueViewHolder2(this);
			view = inflater.inflate(R.layout.venue_checkbox_list_item_view,
					null);

			// 获得textView
			viewHolder.nameText = (TextView) view.findViewById(R.id.venueItemNameText);

			// 获得checkBox组件
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.venueItemCheckBox);

			view.setTag(viewHolder);
		} else {
			// The checkbox is set from checkStates rather than kept in the view, so a recycled row
			// shows this position's state. A position with no entry would unbox null and throw.
			viewHolder = (VenueViewHolder2) view.getTag();
		}

		// 获得数据
		BallParkHalf venue = venues.get(position);

		// 设置textView
		viewHolder.nameText.setText(venue.getVenuesItemName());
		// 根据对应状态选中或者不选中
		viewHolder.checkBox.setChecked(checkStates.get(position));

		return view;
	}
}
