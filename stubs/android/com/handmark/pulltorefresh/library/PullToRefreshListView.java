/* Stand-in for Android-PullToRefresh's PullToRefreshListView: a PullToRefreshBase around a real
 * ListView. Like the library, row 0 of the list is its (here empty) header, so item clicks arrive
 * at position + 1. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		refreshableView.addHeaderView(new View(context), null, false);
	}

	@Override
	boolean isReadyForPullStart() {
		ListView list = refreshableView;
		if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	boolean isReadyForPullEnd() {
		ListView list = refreshableView;
		if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
			return true;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() == list.getCount() - 1
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	// The empty view is shown in the list's place while the adapter holds no rows.
	public void setEmptyView(View emptyView) {
		frame.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
		refreshableView.setEmptyView(emptyView);
	}
}
