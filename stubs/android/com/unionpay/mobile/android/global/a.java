/* Stand-in for the UnionPay SDK's layout sizes (com.unionpay.mobile.android.global.a, its shipped
 * name), in pixels: y list row height, m header height, E icon size. */
package com.unionpay.mobile.android.global;

public final class a {
	public static final int y = 60;
	public static final int m = 60;
	public static final int E = 40;
}
