/* Stand-in for the UnionPay SDK's image resources (com.unionpay.mobile.android.resource.c, its
 * shipped name): the SDK's images are not here, so each numbered image is a plain grey shape,
 * sized w x h when asked. */
package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class c {
	private static c a;

	public static synchronized c a(Context context) {
		if (a == null) {
			a = new c();
		}
		return a;
	}

	public final Drawable a(int id) {
		return a(id, -1, -1);
	}

	public final Drawable a(int id, int w, int h) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(0xFFCCCCCC);
		shape.setSize(w, h);
		return shape;
	}
}
