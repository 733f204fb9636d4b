/*
 * Vertical layout with one row per entry of the item list c, built by the a$a adapter. b() creates
 * the adapter once and then calls a(), which removes every row and adds them all again. a() must
 * not run before b(), because it reads the adapter. Clicks reach the listener f as a row position,
 * and they are skipped while f is null.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public final class a extends LinearLayout {
	private a$a d_2;
	private int e;
	private static final int a_3 = com.unionpay.mobile.android.global.a.y;
	Context b = null;
	List<com.unionpay.mobile.android.model.c> c = null;

	Drawable g = null;
	List<Drawable> h = null;
	Drawable i = null;

	public a(Context ctx, List<com.unionpay.mobile.android.model.c> items2,
			a$b itemListener) {
		super(ctx);
		b = ctx;
		c = items2;
		e = -1;
		f = itemListener;
		setOrientation(VERTICAL);
	}

	static String access$3800(a listView, int position) {
		return listView.c.get(position).c();
	}

	static void access$4000(a listView, View view) {
		if (listView.f != null) {
			listView.f.a((Integer) view.getTag());
		}
	}

	static void access$4200(a listView, View view) {
		if (listView.f != null) {
			listView.f.b((Integer) view.getTag());
		}
	}

	public final void a() {
		removeAllViews();

		int childrenCount = d_2.getCount();
		// e is -1 after construction, so rows get the default height a_3.
		final int height = e == -1 ? a_3 : e;
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				-1, height);
		for (int i = 0; i < childrenCount; i++) {
			// A null convertView makes the adapter build a fresh row each time, and the null
			// parent skips its focus step.
			View view = d_2.getView(i, null, null);
			view.setOnClickListener(new b(this));
			addView(view, params);

			// background depends on whether the item is the only, first, last or a middle one
			Drawable normal;
			Drawable pressed;
			// With three rows, row 0 gets 3, row 1 gets 0 and row 2 gets 12. A single row takes
			// this first branch, even though it is also row 0.
			if (childrenCount == 1) {
				normal = com.unionpay.mobile.android.utils.d.a(true);
				pressed = com.unionpay.mobile.android.utils.d.a(false);
			} else if (i == 0) {
				normal = com.unionpay.mobile.android.utils.d
						.b(-787971, 3);
				pressed = com.unionpay.mobile.android.utils.d
						.b(-12607521, 3);
			} else if (i == childrenCount - 1) {
				normal = com.unionpay.mobile.android.utils.d
						.b(-787971, 12);
				pressed = com.unionpay.mobile.android.utils.d
						.b(-12607521, 12);
			} else {
				normal = com.unionpay.mobile.android.utils.d
						.b(-787971, 0);
				pressed = com.unionpay.mobile.android.utils.d
						.b(-12607521, 0);
			}

			view.setBackgroundDrawable(com.unionpay.mobile.android.utils.d
					.a(normal, pressed));
		}
	}

	/**
	 * This only affects rows built afterwards, so callers run it before b().
	 */
	public final void a(List<Drawable> cboxbgs) {
		g = null;
		h = cboxbgs;
		i = null;
	}

	public final void b() {
		// adapter will be set up and provided with a reference to current
		// instance
		if (d_2 == null) {
			d_2 = new a$a(this);
		}
		a();
	}

	a$b f = null;

}
