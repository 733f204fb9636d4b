/*
 * Feeds the activity's menuTypes list to a list view, one row per menu type showing its title.
 * Count and items are read live from that shared list, so whoever changes it must call
 * notifyDataSetChanged afterwards.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.InfoMenuType;

final class MenuListAdapter extends BaseAdapter {

	final MerchantAllianceMainActivity activity;
	LayoutInflater inflater;
	
	public MenuListAdapter(MerchantAllianceMainActivity a) {
		activity = a;
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return activity.menuTypes.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.menuTypes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just its position, so ids do not follow items when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {

		MenuItemViewHolder holder;

		// A recycled row already carries its holder in its tag, so inflation and findViewById
		// happen only for new rows.
		if (convertView == null) {
			holder = new MenuItemViewHolder(this);

			convertView = inflater.inflate(R.layout.menu_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.menu_title);

			convertView.setTag(holder);
		} else {
			holder = (MenuItemViewHolder) convertView.getTag();
		}

		final InfoMenuType type = activity.menuTypes.get(position);

		holder.title.setText(type.getModuletreeTitle());
		
		
		return convertView;
	}
	
}
