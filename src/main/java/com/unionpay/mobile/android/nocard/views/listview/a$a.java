/*
 * Adapter that turns the owner's item list c into rows of type d. getCount treats a null or empty
 * list as zero rows.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class a$a extends BaseAdapter {
	// the list view that owns this adapter
	final a a_3;

	// the adapter is given the list view it belongs to
	a$a(a owner) {
		this.a_3 = owner;
	}

	@Override
	public final int getCount() {
		return ((this.a_3.c == null) || (this.a_3.c.size() <= 0))
				? 0 : this.a_3.c.size();
	}

	@Override
	public final Object getItem(int position) {
		// Items are not looked up through the adapter; the owner reads its list c directly.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (parent != null) {
			parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}

		View itemView;
		if (convertView == null) {
			Drawable itemBg = null;
			// A new row gets the first drawable of the owner's h list only when its item's d()
			// returns 0 and h is not null; otherwise null is passed.
			if (this.a_3.c.get(position).d() == 0) {
				if (this.a_3.h != null) {
					itemBg = this.a_3.h.get(0);
				}
			}

			// The row is tagged with its position as an Integer, which the c listener and the
			// owner's access methods unbox when a row is clicked.
			itemView = new d(this.a_3.b,
					this.a_3.g, itemBg,
					this.a_3.i);
			((d) itemView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		} else {
			itemView = convertView;
		}
		((d) itemView).setTag(Integer.valueOf(position));
		((d) itemView)
				.a(this.a_3.c.get(position)
						.c());
		((d) itemView)
				.a(new c(this));
		((d) itemView).a(position);
		return itemView;
	}
}
