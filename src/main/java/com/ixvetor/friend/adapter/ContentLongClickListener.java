/*
 * Long-pressing a share's text opens a CopyPopup, centered on the pressed view, that holds that
 * share's full content.
 */
package com.ixvetor.friend.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvetor.friend.widget.CopyPopup;

final class ContentLongClickListener implements View.OnLongClickListener {
	final LifeShareAdapter owner;
	private final int position;

	ContentLongClickListener(LifeShareAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
    }

	@Override
	public final boolean onLongClick(View v) {
		String text = owner.shares.get(position).getLifeshareContent();
		CopyPopup copyPopup = new CopyPopup(owner.context, text);
		PopupWindow popup = copyPopup.getPopup();
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
		// Returning true consumes the long press, so no ordinary click also fires.
		return true;
	}
}
