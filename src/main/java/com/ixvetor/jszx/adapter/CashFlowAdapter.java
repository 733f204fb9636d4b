/*
 * Binds a list of CashFlow records to list rows, each showing the explanation, amount, date and
 * name. The name is red when the flow type is "2" and green otherwise. getView inflates the row
 * layout only when no recycled view is given. It caches the row's text views in a
 * CashFlowViewHolder stored as the view's tag, so later binds reuse that holder.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.CashFlow;

import java.util.List;

public final class CashFlowAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Read on every adapter call, so it must not be null; the adapter keeps the caller's list
	 * rather than its own copy.
	 */
	private List<CashFlow> flows;
	private LayoutInflater inflater;

	public CashFlowAdapter(Context context, List<CashFlow> flows) {
		this.context = context;
		this.flows = flows;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return flows.size();
	}

	@Override
	public final Object getItem(int position) {
		return flows.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is simply the position, so ids do not follow an item if the list is
		// reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CashFlowViewHolder viewHolder = null;
		// A null convertView means no recycled row is available; otherwise the holder stored in
		// the tag below is read back.
		if (convertView == null) {
			viewHolder = new CashFlowViewHolder();
			convertView = inflater.inflate(R.layout.item__cash_flow, null);
			viewHolder.explainText = (TextView) convertView
					.findViewById(R.id.tv_explain);
			viewHolder.moneyText = (TextView) convertView
					.findViewById(R.id.tv_money);
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.tv_date);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_cash_flow_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CashFlowViewHolder) convertView.getTag();
		}
		CashFlow flow = flows.get(position);
		viewHolder.explainText.setText(flow.getCashflowExplain());
		viewHolder.moneyText.setText(flow.getCashflowMoney());
		viewHolder.dateText.setText(flow.getCashflowDatetime());
		viewHolder.nameText.setText(flow.getDataName());
		// The color is set in both branches because a recycled row would otherwise keep its
		// previous item's color. A null type would throw here.
		if (flow.getCashflowType().equals("2")) {
			viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_red));
		}else{
			viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_green));
		}
		return convertView;
	}

}
