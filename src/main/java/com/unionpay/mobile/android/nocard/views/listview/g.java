/*
 * Builds a header over a hidden list from the model's i items, and the model field E holds the
 * selected index. E is 0 at construction and -1 once the list is empty. a(position) stores E,
 * toggles the list and writes that item into the header. b(position) forwards to the callback's f.
 * c(n) removes an item, shifts E so it keeps pointing at the same item, and rebuilds the rows.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class g extends LinearLayout implements a$b {
	private d a_3;
	private a b;
	private com.unionpay.mobile.android.model.b c_3;
	private g$a d_2;

	public g(final Context context, com.unionpay.mobile.android.model.b model,
			g$a callback) {
		super(context);
		this.a_3 = null;
		this.b = null;
		this.c_3 = null;
		this.d_2 = null;
		this.c_3 = model;
		this.d_2 = callback;
		final com.unionpay.mobile.android.resource.c instance = com.unionpay.mobile.android.resource.c
				.a(context);
		final Drawable background = com.unionpay.mobile.android.utils.d.a(
				com.unionpay.mobile.android.utils.d.a(true),
				com.unionpay.mobile.android.utils.d.a(false));

		int size = com.unionpay.mobile.android.global.a.E;
		instance.a(1017, size, size);
		final Drawable foreground = instance.a(1012);
		this.setOrientation(LinearLayout.VERTICAL);
		this.c_3.E = 0;
		this.a_3 = new d(context, background, instance
				.a(1032), foreground);

		// The list i must not be empty here.
		this.a_3.a(this.c_3.i.get(0).c());
		this.a_3.setOnClickListener(new h(this));
		this.addView(this.a_3, new ViewGroup.LayoutParams(-1,
				com.unionpay.mobile.android.global.a.m));
		this.b = new a(context, this.c_3.i, this);
		ArrayList<Drawable> backgrounds = new ArrayList<Drawable>();
		// The adapter gives this drawable to rows whose item d() returns 0.
		backgrounds.add(instance.a(1017, size, size));
		this.b.a(backgrounds);
		this.b.b();
		this.b.setVisibility(8);
		this.addView(this.b);
	}

	/**
	 * Toggles the list. On close the header shows item E, if any, and on open it is cleared.
	 */
	final void b() {
		int n;
		if (this.b != null) {
			if (this.b.getVisibility() == 8) {
				n = 0;
			} else {
				n = 8;
			}
			this.b.setVisibility(n);
			if (n == 8 && this.c_3.E >= 0) {
				this.a_3.a(this.c_3.i.get(this.c_3.E).c());
			} else {
				this.a_3.a("");
			}
		}
	}

	public final void a() {
		this.b();
	}

	@Override
	public final void b(final int position) {
		if (this.d_2 != null) {
			this.d_2.f(position);
		}
	}

	@Override
	public final void a(final int position) {
		// E is stored before the toggle, so a closing toggle shows the new item. If the toggle
		// opens the list and blanks the header, the next step writes the item text anyway.
		this.c_3.E = position;
		a list = this.b;
		this.b();
		this.a_3.a(this.c_3.i.get(position).c());
		if (this.d_2 != null) {
			g$a callback = this.d_2;
		}
	}

	public final void c(final int n) {
		final com.unionpay.mobile.android.model.b data = this.c_3;
		if (data.i != null && n < data.i.size()) {
			data.i.remove(n);
		}
		if (this.c_3.i != null && this.c_3.i.size() > 0) {
			// With E = 2, removing item 0 gives E = 1, removing item 2 resets E to 0, and removing
			// item 3 leaves E at 2.
			if (n == this.c_3.E) {
				this.c_3.E = 0;
			} else if (n < this.c_3.E) {
				this.c_3.E--;
			}
		} else {
			this.c_3.E = -1;
		}
		// The list view holds the same i list object, so rebuilding its rows shows the removal.
		this.b.a();
	}
}
