/* Stand-in for the UnionPay SDK's callback of the collapsible list e (listview e$a, its shipped
 * name): a(list) when the list opens or closes, f(position) when a row is chosen. */
package com.unionpay.mobile.android.nocard.views.listview;

public interface e$a {
	void a(a list);

	void f(int position);
}
