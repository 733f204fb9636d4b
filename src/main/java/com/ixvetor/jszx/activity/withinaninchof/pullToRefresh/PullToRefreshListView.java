/*
 * Supplies the ListView that the pull-to-refresh base wraps, and tells the base whether the list
 * sits at its top or bottom edge so a pull may start. The list carries an unselectable blank
 * header, so list positions run one ahead of the data. setEmptyView moves the given view into the
 * frame and also hands it to the list.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 可下拉 / 上拉刷新的列表。列表第 0 行是一个空的头部，所以点击位置比数据下标大 1。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	final ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new InnerListView(this, context, attrs);
		// 外壳已经用了布局里的 id
		listView.setId(android.R.id.list);
		// The blank header is added with isSelectable false, so it takes no clicks and the
		// adapter's first item sits at list position 1.
		listView.addHeaderView(new View(context), null, false);
		return listView;
	}

	@Override
	final boolean isReadyForPullDown() {
		// With no rows laid out the list counts as at its top; otherwise row 0 must be visible and
		// its top must not be above the top padding, so a partly scrolled first row blocks the
		// pull.
		if (refreshableView.getChildCount() == 0) {
			return true;
		}
		return refreshableView.getFirstVisiblePosition() == 0
				&& refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
	}

	@Override
	final boolean isReadyForPullUp() {
		int count = refreshableView.getChildCount();
		if (count == 0) {
			return true;
		}
		// Mirrors the top check: the last visible position must be the final item (getCount
		// includes the header), and that row's bottom must sit inside the bottom padding.
		return refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
				&& refreshableView.getChildAt(count - 1).getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
	}

	/**
	 * 空视图放在列表的位置上，列表没有数据时显示（InnerListView.setEmptyView 也转到这里）
	 */
	public void setEmptyView(View emptyView) {
		// A view can have only one parent, so the empty view is detached first; addView would
		// throw if it still had one.
		if (emptyView.getParent() instanceof ViewGroup) {
			((ViewGroup) emptyView.getParent()).removeView(emptyView);
		}
		// -1 is MATCH_PARENT for both width and height, so the empty view fills the frame.
		frame.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
		((EmptyViewListener) refreshableView).attachEmptyView(emptyView);
	}
}
