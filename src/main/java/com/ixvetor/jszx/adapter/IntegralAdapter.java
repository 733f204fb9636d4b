/*
 * Lists integral records, with each row showing the UI explanation, UI integral value and date
 * time of one Integral. Rows follow the holder pattern: IntegralHolder caches the three text views
 * on the row's tag, and getView rebinds them from the record at the given position. Item ids are
 * simply positions.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Integral;

import java.util.List;

/**
 * 积分插件
 */
public final class IntegralAdapter extends BaseAdapter {
	/**
	 * The inflater
	 */
	private LayoutInflater inflater;

	/**
	 * The integrals
	 */
	private List<Integral> integrals;

	/**
	 * The context
	 */
	private Context context;

	/**
	 * The Constructor.
	 * @param context The context
	 * @param integrals The integrals
	 */
	public IntegralAdapter(Context context,	List<Integral> integrals) {
		this.context = context;
		this.integrals = integrals;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
	public int getCount() {
		return integrals.size();
	}

    @Override
	public Object getItem(int position) {
		return integrals.get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralHolder holder = null;
		// Only a newly inflated row needs findViewById; a recycled row already has its holder as
		// the tag.
		if (convertView == null) {
			holder = new IntegralHolder();
			convertView = this.inflater.inflate(R.layout.integral_item, null);
			holder.explain = (TextView) convertView.findViewById(R.id.integral_explain);
			holder.integralValue = (TextView) convertView.findViewById(R.id.integral_value);
			holder.dateTime = (TextView) convertView.findViewById(R.id.integral_date_time);
			convertView.setTag(holder);
		} else {
			holder = (IntegralHolder) convertView.getTag();
		}

		// All three texts are set on every bind, so nothing from a recycled row's previous record
		// remains.
		Integral integral = integrals.get(position);
		holder.explain.setText(integral.getUiExplain());
		holder.integralValue.setText(integral.getUiIntegral());
		holder.dateTime.setText(integral.getDataTime());

		return convertView;
	}
}
