/*
 * Lists GriviewItem entries by company name in grid cells. Each cell's text view is cached in a
 * CompanyViewHolder attached as the view's tag, so recycled cells skip the lookup.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.GriviewItem;

import java.util.ArrayList;
import java.util.List;

public final class CompanyAdapter2 extends BaseAdapter {

	/**
	 * Overwritten by the constructor argument; the adapter reads the caller's list directly, so
	 * changes to it appear when the grid next rebinds.
	 */
	private List<GriviewItem> items = new ArrayList<GriviewItem>();

	private Context context;
	private LayoutInflater inflater;

	public CompanyAdapter2(Context context, List<GriviewItem> items) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Position serves as the id, so it shifts when items move.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CompanyViewHolder(this);
			convertView = inflater.inflate(R.layout.gridview_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.company_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CompanyViewHolder) convertView.getTag();
		}
		GriviewItem item = (GriviewItem) items.get(position);
		viewHolder.nameText.setText(item.getCompanyName());
		return convertView;
	}

}
