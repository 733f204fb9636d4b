/*
 * Shows Province names in rows, reusing the city item layout and caching the name view in a
 * ProvinceViewHolder stored as the view's tag.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Province;

import java.util.List;

public final class ProvinceAdapter extends BaseAdapter {

	private Context context;
	private List<Province> provinces;

	private LayoutInflater inflater;

	public ProvinceAdapter(Context context, List<Province> provinces) {
		this.context = context;
		this.provinces = provinces;

		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return provinces.size();
	}

	@Override
	public final Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Position is returned as the id, so it is not stable if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ProvinceViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ProvinceViewHolder();
			// Shares the city row layout, so its tv_name view must stay in that layout for both
			// adapters.
			convertView = inflater.inflate(R.layout.item__city, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProvinceViewHolder) convertView.getTag();
		}
		Province province = provinces.get(position);
		viewHolder.nameText.setText(province.getProvinceName());
		return convertView;
	}

}
