/* Stand-in for the UnionPay SDK's header click listener of e (listview f, its shipped name): a tap
 * opens or closes the list. */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class f implements View.OnClickListener {
	final e a;

	f(e owner) {
		this.a = owner;
	}

	@Override
	public final void onClick(View view) {
		this.a.a();
	}
}
