/*
 * Opens InformationSortActivity from the fragment's host activity; the click passes no extras to
 * the sort screen.
 */
package com.ixvetor.jszx.activity.information;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开资讯分类; 选中的分类在 InformationMainFragmentActivity 中按分类标签浏览
 */
final class SortClickListener implements OnClickListener {
	final InformationFragment fragment;

	SortClickListener(InformationFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(final View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), InformationSortActivity.class));
	}
}
