/*
 * ListView owned by a PullToRefreshListView: setEmptyView forwards to the owner, while
 * attachEmptyView reaches ListView's own empty-view handling.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * Simple extension of ListView that confirms to EmptyViewListener. This allows
 * it to function with PullToRefreshListView
 */
final class InnerListView extends ListView implements EmptyViewListener {

	final PullToRefreshListView pullListView;

	public InnerListView(PullToRefreshListView pullListView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pullListView = pullListView;
	}

	@Override
	public final void attachEmptyView(View view) {
		super.setEmptyView(view);
	}

	/**
	 * Made public so code outside the view hierarchy, such as the owner, can read the menu info
	 * that View keeps protected.
	 */
	@Override
	public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public final void setEmptyView(View view) {
		pullListView.setEmptyView(view);
	}
}
