/* Stand-in for the UnionPay SDK's payment page model (com.unionpay.mobile.android.model.b, its
 * shipped name): the item lists S and i, and E the selected index in i. */
package com.unionpay.mobile.android.model;

import java.util.ArrayList;
import java.util.List;

public final class b {
	public List<c> S = new ArrayList<c>();
	public List<c> i = new ArrayList<c>();
	public int E;
}
