package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class c implements View.OnClickListener {
	// the owning list view and its listener are reached through this adapter
	final a$a a_3;

	c(a$a adapter) {
		this.a_3 = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Row clicks are forwarded as b(position). Nothing happens if no listener is set.
		if (a_3.a_3.f != null)
			a_3.a_3.f.b(((Integer) view.getTag())
					.intValue());
	}
}
