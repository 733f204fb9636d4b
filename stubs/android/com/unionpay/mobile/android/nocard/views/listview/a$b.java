/* Stand-in for the UnionPay SDK's list-view listener (listview a$b, its shipped name): a(position)
 * for a tap on a row, b(position) for a tap on the row's icon. */
package com.unionpay.mobile.android.nocard.views.listview;

interface a$b {
	void a(int position);

	void b(int position);
}
