/*
 * Binds sign-up orders to rows showing the competition name, venue name, competition time and
 * apply state name, colored by apply status. Rows with status "1" or "2" show an action hint, and
 * rows with "0" or "3" hide it. On each bind the hint gets an OrderActionClickListener for the
 * order, and the title gets a SingupOrderClickListener for the position. The constructor prepares
 * an ApplyResultHandler and a dimmed progress dialog with the cancelling message, both kept in
 * package-private fields.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.List;

/**
 * 报名订单的Adapter.
 */
public final class SingupOrderAdapter extends BaseAdapter implements
		AppConstants {

	List<SingupOrder> orders;
	Activity activity;
	SingupOrder currentOrder;
	Member member;
	private Handler handler;
	ApplyResultHandler helper;
	LoadingDialog progressDialog;
	ApplyItemViewHolder holder;

	public SingupOrderAdapter(Activity activity, List<SingupOrder> orders,
			Handler handler) {
		this.activity = activity;
		this.helper = new ApplyResultHandler(this, activity);
		this.handler = handler;
		this.orders = orders;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.progressDialog = LoadingDialog.createDimmed(activity);
		progressDialog.setMessage(activity.getResources().getString(
				R.string.dialog_cancelling));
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
		return position;
	}

	private LayoutInflater inflater;

	/**
	 * View.setAlpha exists from API level 11, so the NewApi lint check is suppressed on this
	 * method.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ApplyItemViewHolder holder;
		if (null == convertView) {

			holder = new ApplyItemViewHolder();
			convertView = inflater.inflate(R.layout.item_singuplist, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.apply_order_title);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.apply_order_status);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.apply_order_date);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.order_value);
			holder.hintView = (TextView) convertView
					.findViewById(R.id.apply_order_hint);
			// The holder is stored as the tag so that recycled rows skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (ApplyItemViewHolder) convertView.getTag();
		}
		final SingupOrder order = orders.get(position);

		holder.titleView.setText(order.getCompetitionName());
		holder.statusView.setText(order.getVenuesName());
		holder.dateView.setText(order.getCompetitionTime());
		holder.valueView.setText(order.getApplyStateName());
		// Alpha 0.8 is applied to the hint on every bind, whatever the order's status.
		holder.hintView.setAlpha(0.8f);

		// The status is compared as a string, and each of "0" to "3" sets both the hint visibility
		// and the value color. For example, "2" shows the hint and uses the jinaxing color.
		String code = order.getApplyStatus();
		if (code.equals("0") || code.equals("3")) {
			holder.hintView.setVisibility(View.GONE);

		} else if (code.equals("2") || code.equals("1")) {
			holder.hintView.setVisibility(View.VISIBLE);
			holder.hintView.setEnabled(true);
			holder.hintView.setBackgroundResource(R.drawable.icon_shape_blue);
		}
		if (code.equals("0")) {
			holder.valueView.setTextColor(activity.getResources().getColor(
					R.color.normal));

		} else if (code.equals("1")) {
			holder.valueView.setTextColor(activity.getResources().getColor(
					R.color.green));
		} else if (code.equals("2")) {
			holder.valueView.setTextColor(activity.getResources().getColor(
					R.color.jinaxing));
		} else if (code.equals("3")) {
			holder.valueView.setTextColor(activity.getResources().getColor(
					R.color.black));
		}

		// This is the same view as holder.hintView, looked up again. Both listeners are replaced
		// on each bind so that a recycled row acts on its current order and position.
		TextView goodbye = (TextView) convertView
				.findViewById(R.id.apply_order_hint);
		goodbye.setOnClickListener(new OrderActionClickListener(this, order,
				holder));
		TextView editBtn = (TextView) convertView
				.findViewById(R.id.apply_order_title);
		editBtn.setOnClickListener(new SingupOrderClickListener(this, position));

		return convertView;
	}
}
