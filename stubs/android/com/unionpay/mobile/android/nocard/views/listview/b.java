/* Stand-in for the UnionPay SDK's row click listener (listview b, its shipped name): a tap on a
 * row of list a goes to the list's listener as a(position). */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class b implements View.OnClickListener {
	final a a;

	b(a list) {
		this.a = list;
	}

	@Override
	public final void onClick(View view) {
		com.unionpay.mobile.android.nocard.views.listview.a.access$4000(this.a, view);
	}
}
