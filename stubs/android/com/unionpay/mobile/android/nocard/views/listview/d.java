/* Stand-in for the UnionPay SDK's list row (listview d, its shipped name): on its background, an
 * icon, the row text and a trailing image. a(text) sets the text, a(listener) and a(position) set
 * the icon's click listener and its position tag. */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class d extends LinearLayout {
	private final ImageView a;
	private final TextView b;

	d(Context context, Drawable background, Drawable icon, Drawable trailing) {
		super(context);
		setBackgroundDrawable(background);
		setGravity(Gravity.CENTER_VERTICAL);
		a = new ImageView(context);
		a.setImageDrawable(icon);
		addView(a);
		b = new TextView(context);
		addView(b, new LayoutParams(0, -2, 1f));
		ImageView c = new ImageView(context);
		c.setImageDrawable(trailing);
		addView(c);
	}

	final void a(String text) {
		b.setText(text);
	}

	final void a(View.OnClickListener listener) {
		a.setOnClickListener(listener);
	}

	final void a(int position) {
		a.setTag(Integer.valueOf(position));
	}
}
