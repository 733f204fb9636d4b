/* Stand-in for the UnionPay SDK's callback of the selectable list g (listview g$a, its shipped
 * name): f(position) when a row's icon is tapped. */
package com.unionpay.mobile.android.nocard.views.listview;

public interface g$a {
	void f(int position);
}
