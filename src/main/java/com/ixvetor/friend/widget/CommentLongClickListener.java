/*
 * Opens a CopyPopup centered over the long-pressed view with the text given at construction, and
 * returns true so the long press counts as handled.
 */
package com.ixvetor.friend.widget;

import android.view.Gravity;
import android.view.View;

final class CommentLongClickListener implements View.OnLongClickListener {

	final CommentLayout owner;
	private String text;

	public CommentLongClickListener(CommentLayout commentLayout, String text) {
		super();
		owner = commentLayout;
		this.text = text;
	}

	@Override
	public final boolean onLongClick(View view) {
		CopyPopup copyPopup = new CopyPopup(owner.activity, text);
		copyPopup.getPopup().showAtLocation(view, Gravity.CENTER, 0, 0);
		return true;
	}
}
