/*
 * Adapts a list of CoachOrder objects to item_coach_order rows, one row per order, showing
 * instructor name, order time, state name and remark. getView reuses recycled rows through a
 * CoachOrderViewHolder kept as the row's tag, so findViewById runs only when a row is first
 * inflated. The list is held by reference, so later changes to it show once the adapter is told
 * its data changed.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.CoachOrder;

import java.util.List;

/**
 * 我的教练预约列表：教练、预约时间、状态和备注。
 */
public final class CoachOrderAdapter extends AbstractListAdapter {
	private List<CoachOrder> orders;
	private LayoutInflater inflater;

	public CoachOrderAdapter(Activity activity, List<CoachOrder> orders, Handler handler) {
		this.orders = orders;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an order's id shifts whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachOrderViewHolder holder;
		if (convertView == null) {
			holder = new CoachOrderViewHolder();
			convertView = inflater.inflate(R.layout.item_coach_order, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.coach_order_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.coach_order_time);
			holder.stateText = (TextView) convertView.findViewById(R.id.coach_order_state);
			holder.remarkText = (TextView) convertView.findViewById(R.id.coach_order_remark);
			// The holder goes into the tag so that a recycled convertView comes back with its
			// child views already found.
			convertView.setTag(holder);
		} else {
			// Every view this adapter inflates gets a holder tag in the branch above, so the cast
			// holds for views it recycled.
			holder = (CoachOrderViewHolder) convertView.getTag();
		}
		CoachOrder order = orders.get(position);
		holder.nameText.setText(order.getInstructorName());
		holder.timeText.setText(order.getOrderTime());
		holder.stateText.setText(order.getStateName());
		holder.remarkText.setText(order.getOrderRemark());
		return convertView;
	}
}
