/*
 * Caches a menu row's title view so MenuListAdapter skips repeated lookups.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.widget.TextView;

final class MenuItemViewHolder {

	final MenuListAdapter adapter;
	
	public TextView title;
	
	MenuItemViewHolder(MenuListAdapter a) {
		adapter = a;
	}
	
}
