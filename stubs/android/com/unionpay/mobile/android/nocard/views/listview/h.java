/* Stand-in for the UnionPay SDK's header click listener of g (listview h, its shipped name): a tap
 * opens or closes the list. */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class h implements View.OnClickListener {
	final g a;

	h(g owner) {
		this.a = owner;
	}

	@Override
	public final void onClick(View view) {
		this.a.a();
	}
}
