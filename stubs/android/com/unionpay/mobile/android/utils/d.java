/* Stand-in for the UnionPay SDK's background maker (com.unionpay.mobile.android.utils.d, its
 * shipped name): b(color, corners) a filled rectangle rounded at the corners flagged in corners
 * (1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left); a(normal) a row drawn on its own,
 * rounded all round, normal or pressed; a(normal, pressed) the two as a pressed-state drawable. */
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class d {
	private static final float RADIUS = 10f;

	public static Drawable a(boolean normal) {
		return b(normal ? -787971 : -12607521, 15);
	}

	public static Drawable b(int color, int corners) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		float[] radii = new float[8];
		for (int i = 0; i < 4; i++) {
			radii[2 * i] = radii[2 * i + 1] = (corners & (1 << i)) != 0 ? RADIUS : 0f;
		}
		shape.setCornerRadii(radii);
		return shape;
	}

	public static Drawable a(Drawable normal, Drawable pressed) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[0], normal);
		return states;
	}
}
