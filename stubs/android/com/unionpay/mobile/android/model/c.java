/* Stand-in for the UnionPay SDK's list item (com.unionpay.mobile.android.model.c, its shipped
 * name): c() its text, d() its kind (0 gets the list's item background). */
package com.unionpay.mobile.android.model;

public final class c {
	private final String a;
	private final int b;

	public c(String text, int kind) {
		a = text;
		b = kind;
	}

	public final String c() {
		return a;
	}

	public final int d() {
		return b;
	}
}
