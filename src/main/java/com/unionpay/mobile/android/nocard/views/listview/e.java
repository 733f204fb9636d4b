/*
 * A header row of type d sits above a list view of type a that is built from the model's S items
 * and starts hidden. The constructor shows item 0 in the header, so S must hold at least one
 * entry. a() toggles the list, hands it to the callback d_2 and blanks the header when the list
 * opens. A row's a(position) reaches d_2.f.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class e extends LinearLayout implements a$b {
	private d a_3;
	private a b;
	private com.unionpay.mobile.android.model.b c_3;
	private e$a d_2;

	public e(final Context context, com.unionpay.mobile.android.model.b model,
			e$a callback) {
		super(context);
		this.a_3 = null;
		this.b = null;
		this.c_3 = null;
		this.d_2 = null;
		this.c_3 = model;
		this.d_2 = callback;
		com.unionpay.mobile.android.resource.c resources = com.unionpay.mobile.android.resource.c
				.a(context);
		Drawable background = com.unionpay.mobile.android.utils.d.a(
				com.unionpay.mobile.android.utils.d.a(true),
				com.unionpay.mobile.android.utils.d.a(false));

		int size = com.unionpay.mobile.android.global.a.E;
		resources.a(1017, size, size);
		Drawable foreground = resources.a(1012);
		setOrientation(1);

		a_3 = new d(context, background,
				resources.a(1032), foreground);
		this.a_3.setId(this.a_3.hashCode());
		c(0);
		this.a_3.setOnClickListener(new f(this));
		addView(this.a_3, new ViewGroup.LayoutParams(-1,
				com.unionpay.mobile.android.global.a.y));

		this.b = new a(context, this.c_3.S, this);
		// A null drawable list means no row gets an item background.
		this.b.a(null);
		this.b.b();
		this.b.setVisibility(8);
		addView(this.b);
	}

	public final void a() {
		if (this.b != null) {
			int i;
			if (this.b.getVisibility() == View.GONE) {
				i = View.VISIBLE;
			} else {
				i = View.GONE;
			}

			Log.e("uppay", "visible = " + i);
			this.b.setVisibility(i);
			if (this.d_2 != null) {
				this.d_2.a(this.b);
			}

			if (i != View.GONE) {
				this.a_3.a("");
			}
		}
	}

	/**
	 * Calls of b from the list are ignored here.
	 */
	@Override
	public final void b(int position) {
	}

	@Override
	public final void a(int position) {
		if (this.d_2 != null) {
			this.d_2.f(position);
		}
	}

	public final void c(int position) {
		final String text = this.c_3.S.get(position).c();
		this.a_3.a(text);
	}

	/**
	 * Returns the header's id, which the constructor set to its hashCode, so this view reports the
	 * same id as its header.
	 */
	@Override
	public final int getId() {
		return a_3.getId();
	}
}
