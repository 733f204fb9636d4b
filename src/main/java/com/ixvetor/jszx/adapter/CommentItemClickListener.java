/*
 * Shows the per-comment popup menu over the tapped row. It stores the row index and the popup on
 * the shared adapter so CommentMenuListener can use and dismiss them. The share button is hidden,
 * leaving reply and copy.
 */
package com.ixvetor.jszx.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.widget.ScreenWidthPopup;

final class CommentItemClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	
	private final int position;
	private final View itemView;

	CommentItemClickListener(CommentAdapter adapter, int position, View itemView) {
		this.adapter = adapter;
		this.position = position;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.popupWindow = new ScreenWidthPopup(adapter.activity, R.layout.popupview);
		int structWidth = adapter.popupWindow.getWidth();
		DisplayMetrics dm = adapter.activity.getResources().getDisplayMetrics();
		// The horizontal offset is a twelfth of the width left beside the popup: a 1080-pixel
		// screen and a 960-pixel popup give 10 pixels.
		int xoffInPixels = (dm.widthPixels - structWidth) / 12;
		int itemHeight = itemView.getHeight();
		// The negative vertical offset lifts the popup by the row's height so it sits over the row
		// instead of below it.
		adapter.popupWindow.showAsDropDown(itemView, xoffInPixels, -itemHeight);
		View popupView = adapter.popupWindow.getPopupContent();
		Button comment = (Button) popupView.findViewById(R.id.pp1);
		Button share = (Button) popupView.findViewById(R.id.pp2);
		Button copy = (Button) popupView.findViewById(R.id.pp3);

		comment.setOnClickListener(new CommentMenuListener(adapter));
		share.setVisibility(View.GONE);
		copy.setOnClickListener(new CommentMenuListener(adapter));
	}
}
