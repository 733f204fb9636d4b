/*
 * Shows each City's name in a one-text row, reusing recycled rows through a CityViewHolder kept in
 * the view's tag.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.City;

import java.util.ArrayList;
import java.util.List;

public final class CityAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor's argument, so a null argument leaves this
	 * null and getCount would throw.
	 */
	private List<City> cities = new ArrayList<City>();

	private Context context;
	private LayoutInflater inflater;

	public CityAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Position doubles as the id, so it changes whenever items move.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CityViewHolder();
			// Inflated with a null parent, so the root layout parameters from the item layout are
			// not resolved against a parent.
			convertView = inflater.inflate(R.layout.item__city, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		City city = cities.get(position);
		viewHolder.nameText.setText(city.getCityName());
		return convertView;
	}

}
